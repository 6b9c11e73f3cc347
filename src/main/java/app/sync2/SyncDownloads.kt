package app.sync2

import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.library.queries.RealmCache
import app.storage2.MediaFileCache
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.stream.model.StreamProvider
import com.galraro.data.stream.model.StreamType
import com.galraro.data.user.model.User
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList
import okhttp3.Request
import java.io.File
import java.util.UUID

// The sync service's download steps (ProductSyncManager's syncFacade): one track at a time through
// the stream API and the media asset loader, and the product's images once all its tracks are in.

/** The stream type a product's items are requested as; any type not listed streams as music. */
private fun streamTypeOf(type: ProductType?) = when (type) {
    ProductType.PODCAST -> StreamType.Podcast
    ProductType.AUDIOBOOK -> StreamType.Audiobook
    else -> StreamType.Music
}

/**
 * Downloads one track (episode, chapter): its stream url is requested for this device under a
 * new session, and the media asset loader writes it, encrypted, to the path the media cache gives
 * new media of that kind. Emits the loader's progress and completes when the file is written.
 */
@Suppress("UNCHECKED_CAST")
fun PlaybackDependencies.downloadTrack(trackId: Int, type: ProductType?): Observable<Any> {
    val isPodcastEpisode = type == ProductType.PODCAST
    val isAudiobookChapter = type == ProductType.AUDIOBOOK
    val asset = UserFetcher.fetchUser(gateway, false, 3).flatMap { user: User ->
        val deviceId = ViewUtils.findDeviceId(store.currentDevice(), user.devices)
        streamSource.requestStream(deviceId, trackId, UUID.randomUUID().toString(),
            streamTypeOf(type), StreamProvider.TUNED) as Single<MediaAsset>
    }
    return asset.flatMapObservable { mediaAsset: MediaAsset ->
        mediaAsset.cachePath = lyricsSource.mediaPath(trackId, isPodcastEpisode, isAudiobookChapter)
        catalogSource.prepareAsset(mediaAsset) as Observable<Any>
    }.subscribeOn(Schedulers.io())
}

/** Tells the stream API, for this device, which of the product's tracks are being downloaded. */
fun PlaybackDependencies.preProcessStreamUrls(trackIds: RealmList<Int>, type: ProductType?): Single<Any> =
    ad.j(UserFetcher.fetchUser(gateway, false, 3), ProductStreamMapper(this, trackIds, type), 0)

/**
 * The songs product (-22) never becomes fully downloaded, as it keeps growing; its downloaded
 * track ids are stored under it, stamped as synced now.
 */
fun PlaybackDependencies.getByIndefiniteIds(trackIds: List<Int>): Single<Boolean> =
    (libraryRepository as RealmCache).saveProduct(-22, ProductType.SONGS.value, trackIds, System.currentTimeMillis())

/**
 * Keeps the images of a downloaded product for offline use: the product's own image and its
 * items' images are written to the media cache's images dir under their md5 names, each one only
 * if no copy is stored yet. Emits the urls written.
 */
fun PlaybackDependencies.observeProductImage(type: ProductType, productId: Int, trackIds: RealmList<Int>): Single<List<String>> {
    val cache = libraryRepository as RealmCache
    val product: Single<out Product>? = when (type) {
        ProductType.ALBUM -> cache.getAlbumById(productId)
        ProductType.PLAYLIST -> cache.getPlaylistById(productId)
        ProductType.STATION -> cache.getStationById(productId)
        ProductType.PODCAST -> cache.getPodcastById(productId)
        ProductType.AUDIOBOOK -> cache.getAudiobookById(productId)
        // The songs product has no image of its own, only its tracks'.
        else -> null
    }
    val productImages: Single<List<String>> = product?.map { listOfNotNull(it.getProductImage(lyricsSource.context)) }
        ?: Single.just(emptyList())
    // The images are fetched on the io scheduler, off the thread the sync steps run on.
    return ad.j(productImages, ProductStreamMapper(type, this, trackIds), 0)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { urls: Any -> (urls as List<*>).filterIsInstance<String>().distinct().filter { saveImage(lyricsSource, it) } }
}

/** Writes the image at [url] to the images dir; false when a copy is already stored. */
private fun PlaybackDependencies.saveImage(fileCache: MediaFileCache, url: String): Boolean {
    if (fileCache.findImagePath(url) != null) {
        return false
    }
    val file = File(fileCache.imagesDir, MediaFileCache.toMd5FileName(url, false))
    catalogSource.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        val body = response.body
        if (!response.isSuccessful || body == null) {
            return false
        }
        val part = File(file.path + ".part")
        try {
            body.byteStream().use { input -> part.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            part.delete()
            throw e
        }
        if (!part.renameTo(file)) {
            part.delete()
            return false
        }
    }
    return true
}
