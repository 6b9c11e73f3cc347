/*
 * Holds a snapshot of one asset's download: bytes read so far against the full content length,
 * with its status.
 */
package com.galraro.data.download.model

data class TrackProductDownloadProgress (
    val assetId: Int,
    val bytesRead: Long,
    val contentLength: Long,
    val status: TrackProductDownloadStatus
)
