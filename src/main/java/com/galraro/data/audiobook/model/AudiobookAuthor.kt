/*
 * Models one author or contributor of an audiobook as a product, with the name as title, the
 * image, no description, and it is never explicit or browsable on Android Auto. Its four fields
 * are parcelled in a fixed order, and Audiobook nests these records inside its own parcel.
 */
package com.galraro.data.audiobook.model

import com.google.gson.annotations.SerializedName
import app.galsalin.AppConfig
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galraro.data.product.model.Product

data class AudiobookAuthor(
    @SerializedName("AuthorId") override val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Role") val role: String?,
    @SerializedName("Image") val image: String?
) : Parcelable, Product {

    override fun getProductTitle(context: Context) = name
    override fun getProductDescription(context: Context, config: AppConfig): Nothing? = null
    override fun getProductImage(context: Context) = image

    override fun isProductExplicit(): Boolean = false
    override fun isBrowsableOnAndroidAuto(): Boolean = false

    /**
     * Order here must match createFromParcel, because Audiobook reads these records back-to-back
     * from a shared Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(role)
        dest.writeString(image)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "AudiobookAuthor(id=$id, name=$name, role=$role, image=$image)"
    }

    class Creator : Parcelable.Creator<AudiobookAuthor> {
        /**
         * The name is read with !!, so a null name throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AudiobookAuthor {
            return AudiobookAuthor(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AudiobookAuthor?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * JvmField makes CREATOR a static field, which Android and Audiobook's Creator use to rebuild
     * authors.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudiobookAuthor> = Creator()
    }
}
