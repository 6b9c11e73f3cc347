/*
 * Two unrelated callbacks share this sealed type: New writes one track history record per track
 * id, and Width starts the player service's progress animation for a given duration.
 */
package app.library.queries

import app.player.DelegatingPlayer
import app.playback.VolumeUpdateListener as ProgressUpdateListener

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator

import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.service.music.MusicPlayerServiceImpl

import io.realm.Realm

sealed class TrackHistoryUpdater {

    class New(private val trackProductIds: List<Int>,
              private val owner: RealmCache,
              private val lastPlayerDate: Long) : TrackHistoryUpdater(), (Realm) -> Unit {

        override fun invoke(it: Realm) {
            // Writes one record per id, each keyed by episodeCacheKey(id, false) and stamped with
            // the same date; an empty id list inserts nothing.
            it.insertOrUpdate(trackProductIds.map { id ->
                roTrackProductHistory().apply {
                    hash = RealmCache.episodeCacheKey(id, false)
                    trackProductId = id
                    lastPlayedDate = this@New.lastPlayerDate
                }
            })
        }

    }

    class Width(private val service: MusicPlayerServiceImpl,
                private val duration: Long,
                private val playbackPointer: DelegatingPlayer) : TrackHistoryUpdater(), (Context) -> Unit {

        override fun invoke(it: Context) {
            // The new animator replaces service.progressAnimator and runs from 0 to the service's
            // animationTargetValue. The interpolator and duration are set before start, so the
            // animation plays linearly over the given duration.
            service.progressAnimator = ValueAnimator.ofFloat(0F, service.animationTargetValue).apply {
                addUpdateListener(ProgressUpdateListener(playbackPointer, service, 1))
            }
            service.progressAnimator?.interpolator = LinearInterpolator()
            service.progressAnimator?.duration = duration
            service.progressAnimator?.start()
        }

    }

}
