/*
 * Serves as a single callback object for several listener interfaces. It consumes window insets
 * unchanged, ignores scroll changes and turns a thrown error into a status through a shared
 * helper.
 */
package app.ui.callbacks

import androidx.activity.result.ActivityResultCallback
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import app.functional.ThrowingFunction
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import scroll.ScrollChangeListener

class CallbackDispatcher(val kind: Int) :
    OnApplyWindowInsetsListener, ScrollChangeListener,
    ThrowingFunction, ActivityResultCallback<Any> {
    // Every screen served here consumes the insets unchanged.
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    /**
     * Treats the input as the Throwable that was raised and passes it to failedZipStatus twice,
     * with the label "it" and a null in between.
     */
    override fun apply(t: Any): Any {
        val it = t as Throwable
        return app.helpers.CommonHelpers.failedZipStatus(it, "it", null, it)
    }

    override fun onScrollChanged(
        v: NestedScrollView,
        scrollY: Int,
    ) {
        // Scroll changes need no handling here.
    }

    override fun onActivityResult(t: Any) {
        val result = t as ActivityResult
    }

}
