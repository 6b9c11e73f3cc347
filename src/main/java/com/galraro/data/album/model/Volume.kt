/*
 * Volume holds the first and last track index of one volume; Gson maps it from JSON and it parcels
 * as two plain ints.
 */
package com.galraro.data.album.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Volume(@SerializedName("FirstTrackIndex") val firstTrackIndex: Int,
                  @SerializedName("LastTrackIndex") val lastTrackIndex: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(firstTrackIndex)
            writeInt(lastTrackIndex)
        }
    }

    class Creator : Parcelable.Creator<Volume> {
        /**
         * The two ints are read back in write order, first index then last, so swapping either
         * side swaps the bounds.
         */
        override fun createFromParcel(source: Parcel): Volume = Volume(
                source.readInt(),
                source.readInt())

        override fun newArray(size: Int): Array<Volume?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Volume> = Creator()
    }


}
