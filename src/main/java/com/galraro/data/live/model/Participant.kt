/*
 * Links a live show to another entity through a numeric id and a type string, which Gson maps from
 * LinkId and LinkIdType. writeToParcel writes the id, then the type, and CREATOR reads them in
 * that same order.
 */
package com.galraro.data.live.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Participant(
        @SerializedName("LinkId") var id: Int,
        @SerializedName("LinkIdType") var type: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Participant> = object : Parcelable.Creator<Participant> {
            // The type is read with !!, so a parcel holding a null string throws here.
            override fun createFromParcel(source: Parcel): Participant {
                return Participant(
                        id = source.readInt(),
                        type = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Participant?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(type)
        }
    }
}
