/*
 * Caches a list of audiobooks locally and, as a consumer, broadcasts that the audiobook count went
 * up; the repository plugs it into the author-audiobooks and favourite chains.
 */
package com.galraro.data.audiobook

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import android.content.Intent
import com.galraro.data.audiobook.model.Audiobook
import app.helpers.ViewUtils
import app.queue.ListCombiner

class AudiobookAddCountHandler(val repository: AudiobookRepository) : Function<List<Audiobook>, Any>,
    Consumer<Any> {

    override fun apply(audiobooks: List<Audiobook>): Any {
        return repository.api.cacheAudiobooks(audiobooks).map(ListCombiner(2, audiobooks))
    }
    /**
     * The received value is ignored; every call sends the same intent, with is_add_count set to
     * true.
     */
    override fun accept(it: Any) {
        val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
        ViewUtils.putExtras(
            intent,
            Pair("update_count_type", "AUDIOBOOK"),
            Pair("is_add_count", true)
        )
        ViewUtils.sendBroadcast(repository.context, intent)
    }
}
