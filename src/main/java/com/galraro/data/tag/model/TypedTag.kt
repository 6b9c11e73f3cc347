package com.galraro.data.tag.model

import G6.b_2
import android.os.Parcel
import android.os.Parcelable
import com.galraro.data.util.LocalisedString

data class TypedTag(
    @field:b_2("TagType") var type: TagType,
    @field:b_2("TagName") var name: String,
    @field:b_2("DisplayNames") var displayName: List<LocalisedString>
) : Parcelable {

    /**
     * Type, name, then display-name count and entries; createFromParcel reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeInt(displayName.size)
        displayName.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TypedTag> {
        override fun createFromParcel(parcel: Parcel): TypedTag {
            // valueOf throws if the stored constant name no longer exists in TagType.
            val type = TagType.valueOf(parcel.readString()!!)
            val name = parcel.readString()!!
            val displayName =
                (0 until parcel.readInt()).map { LocalisedString.CREATOR.createFromParcel(parcel) }
            return TypedTag(type, name, displayName)
        }

        override fun newArray(size: Int): Array<TypedTag?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypedTag> = Creator()
    }
}
