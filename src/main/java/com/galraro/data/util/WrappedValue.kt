/*
 * Reads a JSON object whose only mapped field is Value.
 */
package com.galraro.data.util

import com.google.gson.annotations.SerializedName

data class WrappedValue<T>(
        @SerializedName("Value") val value: T
)
