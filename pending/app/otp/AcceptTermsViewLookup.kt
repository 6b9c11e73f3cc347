package app.otp

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.wang.avi.AVLoadingIndicatorView
import app.helpers.ViewUtils

/**
 * Lazy view getter for AcceptTermsActivity; index picks the view, and any index above 16 returns
 * the button drawable image.
 */
class AcceptTermsViewLookup(
    val activity: AcceptTermsActivity,
    val index: Int
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (index) {
        0 -> activity.findViewById<ImageView>(co.com.galraro.id.R.id.ivLanguage)
        1 -> activity.findViewById<FrameLayout>(co.com.galraro.id.R.id.flTermsTitleContainerLayout)
        2 -> activity.findViewById<TextView>(co.com.galraro.id.R.id.tvTermsTitle)
        3 -> activity.findViewById<ImageView>(co.com.galraro.id.R.id.ivDataProtectionIcon)
        4 -> activity.findViewById<RelativeLayout>(co.com.galraro.id.R.id.rlHeader)
        5 -> activity.findViewById<TextView>(co.com.galraro.id.R.id.tvPrivacy)
        6 -> activity.findViewById<TextView>(co.com.galraro.id.R.id.tvPrivacyNote)
        // Index 7 does not return a view: it wires the data-protection click handler and yields
        // Unit, so callers must not cast its result to a View.
        7 -> {
            ViewUtils.onClick(
                activity.tvDataProtection,
                AcceptTermsCoroutine(activity, 0)
            )
            Unit
        }
        8 -> activity.findViewById<LinearLayout>(co.com.galraro.id.R.id.llAccept)
        9 -> activity.findViewById<AVLoadingIndicatorView>(co.com.galraro.id.R.id.progressLottie)
        10 -> activity.findViewById<RelativeLayout>(co.com.galraro.id.R.id.rlHelper)
        11 -> activity.findViewById<NestedScrollView>(co.com.galraro.id.R.id.scrollView)
        12 -> activity.findViewById<FrameLayout>(co.com.galraro.id.R.id.flToolbarContainer)
        13 -> activity.findViewById<AVLoadingIndicatorView>(co.com.galraro.id.R.id.progress)
        14 -> activity.findViewById<RelativeLayout>(co.com.galraro.id.R.id.rlTandC)
        15 -> activity.findViewById<ImageView>(co.com.galraro.id.R.id.ivDropdownArrow)
        16 -> activity.findViewById<TextView>(co.com.galraro.id.R.id.tvDataProtectionMessage)
        else -> activity.findViewById<ImageView>(co.com.galraro.id.R.id.ivButtonDrawable)
    }
}
