package app.player.callbacks

import app.dranera.PlaybackController
import app.landing.albumQueue
import com.galraro.data.product.model.Product

/**
 * The products (albums) the HP player's artwork carousel steps through: the album list an artist's
 * album start hands to the controller (MusicServiceConnection type 2, read as [albumQueue]); null
 * when the queue was started without one.
 */
val PlaybackController.products: List<Product>? get() = albumQueue?.filterIsInstance<Product>()
