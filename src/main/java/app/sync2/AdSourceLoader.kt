/*
 * Loads ad track extras for a playback source, with the branch chosen by the mode integer. Mode 0
 * takes a String and fetches an ad through the owner's adRepository for the captured source type
 * and the source's id. It then maps the result with ResultMapper.AD_TRACK_EXTRAS_NO_SUB. Other
 * modes take a User: subscribers get empty extras at once, and everyone else goes through ad.j.
 */
package app.sync2

import app.queue.PlayerSource
import com.galraro.data.ad.model.AdSourceType
import com.galraro.data.station.model.TrackExtras
import com.galraro.data.user.model.User

class AdSourceLoader(
    private val owner: PlaybackPolicy,
    private val sourceType: AdSourceType,
    private val source: PlayerSource,
    private val mode: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(o: Any): Any {
        when (mode) {
            0 -> {
                // A non-String input throws ClassCastException here, so mode 0 instances must only
                // receive strings.
                val s = o as String
                return owner.adRepository
                    .fetchAd(s, sourceType, source.sourceId)
                    .map(ResultMapper.AD_TRACK_EXTRAS_NO_SUB)
            }
            else -> {
                val user = o as User
                // Subscribed users get empty track extras
                return if (user.hasActiveSub) {
                    io.reactivex.Single.just(TrackExtras(emptyList(), emptyList()))
                } else {
                    // A mode-0 copy with the same owner, source type and source is what is handed
                    // on with the device stream.
                    ad.j(
                        owner.playbackTimeRepository.observeDevice(),
                        AdSourceLoader(owner, sourceType, source, 0),
                        0
                    )
                }
            }
        }
    }
}
