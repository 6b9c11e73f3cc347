/*
 * Removes one track, chosen by id, from stored data, in a single class that acts as both a value
 * consumer and a function. The kind field picks which branch runs. Kind 2 hands ad.h_2 a new
 * instance with kind 1, whose apply takes the final removeTrack branch.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import td.toArrayList
import xe.save
import xe.setOption

internal class TrackRemover(private val trackId: Int, private val host: PlaybackHost, private val kind: Int) :
    ValueConsumer, ThrowingFunction {
    /**
     * Same as the primary constructor with the host first; arguments are reordered before
     * delegating.
     */
    constructor(host: PlaybackHost, trackId: Int, kind: Int) : this(trackId, host, kind)

    override fun accept(it: Any?) {
        when(kind) {
            else -> {
                // The cast throws ClassCastException unless the value is a list. The option is
                // changed and saved only when trackId is absent from the list.
                if (!(it as List<Int>).contains(trackId)) {
                    host.settingsRepository.setOption(trackId, false, false, 6)
                    host.settingsRepository.save()
                }
            }
        }
    }

    override fun apply(it: Any?) = when (kind) {
        // Copies the product's ids, drops trackId from the copy, then asks for product tracks
        // built from the rest.
        0 -> {
            (it as roProduct).trackProductIds.toArrayList().apply { remove(trackId) }
                .let { trackProducts ->
                    host.playlistRepository.getProductTracks(
                        -22,
                        ProductType.SONGS.value,
                        trackProducts
                    )
                }
        }
        2 -> {
            // The cast only checks the type and throws ClassCastException on a mismatch; the
            // product itself is not used.
            it as roProduct
            ad.h_2(
                host.playlistRepository.songs,
                TrackRemover(trackId, host, 1),
                2
            )
        }
        else -> {
            // Any kind other than 0 or 2 ends here, including the kind 1 instance built above.
            host.trackRepository.removeTrack(trackId)
        }
    }
}
