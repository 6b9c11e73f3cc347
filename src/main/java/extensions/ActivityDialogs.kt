package extensions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.helpers.alert

/** Shows on [activity] the dialog [init] sets up on its builder (the premium player's session error). */
fun runOnActivity(activity: Activity, init: (AlertDialog.Builder) -> Any?): AlertDialog = activity.alert(init)
