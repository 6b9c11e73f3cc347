package com.galraro.data.album

import android.content.Intent
import com.galraro.data.album.model.Album
import app.library.queries.FixedListFunction
import app.helpers.putExtras

/**
 * apply caches the received albums and then emits the same list.
 * accept broadcasts an album count update that is not an addition.
 */
class AlbumCountUpdater(val repository: AlbumRepository) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any,Any>{

    override fun apply(t: Any): Any {
        val list = t as List<*>
        // The cache write runs first, then its result is mapped so the original list is emitted
        // downstream.
        return repository.api.cacheAlbums(list as List<Album>).map(FixedListFunction(1, list as MutableList<Any?>))
    }

    /**
     * The received value is ignored; every call broadcasts a decrement-style update with
     * is_add_count false.
     */
    override fun accept(t: Any) {
        // The action string and extra keys must match what the count receivers listen for, or the
        // update is dropped.
        val countIntent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
        countIntent.putExtras(Pair("update_count_type", "ALBUM"), Pair("is_add_count", false))
        repository.context.sendBroadcast(countIntent)
    }
}
