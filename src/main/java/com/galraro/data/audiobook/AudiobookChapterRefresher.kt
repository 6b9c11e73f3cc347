/*
 * Picks by mode how an audiobook is loaded and, as a consumer, reports whether every chapter has a
 * media URI in the store; fetchAudiobookById chains a mode 1 and a mode 0 instance.
 */
package com.galraro.data.audiobook

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import ad.j
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.realm.model.ProductType

class AudiobookChapterRefresher(
    val repository: AudiobookRepository,
    val audiobookId: Int,
    val mode: Int
) : Function<Any, Any>,
    Consumer<List<AudiobookChapter>> {

    // Mode 0 takes an error and reloads the audiobook from the catalogue; any other mode takes a refresh flag.
    override fun apply(input: Any): Any {
        return if (mode == 0) {
            j(
                repository.catalogApi.getAudiobook(audiobookId),
                AudiobookRemoveCountHandler(
                    repository
                ),
                0
            )
        } else {
            // A true flag throws so that a forced refresh never returns the stored copy; false
            // reads the stored audiobook.
            if (input as Boolean) {
                throw IllegalStateException("Refresh Required")
            }
            repository.api.getAudiobookById(audiobookId)
        }
    }

    /**
     * An empty list gives true; one missing chapter out of four gives false.
     */
    override fun accept(chapters: List<AudiobookChapter>) {
        repository.api.getProductWithFlag(
            ProductType.AUDIOBOOK.value,
            audiobookId,
            chapters.all { repository.store.findMediaUri(it.id, false, true) != null })
    }
}
