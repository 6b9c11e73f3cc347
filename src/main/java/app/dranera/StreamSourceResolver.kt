/*
 * Maps a trigger to a single that saves playback progress. Two constructors differ only in
 * argument order: owner first selects branch 1, and flag first selects branch 0. Both branches do
 * nothing unless flag is true, returning a single of Unit.
 */
package app.dranera

import app.helpers.singleOf
import app.library.queries.EpisodePlayedHistorySaver
import app.library.queries.PlaybackInfoSaver
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import app.sync2.PlaybackPolicy

class StreamSourceResolver private constructor(
    private val owner: PlaybackController,
    private val flag: Boolean,
    private val branch: Int,
) : io.reactivex.functions.Function<Any?, Any?> {
    constructor(owner: PlaybackController, flag: Boolean) : this(owner, flag, 1)

    constructor(flag: Boolean, owner: PlaybackController) : this(owner, flag, 0)

    override fun apply(obj: Any?): Any? {
        when (branch) {
            0 -> {
                if (flag) {
                    val b2 = owner; if (b2.playerSource != null) {
                        // A queue asset saves the current track's id, and anything else saves the
                        // id of the next track in the queue.
                        val id = if (b2.currentAsset is TrackProductQueueAsset) (b2.playQueue?.current() as TrackProduct?)?.id else b2.playQueue?.peekNext()?.id
                        val policy = b2.policy
                        // Resume position is only sent for the current track or when ads are due
                        val elapsed = if (b2.currentAsset !is TrackProductQueueAsset && !(policy as PlaybackPolicy).shouldPlayAds()) 0L else b2.elapsedTime
                        if (id != null) {
                            val source = b2.playerSource!!
                            // A source with no product type ends with Unit and saves nothing.
                            val sourceType = PlaybackPolicy.getProductType(source) ?: return io.reactivex.Single.just(Unit)
                            return singleOf(PlaybackInfoSaver(sourceType, source.sourceId, id, elapsed))
                        }
                        // Without a track id, artist playback info from the policy is returned
                        // instead.
                        return (policy as PlaybackPolicy).getArtistPlaybackInfo(b2.playerSource!!)
                    }
                }
            }
            else -> {
                // Elapsed time is divided by 1000, so 90500 gives 90. Episodes save played
                // history, audiobook chapters save chapter playback, and other products save
                // nothing.
                val b2 = owner; val product = (b2.currentAsset as? TrackProductQueueAsset)?.trackProduct
                return if (product is Episode && flag) singleOf(EpisodePlayedHistorySaver((b2.elapsedTime / 1000), product.id, false))
                else if (product is AudiobookChapter && flag) b2.playbackUseCase.saveChapterPlayback(product, (b2.elapsedTime / 1000))
                else io.reactivex.Single.just(Unit)
            }
        }
        return io.reactivex.Single.just(Unit)
    }
}
