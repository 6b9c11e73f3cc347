package app.downloads

import app.sync2.AudiobookPlaybackHolder
import com.galraro.data.user.UserRepository

/**
 * Runs beside a finished audiobook download (doOnSuccess, kind 23): the download is reported
 * for the user when the app syncs users, as the product sheet's downloads do.
 */
class DownloadResultMapper(
    @JvmField val owner: AudiobookPlaybackHolder,
    @JvmField val kind: Int
) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            23 -> if (owner.flowSource.syncUserEnabled) (owner.gateway as UserRepository).trackDownload()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
