package ads

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import app.binding.VariantViewBinding

/**
 * Maps one asset of [nativeAd] onto its view in [holder] and registers that view
 * with the [NativeAdView].
 */
class NativeAdBinder(
        private val holder: VariantViewBinding,
        private val nativeAd: NativeAd,
        private val kind: Int
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Kind 0 binds the call to action, 1 the icon, anything else the body text.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                //Link the call to action button to the view
                val action = holder.secondView as Button
                action.text = nativeAd.callToAction
                (holder.root as NativeAdView).callToActionView = action
                Unit
            }
            1 -> {
                // Link the icon view to the view
                val imageView = holder.thirdView as ImageView
                // Throws if the ad has no icon.
                imageView.setImageDrawable(nativeAd.icon!!.drawable)
                (holder.root as NativeAdView).iconView = imageView
                Unit
            }
            else -> {
                // Link the text view to the view
                val body = holder.fourthView as TextView
                body.text = nativeAd.body
                (holder.root as NativeAdView).bodyView = body
                Unit
            }
        }
    }
}
