/*
 * Serves two roles for an EpisodeDownloader: as a consumer it ignores its value and calls
 * trackSaveAsFavourite when the analytics flag is set, and as a function it loads episodes for a
 * RealmList of Int ids.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.library.queries.RealmCache
import com.galraro.data.user.UserRepository
import io.realm.RealmList

class RealmItemMapper(val downloader: EpisodeDownloader) :
    ThrowingFunction, ValueConsumer {
    override fun accept(it: Any) {
        if (downloader.analytics.saveAsFavourite) downloader.userRepository.trackSaveAsFavourite()
    }

    override fun apply(list: Any): Any {
        return (downloader.downloadRepository as RealmCache).getEpisodesByIds(list as RealmList<Int>)
    }
}
