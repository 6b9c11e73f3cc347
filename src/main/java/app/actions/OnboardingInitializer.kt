/*
 * Runs one of three setup steps for the onboarding activity as a no-argument function chosen by
 * type. Type 0 inflates the onboarding layout and looks up each required child in a fixed order.
 * It builds the binding only when every lookup succeeds, and otherwise throws with the resource
 * name of the first missing view. Type 1 moves the header text below the status bar, and every
 * other type pads the top of the scroll view by the status bar height. Types 1 and above read
 * activity.binding rather than building it.
 */
package app.actions

import com.galraro.R
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import binding.OnboardingBinding
import com.galraro.presentation.initialisation.view.OnboardingActivity
import com.wang.avi.AVLoadingIndicatorView
import app.helpers.ViewUtils
import extensions.setPaddingTop
import androidx.viewbinding.ViewBindings

class OnboardingInitializer(private val activity: OnboardingActivity, private val type: Int) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // The layout is inflated with no parent and is not attached. Its root becomes the
                // CoordinatorLayout root of the binding below.
                val view = activity.layoutInflater.inflate(2131558465, null, false)
                // Id of the first required child view that could not be found
                var missingId = 2131362046
                // Before each lookup after the first, missingId is set to the id paired with that
                // lookup. When a lookup comes back null, return@run leaves only this block and
                // falls through to the throw with missingId still naming that view. The plain
                // return inside the block instead exits invoke with the finished binding.
                run {
                    val firstButton = ViewBindings.findChildViewById<View>(view, R.id.firstButton) as Button? ?: return@run
                    missingId = 2131362140
                    val submitButton = ViewBindings.findChildViewById<View>(view, R.id.submitButton) as Button? ?: return@run
                    missingId = 2131362169
                    val thirdButton = ViewBindings.findChildViewById<View>(view, R.id.thirdButton) as Button? ?: return@run
                    missingId = 2131362460
                    val firstContainer = ViewBindings.findChildViewById<View>(view, R.id.firstContainer) as FrameLayout? ?: return@run
                    missingId = 2131362472
                    val secondContainer = ViewBindings.findChildViewById<View>(view, R.id.secondContainer) as FrameLayout? ?: return@run
                    missingId = 2131362659
                    val femaleOption = ViewBindings.findChildViewById<View>(view, R.id.femaleOption) as ImageView? ?: return@run
                    missingId = 2131362661
                    val maleOption = ViewBindings.findChildViewById<View>(view, R.id.maleOption) as ImageView? ?: return@run
                    missingId = 2131362886
                    val firstSection = ViewBindings.findChildViewById<View>(view, R.id.firstSection) as LinearLayout? ?: return@run
                    missingId = 2131362891
                    val secondSection = ViewBindings.findChildViewById<View>(view, R.id.secondSection) as LinearLayout? ?: return@run
                    missingId = 2131363011
                    val thirdSection = ViewBindings.findChildViewById<View>(view, R.id.thirdSection) as LinearLayout? ?: return@run
                    missingId = 2131363076
                    val fourthSection = ViewBindings.findChildViewById<View>(view, R.id.fourthSection) as LinearLayout? ?: return@run
                    missingId = 2131363345
                    val headerText = ViewBindings.findChildViewById<View>(view, R.id.headerText) as TextView? ?: return@run
                    missingId = 2131363351
                    // This image view is required, so a missing one still throws, but the found
                    // view is not passed to the binding.
                    ViewBindings.findChildViewById<View>(view, R.id.imageView_0617) as ImageView? ?: return@run
                    missingId = 2131363377
                    val submitLoading = ViewBindings.findChildViewById<View>(view, R.id.submitLoading) as AVLoadingIndicatorView? ?: return@run
                    missingId = 2131363396
                    val secondLoading = ViewBindings.findChildViewById<View>(view, R.id.secondLoading) as AVLoadingIndicatorView? ?: return@run
                    missingId = 2131363554
                    val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.view_06e2) as RecyclerView? ?: return@run
                    missingId = 2131363644
                    val scrollView = ViewBindings.findChildViewById<View>(view, R.id.nestedScrollView_073c) as NestedScrollView? ?: return@run
                    missingId = 2131363907
                    val firstLabel = ViewBindings.findChildViewById<View>(view, R.id.firstLabel) as TextView? ?: return@run
                    missingId = 2131364090
                    val secondLabel = ViewBindings.findChildViewById<View>(view, R.id.secondLabel) as TextView? ?: return@run
                    // The root is cast to CoordinatorLayout. A layout whose root is another type
                    // fails here with a cast exception, not with the missing-view error.
                    return OnboardingBinding(
                        view as CoordinatorLayout, firstButton,
                        submitButton, thirdButton, firstContainer, secondContainer,
                        femaleOption, maleOption, firstSection, secondSection, thirdSection,
                        fourthSection, headerText, submitLoading, secondLoading, recyclerView,
                        scrollView, firstLabel, secondLabel
                    )
                }
                // Reached only when a lookup failed. getResourceName turns the stored id into its
                // full resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val header: View = activity.binding.headerText
                val params = header.layoutParams as ViewGroup.MarginLayoutParams
                val statusBarHeight = ViewUtils.getStatusBarHeight(activity)
                val resources = activity.resources
                // Unit 1 is density-independent pixels, so 16dp is converted to pixels and the
                // status bar height is added. For example, at density 2.0 with a 48px status bar,
                // the top margin becomes 32 + 48 = 80px.
                params.topMargin = TypedValue.applyDimension(1, 16f, resources.displayMetrics).toInt() + statusBarHeight
                // Assigning layoutParams again is what makes the header apply the changed margin.
                header.layoutParams = params
            }
            else -> activity.binding.scrollView.setPaddingTop(ViewUtils.getStatusBarHeight(activity))
        }
        // Every branch ends here with Unit, except a successful type 0, which has already returned
        // the binding.
        return Unit
    }
}
