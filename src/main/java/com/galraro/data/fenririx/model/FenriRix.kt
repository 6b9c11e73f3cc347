/*
 * Holds one profile as Gson parses it from keys such as UserId and DisplayName, where the
 * sub-profile flag may arrive under either IsProfile or IsSubProfile. Its Parcelable support is
 * written by hand. writeToParcel and createFromParcel must handle the fields in the same order,
 * with the birth year as a presence int then the value, and the flag as 1 or 0.
 */
package com.galraro.data.fenririx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FenriRix(
    @SerializedName("UserId") var id: Int,
    @SerializedName("PrimaryUserId") var primaryId: Int,
    @SerializedName("DisplayName") var name: String,
    @SerializedName("BirthYear") var birthYear: Int?,
    @SerializedName("Image") var image: String?,
    @SerializedName("IsProfile", alternate = ["IsSubProfile"]) var isSubProfile: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(primaryId)
        parcel.writeString(name)
        // A presence flag precedes the optional birth year
        val birthYear = birthYear
        if (birthYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(birthYear)
        }
        parcel.writeString(image)
        parcel.writeInt(if(isSubProfile) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FenriRix> {
        override fun createFromParcel(parcel: Parcel): FenriRix {
            return FenriRix(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FenriRix?> {
            return arrayOfNulls(size)
        }
    }
}
