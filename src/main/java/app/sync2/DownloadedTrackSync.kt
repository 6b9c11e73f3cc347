/*
 * Links user and download state to cache work: as a consumer it backs up the user's Realm data in
 * mode 1 and clears pending media otherwise; as a function it combines stored downloads with a
 * given list.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.queue.ListCombiner
import com.galraro.data.user.model.User
import tracks.fetchDownloads

class DownloadedTrackSync(val owner: FamilyFacade,  val mode: Int) :ThrowingFunction, ValueConsumer {
    override fun accept(it: Any?) {
        when (mode) {
            1 -> {
                owner.cache.backupRealm((it as User).userId, false)
            }
            else -> {
                owner.mediaCache.clearPending()
            }
        }
    }

    override fun apply(it: Any?): Any? {
        // The mode is not read here; the input must be a List, of any element type.
        val downloadedTrackIds = it as List<*>
        return owner.cache.fetchDownloads().map(ListCombiner(16, downloadedTrackIds))
    }
}
