package app.library.queries

import com.galraro.data.realm.model.roProductPlaybackInfo

import io.realm.Realm

class PlaybackInfoSaver(private val productType: String,
                        private val productId: Int,
                        private val lastPlayedTrackProductId: Int,
                        private val lastPlayedTrackProductProgress: Long) : (Realm) -> Unit {

    override fun invoke(it: Realm) {
        val productPlaybackInfo = roProductPlaybackInfo().apply {
            this.productId = this@PlaybackInfoSaver.productId
            this.productType = this@PlaybackInfoSaver.productType
            this.lastPlayedTrackProductId = this@PlaybackInfoSaver.lastPlayedTrackProductId
            this.lastPlayedTrackProductProgress = this@PlaybackInfoSaver.lastPlayedTrackProductProgress
        }
        // The record is built fully before being handed to insertOrUpdate, so no partially set playback info is
        // passed along.
        it.insertOrUpdate(productPlaybackInfo)
    }

}
