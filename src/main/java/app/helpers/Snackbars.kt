package app.helpers

import android.app.Activity
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows [resId] in a snackbar over the activity's content for [duration] (a Snackbar LENGTH_ value). */
fun showSnackBar(@StringRes resId: Int, activity: Activity, duration: Int) =
    showSnackBar(activity, duration, activity.getString(resId))

/** Shows [message] in a snackbar over the activity's content for [duration] (a Snackbar LENGTH_ value). */
fun showSnackBar(activity: Activity, duration: Int, message: CharSequence) =
    Snackbar.make(activity.findViewById(android.R.id.content), message, duration).show()
