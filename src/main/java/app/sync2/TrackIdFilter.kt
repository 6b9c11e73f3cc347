package app.sync2

import app.functional.ThrowingFunction
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.realm.model.roProduct

/**
 * Maps roProduct trackProductIds: kind 0 combines with input, other kinds keep the ids missing from the input list.
 */
class TrackIdFilter(
    private val product: roProduct,
    private val kind: Int,
) : ThrowingFunction {
    @Throws(Exception::class)
    override fun apply(input: Any): Any = if (kind != 0) {
        val allTrackIds = input as List<*>
        product.trackProductIds
            .filterTo(
                destination = ArrayList(),
                predicate = { it !in allTrackIds },
            )
    } else {
        // Kind 0 pairs the product's track ids with the audiobook given as input.
        Pair(
            product.trackProductIds,
            input as Audiobook,
        )
    }
}
