/*
 * Pairs a result with an optional Throwable, null by default.
 */
package com.galraro.data.util

data class ZipStatus<T>(
    val data: T,
    val exception: Throwable? = null
)
