/*
 * Lists six download bitmap kinds as plain constants; only their names and declaration order tell
 * them apart.
 */
package app.download;

public enum DownloadBitmapType {
    DOWNLOAD_NOTIFICATION_BITMAP,
    DOWNLOAD_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT,
    DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP,
    DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT,
    DOWNLOAD_INAPP_BITMAP,
    DOWNLOAD_ANY_BITMAP
}
