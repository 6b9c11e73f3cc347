/*
 * Maps a Volume to and from a Realm object that also stores a hash of its track range.
 */
package com.galraro.data.realm.model

import com.galraro.data.album.model.Volume
import io.realm.RealmObject

open class roVolume : RealmObject() {
    var hash: Int = -1
    var firstTrackIndex: Int = -1
    var lastTrackIndex: Int = -1


    /**
     * Hashes a string such as firstTrackIndex=0,lastTrackIndex=9, so volumes with equal indices
     * get equal hashes.
     */
    private fun getPrimaryHash(): Int {
        val toBeHashed = StringBuilder()
                .append("firstTrackIndex=").append(firstTrackIndex)
                .append(",lastTrackIndex=").append(lastTrackIndex)

        return toBeHashed.toString().hashCode()
    }

    fun fromVolume(volume: Volume): roVolume {
        firstTrackIndex = volume.firstTrackIndex
        lastTrackIndex = volume.lastTrackIndex

        // Runs after both indices are assigned, so the hash matches them.
        this.hash = getPrimaryHash()

        return this
    }

    fun toVolume(): Volume {
        return Volume(firstTrackIndex, lastTrackIndex)
    }
}
