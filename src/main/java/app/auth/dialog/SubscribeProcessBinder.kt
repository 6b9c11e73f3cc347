/*
 * Builds the view binding for SubscribeProcessActivity and supplies its callbacks. Mode 0 inflates
 * the layout and gathers seven required child views into a PackageBinding, throwing if any is
 * missing. Modes 1 and 2 both go back through the back dispatcher of the presenter's router. The
 * default sends the SMS if SEND_SMS is granted and asks for it if not. Every mode except 0 returns
 * Unit.
 */
package app.auth.dialog

import com.galraro.R
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.databinding.PackageBinding
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import com.wang.avi.AVLoadingIndicatorView
import android.view.View

/** View binding and callbacks for SubscribeProcessActivity; [mode] selects which one runs. */
class SubscribeProcessBinder(
    val activity: SubscribeProcessActivity,
    val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val a = Unit
        val b = activity
        return when (mode) {
            0 -> {
                // Because the layout is inflated with no parent, its root layout parameters are
                // not applied until the root is attached.
                val rootView = b.layoutInflater.inflate(2131558495, null, false)
                // id is set just before each lookup, so it names the view whose lookup came back
                // null. For example, if cancelButtonView and layoutRetry are found but
                // imageViewBack is not, id keeps the value set just before the imageViewBack
                // lookup.
                var id = 2131362039
                val cancelButtonView = ViewBindings.findChildViewById(rootView, R.id.cancelButtonView) as Button?
                if (cancelButtonView != null) {
                    id = 2131362449
                    val layoutRetry = ViewBindings.findChildViewById(rootView, R.id.layoutRetry) as FrameLayout?
                    if (layoutRetry != null) {
                        id = 2131362643
                        val imageViewBack = ViewBindings.findChildViewById(rootView, R.id.imageViewBack) as ImageView?
                        if (imageViewBack != null) {
                            id = 2131363369
                            val loadingBar = ViewBindings.findChildViewById(rootView, R.id.loadingBar) as AVLoadingIndicatorView?
                            if (loadingBar != null) {
                                id = 2131363514
                                val loadingBarIndicator =
                                    ViewBindings.findChildViewById(rootView, R.id.view_06ba) as AVLoadingIndicatorView?
                                if (loadingBarIndicator != null) {
                                    id = 2131363896
                                    val textViewDescName = ViewBindings.findChildViewById(rootView, R.id.textViewDescName) as TextView?
                                    if (textViewDescName != null) {
                                        id = 2131363929
                                        val textViewValName = ViewBindings.findChildViewById(rootView, R.id.textViewValName) as TextView?
                                        if (textViewValName != null) {
                                            // The root is cast to FrameLayout, so the layout's
                                            // root element must be a FrameLayout or this throws
                                            // ClassCastException.
                                            return PackageBinding(
                                                rootView as FrameLayout,
                                                cancelButtonView,
                                                layoutRetry,
                                                imageViewBack,
                                                loadingBar,
                                                loadingBarIndicator,
                                                textViewDescName,
                                                textViewValName,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every null lookup falls through to here. getResourceName turns the stored id
                // into a name for the message, and it throws Resources.NotFoundException itself if
                // the id is unknown.
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // Modes 1 and 2 are identical: both press back on the router's dispatcher rather than
            // on this activity's.
            1 -> {
                b.presenter.router.onBackPressedDispatcher.onBackPressed()
                a
            }
            2 -> {
                b.presenter.router.onBackPressedDispatcher.onBackPressed()
                a
            }
            else -> {
                // When permission is missing, the launcher's result decides what happens next;
                // sendSms runs here only when the permission was already granted.
                if (ContextCompat.checkSelfPermission(b, "android.permission.SEND_SMS") != PackageManager.PERMISSION_GRANTED) {
                    b.smsPermissionLauncher.launch("android.permission.SEND_SMS")
                } else {
                    b.sendSms()
                }
                a
            }
        }
    }
}
