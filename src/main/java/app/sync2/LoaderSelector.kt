package app.sync2

import app.device.info.DeviceInfo
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.podcast.model.Episode
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track

/**
 * A step of the landing screen's start-up loads over [StartupLoader]: kinds 0 and 1 delete the
 * stored albums and audiobooks the catalogue no longer holds (0 then loads the albums for their
 * images); 4 hands on the episodes the catalogue still holds; 6 fetches the user of the device's
 * new token (an in-app product bought); 7 turns the library's songs into their ids; 8 makes sure
 * the library's songs product (-22) is stored before its tracks are checked against it; 9, after
 * the device's association is checked, registers a device the user no longer holds. As consumers
 * (the load's last step): 2 deletes the removed chapters' media, 3 and 5 prune the media cache.
 */
class LoaderSelector(@JvmField val loader: StartupLoader, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any = when (kind) {
        0 -> loader.deleteProducts(ProductType.ALBUM, o as List<Int>).flatMap { loader.cache.getAlbumsByIds(it) }
        1 -> loader.deleteProducts(ProductType.AUDIOBOOK, o as List<Int>)
        4 -> io.reactivex.Single.just((o as List<*>).filterIsInstance<Episode>())
        6 -> loader.userRepository.refreshUser((o as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID"))
        7 -> io.reactivex.Single.just((o as List<*>).map { (it as Track).id })
        8 -> loader.cache.getProductsWithItems(ProductType.SONGS.value, arrayListOf(-22)).map { o }
        9 -> if (o == false) loader.userRepository.registerDevice((loader.deviceRepository as DeviceInfo).getDevice()) else io.reactivex.Single.just(o)
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun accept(o: Any) {
        when (kind) {
            2 -> loader.syncManager.delete((o as List<*>).map { (it as AudiobookChapter).id }, isChapter = true)
            3, 5 -> loader.syncManager.flush()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
