/*
 * Resolves one AcceptTermsActivity view per instance, chosen by index 0 to 16, and any other index
 * returns ivButtonDrawable. The instance is a no-argument function that yields that single view.
 * Each invoke calls findViewById afresh, which gives null if the id is absent from the current
 * layout. Index 7 is the exception: instead of a view, it attaches the error-toast click handler
 * to tvDataProtection and returns Unit. Callers must cast the Any? result to the type they expect.
 */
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

class AcceptTermsViewLookup(
    val activity: AcceptTermsActivity,
    val index: Int
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (index) {
        0 -> activity.findViewById<ImageView>(com.galraro.R.id.ivLanguage)
        1 -> activity.findViewById<FrameLayout>(com.galraro.R.id.flTermsTitleContainerLayout)
        2 -> activity.findViewById<TextView>(com.galraro.R.id.tvTermsTitle)
        3 -> activity.findViewById<ImageView>(com.galraro.R.id.ivDataProtectionIcon)
        4 -> activity.findViewById<RelativeLayout>(com.galraro.R.id.rlHeader)
        5 -> activity.findViewById<TextView>(com.galraro.R.id.tvPrivacy)
        6 -> activity.findViewById<TextView>(com.galraro.R.id.tvPrivacyNote)
        7 -> {
            // Registers AcceptTermsCoroutine index 0, so tapping tvDataProtection shows the error
            // alert toast.
            ViewUtils.onClick(
                activity.tvDataProtection,
                AcceptTermsCoroutine(activity, 0)
            )
            Unit
        }
        8 -> activity.findViewById<LinearLayout>(com.galraro.R.id.llAccept)
        9 -> activity.findViewById<AVLoadingIndicatorView>(com.galraro.R.id.progressLottie)
        10 -> activity.findViewById<RelativeLayout>(com.galraro.R.id.rlHelper)
        11 -> activity.findViewById<NestedScrollView>(com.galraro.R.id.scrollView)
        12 -> activity.findViewById<FrameLayout>(com.galraro.R.id.flToolbarContainer)
        13 -> activity.findViewById<AVLoadingIndicatorView>(com.galraro.R.id.progress)
        14 -> activity.findViewById<RelativeLayout>(com.galraro.R.id.rlTandC)
        15 -> activity.findViewById<ImageView>(com.galraro.R.id.ivDropdownArrow)
        16 -> activity.findViewById<TextView>(com.galraro.R.id.tvDataProtectionMessage)
        else -> activity.findViewById<ImageView>(com.galraro.R.id.ivButtonDrawable)
    }
}
