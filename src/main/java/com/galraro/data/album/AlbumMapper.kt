/*
 * Builds each stream result around the album given at construction; the type, also fixed then,
 * decides whether the emitted value is dropped or kept beside it.
 */
package com.galraro.data.album

import com.galraro.data.album.model.Album

/*
 type = 0 : returns the album
 any other type : pairs the album with the received list
*/

class AlbumMapper(private val mAlbum: Album, private val type: Int) : io.reactivex.functions.Function<Any,Any> {

    override fun apply(t: Any): Any {
        return when(type){
            0->{
                mAlbum
            }
            1->{
                // A non-list value throws ClassCastException here, failing the stream.
                val collectionAlbums = t as List<*>
                Pair(mAlbum, collectionAlbums)
            }
            2->{
                val tracks = t as List<*>
                Pair(mAlbum, tracks)
            }
            else->{
                val collectionAlbums = t as List<*>
                Pair(mAlbum, collectionAlbums)
            }
        }
    }
}
