/*
 * Maps a pipeline value to a follow-up load for a fixed list of product ids, and the constructor
 * used fixes the mode. Mode 0 takes a list of images and loads the ids as episodes, audiobook
 * items or tracks by product type. It then maps the result with an ImageMapper built from those
 * images. Mode 1 takes a user and fetches the cached stream for this device and those ids.
 */
package app.sync2

import com.galraro.data.realm.model.ProductType
import com.galraro.data.stream.model.StreamType
import com.galraro.data.user.model.User
import app.helpers.ViewUtils as CommonExtensions
import app.device.info.DeviceInfo as DeviceIdentity
import io.realm.RealmList
import loaders.ProductLoader
import mappers.ImageMapper
import storage.LibraryStore

class ProductStreamMapper : io.reactivex.functions.Function<Any, Any> {

    val mode: Int
    val productType: ProductType?
    val helper: PlaybackDependencies
    val productList: RealmList<Int>

    /**
     * Sets mode 0. The type is non-null here, which the !! in apply relies on.
     */
    constructor(
        type: ProductType,
        deps: PlaybackDependencies,
        products: RealmList<Int>
    ) {
        this.mode = 0
        this.productType = type
        this.helper = deps
        this.productList = products
    }

    /**
     * Sets mode 1. A null type is allowed and falls through to StreamType.Music in apply.
     */
    constructor(deps: PlaybackDependencies, products: RealmList<Int>, type: ProductType?) {
        this.mode = 1
        this.helper = deps
        this.productList = products
        this.productType = type
    }

    override fun apply(input: Any): Any {
        when (this.mode) {
            0 -> {
                val productImages = input as List<*>
                val streamSource = this.productList
                val deps = this.helper

                val repo = when (this.productType!!) {
                    ProductType.PODCAST -> (deps.libraryRepository as LibraryStore).getEpisodes(streamSource)
                    ProductType.AUDIOBOOK -> CommonExtensions.callAsync(ProductLoader(streamSource, 24))
                    else -> (deps.libraryRepository as LibraryStore).getTracks(streamSource)
                }
                return repo.map(ImageMapper(productImages))
            }
            else -> {
                val userObj = input as User
                val deps = this.helper
                val repo = deps.streamRepository
                val devicesList = userObj.devices
                // Matches the stored device's unique id against the user's devices to get the id
                // sent with the stream request.
                val deviceId = CommonExtensions.findDeviceId((deps.store as DeviceIdentity).uniqueId, devicesList)

                val type = when (this.productType) {
                    ProductType.PODCAST -> StreamType.Podcast
                    ProductType.AUDIOBOOK -> StreamType.Audiobook
                    else -> StreamType.Music
                }
                return repo.fetchCachedStream(deviceId, this.productList, type)
            }
        }
    }
}
