package app.sync2

import com.galraro.data.live.model.LiveShow
import com.galraro.data.product.model.Product

/** A channel's shows as a content shelf's products (each LiveShow is a Product), in the order served. */
class LiveShowsMapper : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = (o as List<*>).map { it as LiveShow as Product }

    companion object {
        @JvmField val INSTANCE = LiveShowsMapper()
    }
}
