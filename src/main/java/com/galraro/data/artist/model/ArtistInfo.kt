/*
 * Holds a short artist record read from JSON that can be parcelled, shown in the user's language,
 * and merged with another record that has the same id.
 */
package com.galraro.data.artist.model

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galraro.data.util.LocalisedString
import kotlinx.parcelize.Parcelize
import app.helpers.localise

@Parcelize
data class ArtistInfo(
    @SerializedName("ArtistId") var id: Int,
    @SerializedName("Name") var name: String?,
    @SerializedName("Translations") var translations: List<LocalisedString>?
) : Parcelable {

    fun getDisplayName(context: Context): String {
        // Falls back to the name, then to an empty string.
        return context.localise(translations) ?: name ?: ""
    }

    // Fills in a missing name and combines translations, keeping the first one per language.
    infix fun mergeWith(other: ArtistInfo) {
        // Records with different ids are left unchanged.
        if (id != other.id) return

        if (name == null) name = other.name
        // Own translations come first, so they win: merging [en:A, fr:B] with [en:C, de:D] gives
        // [en:A, fr:B, de:D]. If both lists are null, the result is an empty list rather than
        // null.
        translations = mutableListOf<LocalisedString>()
            .also { result ->
                translations?.run { result.addAll(this) }
                other.translations?.run { result.addAll(this) }
            }
            .distinctBy { it.language }
    }
}
