/*
 * Holds a text value tagged with a language code. Gson reads it from JSON with either capitalised
 * or lower-case keys, and it can be passed through a Parcel.
 */
package com.galraro.data.util

import com.google.gson.annotations.SerializedName
import android.content.res.Resources
import android.os.Build
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class LocalisedString(
    // Defaults to the device's current locale, lower-cased
    @SerializedName("Language", alternate = ["language"])
    var language: String = Resources.getSystem().configuration.let { configuration ->
        val currentLocale = Locale.getDefault()
        /**
         * From API 24 the configuration has a locale list, and its first entry is used; older
         * releases fall back to the single locale, so en_US becomes en_us.
         */
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.locales[0].toString().lowercase(currentLocale)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale.toString().lowercase(currentLocale)
        }
    },
    @SerializedName("Value", alternate = ["value"])
    var value: String?
) : Parcelable
