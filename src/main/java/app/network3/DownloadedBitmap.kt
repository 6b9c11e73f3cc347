/*
 * Holds the result of a bitmap download: the image, its status, the download time and the raw
 * bytes. Equality, hashing and printing are overridden so that the byte array is compared, hashed
 * and shown by content rather than by reference, which the generated data-class versions would not
 * do.
 */
package app.network3

import android.graphics.Bitmap
import com.clevertap.android.sdk.network.DownloadedBitmap.Status as DownloadStatus

data class DownloadedBitmap(
    val bitmap: Bitmap?,
    val status: DownloadStatus,
    val downloadTime: Long,
    val bytes: ByteArray?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DownloadedBitmap
        if (bitmap != other.bitmap) return false
        if (status != other.status) return false
        if (downloadTime != other.downloadTime) return false
        // contentEquals counts two null arrays as equal and a null array against a non-null one as
        // unequal, so a missing image body still compares consistently.
        if (!bytes.contentEquals(other.bytes)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bitmap?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + downloadTime.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "DownloadedBitmap(bitmap=" + bitmap + ", status=" + status + ", downloadTime=" + downloadTime +
            ", bytes=" + bytes.contentToString() + ")"
    }
}
