/*
 * Groups Realm queries keyed by lists of ids behind one sealed type, each subclass being a
 * function from a Realm to its result. Chapters, Releases and Artists filter their table with an
 * in-clause on the id column and map each hit to a model object. Episodes and Products return
 * detached copies of history records, while PlayedEpisodes and LastPlayedChapter delete the
 * matching records instead of reading them. The deleting loaders change stored data, so they need
 * a write transaction.
 */
package app.library.queries

import com.galraro.data.realm.model.roArtist
import com.galraro.data.realm.model.roAudiobookChapter
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.realm.model.roRelease

import extensions.findAudiobookReadHistories
import extensions.findEpisodePlayedHistories

import io.realm.Realm

sealed class ContentLoader : (Realm) -> Any {

    class Chapters(private val audiobookIds: ArrayList<Int>) : ContentLoader() {

        override fun invoke(it: Realm): List<Any> {
            // An empty id list returns an empty list without querying, so no in-clause is built
            // from an empty array.
            return if (audiobookIds.isEmpty()) emptyList()
            else it.where(roAudiobookChapter::class.java)
                    .`in`("audiobookId", audiobookIds.toTypedArray())
                    .findAll()
                    .map {
                        it.toAudiobookChapter()
                    }
        }

    }

    class Releases(private val releaseIds: ArrayList<Int>) : ContentLoader() {

        override fun invoke(it: Realm): List<Any> {
            return if (releaseIds.isEmpty()) emptyList()
            else it.where(roRelease::class.java)
                    .`in`("releaseId", releaseIds.toTypedArray())
                    .findAll()
                    .map {
                        it.toRelease()
                    }
        }

    }

    class Artists(private val artistsIds: ArrayList<Int>) : ContentLoader() {

        override fun invoke(it: Realm): List<Any> {
            return if (artistsIds.isEmpty()) emptyList()
            else it.where(roArtist::class.java)
                    .`in`("artistId", artistsIds.toTypedArray())
                    .findAll()
                    .map {
                        it.toArtist()
                    }
        }

    }

    class Episodes(private val episodeIds: ArrayList<Int>) : ContentLoader() {

        override fun invoke(it: Realm): Any {
            // copyFromRealm detaches the records, so the result stays readable after the Realm is
            // closed.
            return it.copyFromRealm(it.findEpisodePlayedHistories(episodeIds))
        }

    }

    class PlayedEpisodes(private val episodeIds: ArrayList<Int>) : ContentLoader() {

        override fun invoke(it: Realm): Any {
            // Deletes the matching played-history records and returns the flag from
            // deleteAllFromRealm, not the records.
            return it.findEpisodePlayedHistories(episodeIds).deleteAllFromRealm()
        }

    }

    class LastPlayedChapter(private val audiobookIds: ArrayList<Int>) : ContentLoader() {

        override fun invoke(it: Realm): Any {
            // Both the audiobook read histories and their chapter read histories are deleted. The
            // audiobook histories are queried first, and the returned value is the flag from the
            // chapter deletion.
            val audiobookReadHistories = it.findAudiobookReadHistories(audiobookIds)
            return it.where(roAudiobookChapterReadHistory::class.java)
                    .`in`("audiobookId", audiobookIds.toTypedArray())
                    .findAll().apply {
                        // The result of this call is discarded; apply returns the chapter results
                        // to the outer deleteAllFromRealm call.
                        audiobookReadHistories.deleteAllFromRealm()
                    }.deleteAllFromRealm()
        }

    }

    class Products(private val productIds: ArrayList<Int>) : ContentLoader() {

        override fun invoke(it: Realm): Any {
            return if (productIds.isEmpty()) emptyList<Any>()
            else it.copyFromRealm(it.findAudiobookReadHistories(productIds))
        }

    }

}
