/*
 * Holds a tag's type, name and localized display names as Gson reads them from TagType, TagName
 * and DisplayNames, and writes them to and reads them from a Parcel by hand. Unlike Tag, every
 * field is non-null, so the parcel has no presence flags.
 */
package com.galraro.data.tag.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.galraro.data.util.LocalisedString

data class TypedTag(
    @field:SerializedName("TagType") var type: TagType,
    @field:SerializedName("TagName") var name: String,
    @field:SerializedName("DisplayNames") var displayName: List<LocalisedString>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeInt(displayName.size)
        displayName.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TypedTag> {
        override fun createFromParcel(parcel: Parcel): TypedTag {
            // The type travels as its constant name. valueOf throws if no TagType has that name,
            // and a null string fails the non-null assertion first.
            val type = TagType.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            val displayName =
                (0 until parcel.readInt()).map { parcelableCreator<LocalisedString>().createFromParcel(parcel) }
            return TypedTag(type, name, displayName)
        }

        override fun newArray(size: Int): Array<TypedTag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypedTag> = Creator()
    }
}
