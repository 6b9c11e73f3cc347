package app.limits

import app.library.queries.RealmCache
import app.sync2.AudiobookPlaybackHolder
import app.sync2.checkDownloadLimit
import io.reactivex.Single

/**
 * The audiobook download's first step (flatMap, kind 25) on whether the user's downloads are
 * limited: when they are, the [items] must fit the download limit (LimitReachedException
 * otherwise); emits true. [flag] belongs to the merged class's other kinds.
 */
class DownloadLimitCheck(
    @JvmField val kind: Int,
    @JvmField val owner: AudiobookPlaybackHolder,
    @JvmField val items: List<*>,
    @JvmField val flag: Boolean
) : io.reactivex.functions.Function<Any, Single<*>> {

    override fun apply(o: Any): Single<*> = when (kind) {
        25 -> if (!(o as Boolean)) Single.just(true)
            else (owner.playlistCache as RealmCache).checkDownloadLimit(items.size, owner.gateway)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
