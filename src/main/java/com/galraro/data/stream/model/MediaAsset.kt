/*
 * Open model whose id is fixed while all other fields stay nullable.
 */
package com.galraro.data.stream.model

open class MediaAsset(val id: Int, var location: String? = null, var cachePath: String? = null,
        var sessionId: String? = null, var streamLocationTimestamp: Long? = null)
