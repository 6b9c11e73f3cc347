package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Hands [uri] to the system, which opens it in the app that views it. */
fun Context.launchUri(uri: Uri) = startActivity(Intent(Intent.ACTION_VIEW, uri))
