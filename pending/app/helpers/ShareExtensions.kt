package app.helpers

import android.content.Context
import android.content.Intent
import com.galraro.data.product.model.Product

/** Opens the system share sheet with [message], the text the product's share row made for [product]. */
fun Context.openShare(message: String, product: Product) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, message)
    startActivity(Intent.createChooser(send, null))
}
