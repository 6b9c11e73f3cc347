package app.extensions

import android.content.Context
import app.helpers.localise
import com.galraro.data.util.LocalisedString

/** The image address of [images] in the app's language, as the other image loads pick it. */
fun imageUrlFor(context: Context, images: List<LocalisedString>?): String? = context.localise(images)
