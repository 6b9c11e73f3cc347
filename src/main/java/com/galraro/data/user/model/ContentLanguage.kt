/*
 * Represents a content language read from JSON, whose equality and hashing depend only on the
 * code, ignoring case and display name.
 */
package com.galraro.data.user.model

import com.google.gson.annotations.SerializedName
import java.util.Locale
import java.util.Objects

data class ContentLanguage(
    @SerializedName("Code") var code: String,
    @SerializedName("LocalDisplayName") var localDisplayName: String
) {

    // Languages are equal when their codes match, regardless of case
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        // Requiring the exact same class rejects every other type before the cast below.
        if (obj == null || ContentLanguage::class.java != obj.javaClass) return false
        val that = obj as ContentLanguage
        return this.code.equals(that.code, ignoreCase = true)
    }

    override fun hashCode(): Int {
        // Uppercasing with Locale.ROOT makes "en" and "EN" hash alike, which matches equals.
        return Objects.hash(code.uppercase(Locale.ROOT))
    }

    override fun toString(): String {
        // Only the printed form of the code is uppercased, using the default locale.
        return String.format("ContentLanguage(code=%s, localDisplayName=%s)",
            code.uppercase(Locale.getDefault()),
            localDisplayName
        )
    }

}
