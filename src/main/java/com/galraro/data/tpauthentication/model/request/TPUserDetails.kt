/*
 * Holds registration and profile fields for Gson under the annotated keys, and implements
 * Parcelable by hand so the object can cross Android parcels. writeToParcel and createFromParcel
 * must stay in step: seven strings in declaration order, then a presence flag and an optional
 * birth date.
 */
package com.galraro.data.tpauthentication.model.request

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TPUserDetails(
    @SerializedName("email")
    var email:String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("oldPassword")
    var currentPassword: String? = null,
    @SerializedName("Country")
    var country: String? = null,
    @SerializedName("firstname")
    var firstName: String? = null,
    @SerializedName("lastname")
    var lastName: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("birthdate")
    var birthDate: Int? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(currentPassword)
        dest.writeString(country)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(gender)
        // A leading flag marks whether the birth date is present
        val birthDate = this.birthDate
        // A 0 alone marks null, while 1 is followed by the value, so a missing date is told apart
        // from any real integer; 42 is written as 1 then 42.
        if (birthDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(birthDate)
        }
    }

    class Creator : Parcelable.Creator<TPUserDetails> {
        override fun createFromParcel(parcel: Parcel): TPUserDetails {
            // Arguments are evaluated left to right, so the reads follow the written order, and
            // the flag decides whether a second int is read.
            return TPUserDetails(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<TPUserDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TPUserDetails> = Creator()
    }
}
