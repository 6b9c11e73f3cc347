/*
 * Either builds the OTP screen's view binding or performs one of two navigations, chosen by
 * stateId; the return type is Any so one callback type serves both. State 0 inflates the layout,
 * looks up every child view by id, and stops through missing at the first absent one. It then
 * wraps the views in EmailOtpBinding, with the root cast to CoordinatorLayout. State 1 opens
 * RichLoginSelectionActivity and any other state opens HPRegistrationSelectionActivity, both
 * returning Unit. EmailOtpCallbacks uses state 2 as a dialog's dismiss action.
 */
package app.login.facebook

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity
import com.galraro.presentation.tplogin.view.RichLoginSelectionActivity
import com.wang.avi.AVLoadingIndicatorView
import databinding.EmailOtpBinding
import app.helpers.ViewUtils
import app.intent.IntentInitializer

class EmailOtpBindingFactory(
    val otpActivity: EmailOtpActivity,
    val stateId: Int
) : () -> Any {
    override fun invoke(): Any {
        val activity: Activity = otpActivity
        return when (stateId) {
            // The layout is inflated with no parent and is not attached, so nothing appears until
            // the caller places the binding's root on screen.
            0 -> activity.layoutInflater.inflate(2131558444, null, false).run {
                // Each lookup falls back to missing, so one absent id aborts the whole build with
                // a NullPointerException naming that resource. No partial binding is ever
                // returned.
                val etPin = ViewBindings.findChildViewById<EditText>(this, 2131362354) ?: missing(this, 2131362354)
                val otpBox1 = ViewBindings.findChildViewById<FrameLayout>(this, 2131362509) ?: missing(this, 2131362509)
                val otpBox2 = ViewBindings.findChildViewById<FrameLayout>(this, 2131362510) ?: missing(this, 2131362510)
                val otpBox3 = ViewBindings.findChildViewById<FrameLayout>(this, 2131362511) ?: missing(this, 2131362511)
                val otpBox4 = ViewBindings.findChildViewById<FrameLayout>(this, 2131362512) ?: missing(this, 2131362512)
                val btnEnterPin = ViewBindings.findChildViewById<FrameLayout>(this, 2131362566) ?: missing(this, 2131362566)
                val ivClose = ViewBindings.findChildViewById<ImageView>(this, 2131362723) ?: missing(this, 2131362723)
                val pinLayout = ViewBindings.findChildViewById<LinearLayout>(this, 2131362905) ?: missing(this, 2131362905)
                // Required by the layout although the binding does not keep it
                ViewBindings.findChildViewById<LinearLayout>(this, 2131362998) ?: missing(this, 2131362998)
                ViewBindings.findChildViewById<ImageView>(this, 2131363351) ?: missing(this, 2131363351)
                val progressIndicator = ViewBindings.findChildViewById<AVLoadingIndicatorView>(this, 2131363401) ?: missing(this, 2131363401)
                val pbOtp = ViewBindings.findChildViewById<AVLoadingIndicatorView>(this, 2131363507) ?: missing(this, 2131363507)
                val rlOTP = ViewBindings.findChildViewById<RelativeLayout>(this, 2131363580) ?: missing(this, 2131363580)
                ViewBindings.findChildViewById<TextView>(this, 2131364033) ?: missing(this, 2131364033)
                val tvBtnEnterPin = ViewBindings.findChildViewById<TextView>(this, 2131364166) ?: missing(this, 2131364166)
                val tvBtnEnterPinLabel = ViewBindings.findChildViewById<TextView>(this, 2131364167) ?: missing(this, 2131364167)
                val tvNoEmailOtpOptions = ViewBindings.findChildViewById<TextView>(this, 2131364168) ?: missing(this, 2131364168)
                val tvOtpHeading = ViewBindings.findChildViewById<TextView>(this, 2131364169) ?: missing(this, 2131364169)
                val tvOtpSubHeading = ViewBindings.findChildViewById<TextView>(this, 2131364195) ?: missing(this, 2131364195)
                val tvOtpSubheading2 = ViewBindings.findChildViewById<TextView>(this, 2131364262) ?: missing(this, 2131364262)
                val tvResendOTP = ViewBindings.findChildViewById<TextView>(this, 2131364274) ?: missing(this, 2131364274)
                // The arguments are positional and many share a type (several TextViews and
                // FrameLayouts), so swapping two of them still compiles but wires the wrong views.
                // The cast throws ClassCastException if the layout root is not a
                // CoordinatorLayout.
                EmailOtpBinding(
                    this as CoordinatorLayout,
                    etPin, otpBox1, otpBox2, otpBox3, otpBox4,
                    btnEnterPin, ivClose, pinLayout, progressIndicator, pbOtp,
                    rlOTP, tvBtnEnterPin, tvBtnEnterPinLabel, tvNoEmailOtpOptions, tvOtpHeading,
                    tvOtpSubHeading, tvOtpSubheading2, tvResendOTP
                )
            }
            1 -> {
                // Unit is returned explicitly so this branch still yields a value for the Any
                // result.
                ViewUtils.startActivity(activity, RichLoginSelectionActivity::class, false, IntentInitializer(18))
                Unit
            }
            else -> {
                ViewUtils.startActivity(activity, HPRegistrationSelectionActivity::class, false, IntentInitializer(19))
                Unit
            }
        }
    }

    /**
     * The Nothing return type lets this sit on the right of ?:, which makes every val above
     * non-null. getResourceName throws Resources.NotFoundException if the id itself does not
     * resolve.
     */
    private fun missing(view: View, id: Int) : Nothing {
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
