/*
 * Serves a ProductTrackRepository in two roles. Its function role reads a product's track ids and
 * loads those tracks from the Realm track store. Its consumer role either promotes an audiobook's
 * tracks and image into the media cache (kind 1) or records a download on the user repository when
 * user sync is enabled.
 */
package app.sync2

import app.functional.ValueConsumer
import app.functional.ThrowingFunction
import app.realm.RealmTrackStore
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.realm.model.roProduct
import com.galraro.data.user.UserRepository
import io.realm.RealmList

/**
 * Handler for ProductTrackRepository.
 * apply -- load the tracks of a product
 * kind 1: accept -- cache audiobook tracks and image
 * other: accept -- sync the user when enabled
 */
class AudiobookSyncHandler2(
    private val owner: ProductTrackRepository,
    private val kind: Int,
) : ThrowingFunction, ValueConsumer {

    @Throws(Exception::class)
    override fun apply(input: Any): Any {
        val product = input as roProduct
        val trackProductIds = product.trackProductIds
        return (owner.trackStore as RealmTrackStore).getTracks(trackProductIds)
    }

    @Throws(Exception::class)
    override fun accept(input: Any) {
        when (kind) {
            1 -> {
                val (trackIds, audiobook) = input as Pair<RealmList<Int>, Audiobook>
                for (trackId in trackIds) {
                    // Each id is promoted with the audiobook chapter flag set, and a null id in
                    // the RealmList throws through the !!.
                    owner.mediaCache.promoteMediaToCache(trackId!!, isAudiobookChapter = true)
                }
                val image = audiobook.image
                if (image != null) {
                    owner.mediaCache.promoteImageToCache(image)
                }
                // Flush runs once, after all track ids and the optional image are promoted.
                owner.mediaCache.flush()
            }
            else -> {
                if (owner.appConfig.syncUserEnabled) {
                    owner.userRepository.trackDownload()
                }
            }
        }
    }
}
