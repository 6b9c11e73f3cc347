package app.auth.dialog

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.intent.ActivityClickListener as ActivityDialogListener
import androidx.appcompat.app.AlertDialog
import com.revenuecat.purchases.Package
import com.galraro.presentation.subscription.view.InAppBillingActivity

// Callbacks of the billing screen, selected by kind
class ActivityCallback(val activity: InAppBillingActivity, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The type of p1 depends on kind: an AlertDialog.Builder, a Package, unused, or a Bitmap for any
     * other kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = p1 as AlertDialog.Builder
                builder.setTitle(2131952088)
                builder.setPositiveButton(2131952087, ActivityDialogListener(activity, 20))
            }
            1 -> {
                val selectedPackage = p1 as Package
                activity.selectedPackage = selectedPackage
            }
            2 -> {
                activity.exitToLanding()
            }
            else -> {
                val bitmap = p1 as Bitmap
                activity.binding.backgroundView.background = BitmapDrawable(activity.resources, bitmap)
            }
        }
        // Always returns Unit, whatever the kind.
        return Unit
    }
}
