/*
 * Mirrors the add handler for a single audiobook: apply caches it as a one-element list, and
 * accept broadcasts a count update with is_add_count set to false.
 */
package com.galraro.data.audiobook

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import android.content.Intent
import com.galraro.data.audiobook.model.Audiobook
import app.helpers.ViewUtils
import app.wrapper.ArtistTrackMapper

class AudiobookRemoveCountHandler(val repository: AudiobookRepository) : Function<Audiobook, Any>,
    Consumer<Any> {

    override fun apply(audiobook: Audiobook): Any {
        return repository.api.cacheAudiobooks(listOf(audiobook)).map(ArtistTrackMapper(audiobook, 13))
    }
    /**
     * Ignores its argument; unfavourite and the catalogue reload in AudiobookChapterRefresher mode
     * 0 both use this handler.
     */
    override fun accept(it: Any) {
        val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
        ViewUtils.putExtras(
            intent,
            Pair("update_count_type", "AUDIOBOOK"),
            Pair("is_add_count", false)
        )
        ViewUtils.sendBroadcast(repository.context, intent)
    }
}
