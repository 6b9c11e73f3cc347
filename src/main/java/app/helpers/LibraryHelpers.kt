package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import kotlin.reflect.KClass

/**
 * Shows [button] when [visible], else hides it; [onClick], when given, becomes its click action.
 */
fun ViewUtils.bindButton(button: View, visible: Boolean, onClick: (() -> Unit)? = null) {
    button.setVisible(visible)
    if (onClick != null) button.setOnClickListener { onClick() }
}

/** Starts [activity] through [launcher], so its result comes back to the launcher's callback. */
fun Context.startActivity(activity: KClass<out Activity>, launcher: ActivityResultLauncher<Intent>, init: (Intent.() -> Any?)? = null) =
    launchForResult(activity, launcher, init)
