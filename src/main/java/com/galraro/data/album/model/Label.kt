/*
 * Label holds an optional integer id and an optional name, read from JSON through the Gson field
 * names and moved between Android components as a Parcelable.
 */
package com.galraro.data.album.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Label(@SerializedName("LabelId") val id: Int?,
                 @SerializedName("Name") val name: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A leading flag tells whether an id follows
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<Label> {
        /**
         * Reads in the same order writeToParcel writes: first the flag, then the id only when the
         * flag is nonzero, then the name.
         */
        override fun createFromParcel(source: Parcel): Label = Label(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString())

        override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = Creator()
    }


}
