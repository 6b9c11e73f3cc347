package ui

import android.app.Activity
import android.view.View
import app.helpers.hide
import app.helpers.show
import navigation.Navigator

/** Static helpers of a screen: closing it, and showing its loading view while it is busy. */
object ActivityHelper {

    @JvmStatic
    fun finish(activity: Activity) = Navigator.finish(activity)

    @JvmStatic
    fun setBusy(loadingView: View, busy: Boolean) = if (busy) loadingView.show() else loadingView.hide()
}
