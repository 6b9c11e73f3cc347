/*
 * Models a live show that Gson fills from JSON and that the app shows as a Product, resolving its
 * localised name, cover image and description through context.localise. It is also a Parcelable:
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order, because a
 * parcel carries no field names. The nested Participant objects use their own parcel format inside
 * this one.
 */
package com.galraro.data.live.model

import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import app.helpers.localise
import app.galsalin.AppConfig
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galraro.data.product.model.Product
import com.galraro.data.util.DateParceler
import com.galraro.data.util.LocalisedString
import java.util.ArrayList
import java.util.Date

/**
 * The integer id has no serialized name, so it is never filled from JSON. The JSON "Id" value is a
 * string and goes into stringIdField instead. When no id is given, id is STUB_ID.
 */
data class LiveShow(
    override val id: Int = STUB_ID,
    @SerializedName("Id") var stringIdField: String,
    @SerializedName("ParentId") var parentId: String,
    @SerializedName("VideoType") var videoType: LiveShowType,
    @SerializedName("Name") var name: List<LocalisedString>,
    @SerializedName("CoverImage") var coverImage: List<LocalisedString>,
    @SerializedName("BannerImage") var bannerImage: List<LocalisedString>,
    @SerializedName("Description") var description: List<LocalisedString>,
    @SerializedName("LiveParticipants") var participants: List<Participant>,
    @SerializedName("EpochStart") var epochStart: Long,
    @SerializedName("EpochEnd") var epochEnd: Long,
    @SerializedName("LocationUtcOffset") var utcOffset: Float,
    @SerializedName("IsEnabled") var isEnabled: Boolean,
    @SerializedName("DateCreated") var createDate: Date,
    @SerializedName("DateUpdated") var updatedDate: Date
) : Parcelable, Product {

    companion object {
        /**
         * Default for id when the show has no integer id of its own.
         */
        const val STUB_ID = -1;

        // Lists are read as a size followed by each item's own parcel data.
        @JvmField
        val CREATOR: Parcelable.Creator<LiveShow> = object : Parcelable.Creator<LiveShow> {
            override fun createFromParcel(source: Parcel): LiveShow {
                // Reads values in exactly the order writeToParcel writes them. If one side is
                // reordered, the other must change too, or every later value is read from the
                // wrong bytes.
                return LiveShow(
                        id = source.readInt(),
                        stringIdField = source.readString()!!,
                        parentId = source.readString()!!,
                        videoType = LiveShowType.valueOf(source.readString()!!),
                        name = source.readInt().let { size -> ArrayList<LocalisedString>(size).apply { repeat(size) { add(parcelableCreator<LocalisedString>().createFromParcel(source)) } } },
                        coverImage = source.readInt().let { size -> ArrayList<LocalisedString>(size).apply { repeat(size) { add(parcelableCreator<LocalisedString>().createFromParcel(source)) } } },
                        bannerImage = source.readInt().let { size -> ArrayList<LocalisedString>(size).apply { repeat(size) { add(parcelableCreator<LocalisedString>().createFromParcel(source)) } } },
                        description = source.readInt().let { size -> ArrayList<LocalisedString>(size).apply { repeat(size) { add(parcelableCreator<LocalisedString>().createFromParcel(source)) } } },
                        participants = source.readInt().let { size -> ArrayList<Participant>(size).apply { repeat(size) { add(Participant.CREATOR.createFromParcel(source)) } } },
                        epochStart = source.readLong(),
                        epochEnd = source.readLong(),
                        utcOffset = source.readFloat(),
                        isEnabled = source.readInt() != 0,
                        createDate = DateParceler.create(source),
                        updatedDate = DateParceler.create(source))
            }

            override fun newArray(size: Int): Array<LiveShow?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getProductTitle(context: Context): String {
        // The title must be non-null, so a failed localisation becomes an empty string.
        return context.localise(name) ?: ""
    }

    override fun getProductImage(context: Context): String? {
        return context.localise(coverImage)
    }

    override fun getProductDescription(context: Context, config: AppConfig): String? {
        return context.localise(description)
    }

    /**
     * Always false, so a live show is never flagged as explicit.
     */
    override fun isProductExplicit(): Boolean {
        return false
    }

    /**
     * Always false, so live shows are kept out of Android Auto browsing.
     */
    override fun isBrowsableOnAndroidAuto(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(stringIdField)
            writeString(parentId)
            // The enum is stored by its name. On reading, valueOf throws if the name no longer
            // matches a LiveShowType constant.
            writeString(videoType.name)
            // Writes each list's size first. For example, two names write 2 followed by two
            // LocalisedString payloads, so the reader knows how many to read.
            writeInt(name.size)
            name.forEach { it.writeToParcel(this, flags) }
            writeInt(coverImage.size)
            coverImage.forEach { it.writeToParcel(this, flags) }
            writeInt(bannerImage.size)
            bannerImage.forEach { it.writeToParcel(this, flags) }
            writeInt(description.size)
            description.forEach { it.writeToParcel(this, flags) }
            writeInt(participants.size)
            // Each Participant writes its own id then type. Participant.CREATOR reads them back.
            participants.forEach { it.writeToParcel(this, flags) }
            writeLong(epochStart)
            writeLong(epochEnd)
            writeFloat(utcOffset)
            // Stored as 1 or 0. The reader treats any nonzero value as true.
            writeInt(if (isEnabled) 1 else 0)
            // Writes the creation date, then the update date, to match the two DateParceler.create
            // calls at the end of createFromParcel.
            with(DateParceler) { createDate.write(dest, flags); updatedDate.write(dest, flags) }
        }
    }
}
