/*
 * Rx Consumer and Function tied to one playlist or episode id, with key choosing the step. The
 * Consumer records whether every track already has a local media URI. The Function fetches or
 * deletes the downloaded playlist, chains those steps into a refresh, or loads an episode by id.
 */
package com.galraro.data.playlist

import app.actions.SplashAction

import calls.ArtistCall

import app.reactive.DefaultValueFallbacks
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString


import helpers.singleFrom


class PlaylistLoader(val owner: PlaylistRepository?, val id: Int, val key: Int) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any> {
    override fun accept(it: Any) {
        val tracks = it as List<Track>
        owner!!.storage.getProductWithFlag(ProductType.PLAYLIST.value, id,
            tracks.all {
                owner.preferences.findMediaUri(it.id, false, false) != null
            }
        )
    }

    override fun apply(it: Any): Any {

        return when (key) {
            0 -> {
                owner!!.storage.getDownloadedProduct(
                    id,
                    ProductType.PLAYLIST.value,
                    -1L
                )
            }
            1 -> {
                owner!!.storage.deleteProduct(
                    id,
                    ProductType.PLAYLIST.value
                )
            }
            // Builds a chain starting from a SplashAction source. It runs key 0 of this class,
            // then PlaylistCountUpdater key 1, then key 1 of this class, and ends with
            // DefaultValueFallbacks(4).
            2 -> {
                val source = singleFrom(SplashAction(id, 22))
                val refreshed = ad.j(source, PlaylistLoader(owner, id, 0), 0)
                val counted = ad.j(refreshed, PlaylistCountUpdater(owner, 1), 0)
                val loaded = ad.j(counted, PlaylistLoader(owner, id, 1), 0)
                ad.e_2(loaded, DefaultValueFallbacks(4), null, 1)
            }
            3 -> {
                val newVersion = it as Boolean
                // A true flag makes this step fail with an IllegalStateException instead of
                // reading the stored episode.
                if (newVersion) {
                    throw IllegalStateException("Refresh Required")
                }
                owner!!.storage.getEpisodeById(id)
            }
            else ->  {
                val slug = it as LocalisedString
                val episode = owner!!.storage.getEpisodeById(id)
                val mapped = ad.j(episode, ArtistCall(21, slug, owner), 0)
                ad.e_2(mapped, DefaultValueFallbacks(7), null, 1)
            }
        }
    }
}
