package app.bottomsheet

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.product.model.Product

/**
 * The product sheet's details dialog (ProductActionHandler's first option, opened from the
 * downloads screen's sheet): the product's title and its description, as the product gives them.
 * [onClosed] runs whenever the dialog closes (the sheet's LayoutBinder 0 hands the sheet's result
 * on, as after the passcode dialog).
 */
class ProductDetailsDialog(val context: Context, val product: Product, val onClosed: () -> Any?) {

    fun show(): AlertDialog {
        val config = (context.applicationContext as TunedApplication).createFactory().appComponent.appConfig
        return AlertDialog.Builder(context)
            .setTitle(product.getProductTitle(context))
            .setMessage(product.getProductDescription(context, config))
            .setPositiveButton(R.string.ok, null)
            .setOnDismissListener { onClosed() }
            .show()
    }
}
