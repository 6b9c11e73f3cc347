/*
 * Acts as both Consumer and Function in Rx chains, with behaviour picked by kind. As a Consumer,
 * kind 0 records a favourite save when saveAsFavourite is set, and any other kind moves a
 * podcast's tracks and image into the media cache. As a Function, kinds 2, 3 and 5 pair a product
 * with all local products and kind 6 passes a list on after observeDownloadLimit. Kind 1 wraps an
 * audiobook chapter, and other kinds save an album and pass its tracks on.
 */
package app.sync2

import app.sync2.ProductTrackRepository as MediationEvent
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.roProduct
import io.realm.RealmList
import app.helpers.singleOf

class PodcastSyncAction(val owner: MediationEvent, val kind: Int) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {

    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                if (owner.appConfig.saveAsFavourite) {
                    owner.userRepository.trackSaveAsFavourite()
                }
            }
            else -> {
                val (trackIds, podcast) = t as Pair<RealmList<Int?>, Podcast>
                for (id in trackIds) {
                    // Every id is asserted non-null with !!, so a null entry throws
                    // NullPointerException and leaves the ids before it promoted without a flush.
                    owner.mediaCache.promoteMediaToCache(id!!, true)
                }
                val image = podcast.image
                if (image != null) {
                    owner.mediaCache.promoteImageToCache(image)
                }
                // flush runs once, after every track and the optional image are moved.
                owner.mediaCache.flush()
            }
        }
    }

    /**
     * The cast holds only if each step branch returns a SingleSource, and any other result fails
     * here with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST") override fun apply(t: Any) = step(t) as io.reactivex.SingleSource<Any>
    private fun step(t: Any): Any {
        return when (kind) {
            1 -> {
                val chapter = t as AudiobookChapter
                val id = chapter.id
                val chapterSingle = singleOf { id }.map { chapter }
                // Falls back to the chapter itself when the lookup fails
                ad.e_2(chapterSingle, { chapter }, null, 1)
            }
            2 -> {
                val product = t as roProduct
                owner.localRepository.getAllProducts().map { Pair(product, it) }
            }
            3 -> {
                val product = t as roProduct
                owner.localRepository.getAllProducts().map { Pair(product, it) }
            }
            5 -> {
                val product = t as roProduct
                owner.localRepository.getAllProducts().map { Pair(product, it) }
            }
            6 -> {
                val tracks = t as List<*>
                // The same list is emitted only after observeDownloadLimit emits for its size.
                owner.observeDownloadLimit(tracks.size).map { tracks }
            }
            else -> {
                val (album, tracks) = t as Pair<Album, List<*>>
                // saveAlbum's own result is dropped, and the tracks from the pair continue once
                // saving emits.
                owner.localRepository.saveAlbum(album).map { tracks }
            }
        }
    }
}
