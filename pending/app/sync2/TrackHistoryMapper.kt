/*
 * Turns an emitted list of roTrackProductHistory records into either a track load or a count, with
 * the branch picked by kind. Kind 0 sorts the records, keeps their trackProductId values and asks
 * the owner's trackRepository to load a few of them online or offline. Any other kind subtracts
 * the list's size from the user's maxSkipsPerHour.
 */
package app.sync2

import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.Settings

class TrackHistoryMapper(val owner: UserPlaybackHolder, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(event: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = event as List<*>
                val isOnline = com.bumptech.glide.c_2.r().c()
                val repo = owner
                val config = repo.config
                val trackRepository = repo.trackRepository
                // Both flags must hold for the online path. Otherwise the offline path runs with a
                // different comparator and keeps four ids instead of three.
                if (config.streamingEnabled && isOnline) {
                    val ids = ((list as Iterable<Any?>).sortedWith(ListCriteria(4) as Comparator<Any?>) as Iterable<*>)
                        .map { stat -> (stat as roTrackProductHistory).trackProductId }
                    // take keeps only the first ids after sorting; a shorter list passes whole,
                    // and an empty one gives an empty request.
                    trackRepository.loadOnline((ids as Iterable<*>).take(3))
                } else {
                    val ids = ((list as Iterable<Any?>).sortedWith(ListCriteria(5) as Comparator<Any?>) as Iterable<*>)
                        .map { stat -> (stat as roTrackProductHistory).trackProductId }
                    trackRepository.loadOffline((ids as Iterable<*>).take(4))
                }
            }

            else -> {
                val list = event as List<*>
                // Missing settings count as zero. So 3 records with maxSkipsPerHour 10 give 7,
                // while 5 records with no settings give -5.
                val settings: Settings? = (owner.userRepository as UserRepository).settings
                (settings?.maxSkipsPerHour ?: 0) - list.size
            }
        }
    }
}
