/*
 * Models a tag that is read from JSON by Gson, passed between Android components as a Parcelable
 * and shown through the Product interface. The parcel is written and read by hand, so
 * writeToParcel and Creator must list the fields in the same order. tagSubTypeId, declared outside
 * the constructor, is written last and set after construction.
 */
package com.galraro.data.tag.model

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galraro.data.product.model.Product
import com.galraro.data.util.LocalisedString
import app.galsalin.AppConfig
import app.helpers.findByLanguage as findText

data class Tag(
    @field:SerializedName("TagId")
    override var id: Int,
    @field:SerializedName("Name") var name: String,
    @field:SerializedName("Image") var image: String?,
    @field:SerializedName("Images") var images: List<LocalisedString>?,
    @field:SerializedName(value = "DisplayName", alternate = ["DisplayNames"])
    var displayName: List<LocalisedString>,
    @field:SerializedName("TagType") var tagType: TagType?
) : Parcelable, Product {

    /**
     * " & " is replaced before single spaces, so "Rock & Roll" becomes "Rock_Roll"; the other
     * order would give "Rock_&_Roll".
     */
    val key
        get() = name.replace(" & ", "_").replace(" ", "_")

    /** The id of the tag within its type's subtypes, as the tag-group filters send it. */
    @field:SerializedName("TagSubTypeId")
    var tagSubTypeId: Int = 0

    override fun isProductExplicit() = false

    override fun isBrowsableOnAndroidAuto() = true

    override fun getProductDescription(context: Context, config: AppConfig): Nothing? {
        return null
    }

    override fun getProductImage(context: Context) = images?.let { findText(context, it) }

    override fun getProductTitle(context: Context): String? {
        // Falls back to the raw name when no display name is found for the context.
        return findText(context, displayName) ?: name
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(image)
        // A nullable list is written as a 0 or 1 presence flag, followed when present by a count
        // and the items. tagType is written the same way, as its constant name.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images!!.size)
            images!!.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(displayName.size)
        displayName.forEach { it.writeToParcel(dest, flags) }
        if (tagType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tagType!!.name)
        }
        dest.writeInt(tagSubTypeId)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val image = parcel.readString()
            val images =
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    parcelableCreator<LocalisedString>().createFromParcel(
                        parcel
                    )
                }
            val displayName =
                (0 until parcel.readInt()).map { parcelableCreator<LocalisedString>().createFromParcel(parcel) }
            val tagType =
                if (parcel.readInt() == 0) null else TagType.valueOf(parcel.readString()!!)
            // As a body property, tagSubTypeId is left out of the data class equals, hashCode,
            // copy and toString, so two tags that differ only in it compare equal.
            return Tag(id, name, image, images, displayName, tagType)
                .apply { tagSubTypeId = parcel.readInt() }
        }

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = Creator()
    }
}
