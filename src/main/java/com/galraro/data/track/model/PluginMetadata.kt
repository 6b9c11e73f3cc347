package com.galraro.data.track.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Plug-in metadata model, implementing [Parcelable].
 */
data class PluginMetadata(

		/**
		 * The type of the metadata.
		 */
		@field:SerializedName("Type")
		var type: String,

		/**
		 * The metadata value of the given [type].
		 */
		@field:SerializedName("Meta")
		var value: String
) : Parcelable {

	override fun describeContents() = 0

	/**
	 * The fields are written in the same order the creator reads them, type then value; changing
	 * one order breaks the other.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(type)
		dest.writeString(value)
	}

	/**
	 * Creates instances from a [Parcel].
	 */
	class Creator : Parcelable.Creator<PluginMetadata> {
		/**
		 * Both strings are asserted non-null, so a parcel missing either field throws.
		 */
		override fun createFromParcel(parcel: Parcel): PluginMetadata {
			return PluginMetadata(
					type = parcel.readString()!!,
					value = parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<PluginMetadata?> = arrayOfNulls(size)
	}

	companion object {

		/**
		 * Exposed as a static field because Android looks up CREATOR by reflection.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<PluginMetadata> = Creator()
	}

}
