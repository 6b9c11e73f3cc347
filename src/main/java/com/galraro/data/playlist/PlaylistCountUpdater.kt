/*
 * Serves as both an Rx Consumer and an Rx Function for playlist count bookkeeping. As a Consumer
 * it broadcasts a playlist update-count intent. As a Function, key 1 combines the stored songs
 * with a ProductCall built from the incoming roProduct. Any other key caches a playlist list and
 * maps it through ListMergeFunction.
 */
package com.galraro.data.playlist

import android.content.Intent

import calls.ProductCall

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.roProduct

import app.helpers.putExtras

import app.library.queries.ListMergeFunction

// key selects which of the operations below this instance performs
class PlaylistCountUpdater(val owner: PlaylistRepository?, val key: Int) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any> {
    override fun accept(it: Any) {
        // Both branches send the same action and type extra and differ only in is_add_count, so
        // every key except 0 is reported as a removal.
        when (key) {
            0 -> {
                val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
                intent.putExtras("update_count_type" to "PLAYLIST", "is_add_count" to true)
                owner!!.context.sendBroadcast(intent)
            }
            else -> {
                val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
                intent.putExtras("update_count_type" to "PLAYLIST", "is_add_count" to false)
                owner!!.context.sendBroadcast(intent)
            }
        }
    }

    override fun apply(it: Any): Any {

        return when (key) {
            1 -> {
                val rProduct = it as roProduct
                val songs = owner!!.storage.getSongs()
                ad.h_2(songs, ProductCall(21, rProduct, owner), 2)
            }
            else -> {
                val playlistList = it as List<Playlist>
                owner!!.storage.cachePlaylists(playlistList)
                    .map(ListMergeFunction(3, playlistList as MutableList<Any?>))
            }
        }
    }
}
