/*
 * Gathers many small mapping steps for reactive chains into one Function, where apiID picks the
 * branch and the companion object holds one shared instance per branch. Several branches turn
 * Realm product or history rows into a flat result list by calling CommonHelpers.addProductAndDate
 * with each row's id and date. Others read a field of a User or roProduct, filter shows against
 * the current time, or wrap a show list in a Single. Inputs are cast without checks, so a value of
 * the wrong type throws ClassCastException.
 */
package app.sync2

import app.helpers.CommonHelpers
import com.galraro.data.live.LiveShowEmptyException
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User
import mappers.EnumEntriesFactory
import support.DataHelpers

/**
 * Stateless mapping functions, selected by [apiID].
 */
class ProductMapper(
    @JvmField val apiID: Int,
) : io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Any apiID above 28 takes the else branch, which works like branch 19: a non-empty list
     * becomes Single.just and an empty one becomes Single.error.
     */
    override fun apply(obj: Any?): Any? = when (apiID) {
        0 -> {
            // Each history adds its trackProductId and lastPlayedDate to result through CommonHelpers.addProductAndDate, so
            // the result keeps input order. An empty list yields an empty list.
            val histories = obj as MutableList<roTrackProductHistory>
            val result = ArrayList<Any?>(histories.size)
            for (history in histories) {
                CommonHelpers.addProductAndDate(history.trackProductId, history.lastPlayedDate, result)
            }
            result
        }
        1 -> (obj as User).audioQuality
        2 -> (obj as roProduct).trackProductIds
        3 -> {
            obj as Pair<*, *>
            Any()
        }
        4 -> {
            obj as User
            Any()
        }
        5 -> {
            obj as User
            Any()
        }
        6 -> {
            obj as User
            true
        }
        7 -> false
        8 -> false
        9 -> {
            obj as User
            true
        }
        10 -> {
            obj as User
            false
        }
        11 -> {
            obj as User
            false
        }
        12 -> {
            obj as User
            false
        }
        13 -> false
        14 -> {
            obj as User
            Any()
        }
        // Like branch 2, this returns the row's trackProductIds property unchanged.
        15 -> (obj as roProduct).trackProductIds
        16 -> {
            obj as Pair<*, *>
            Any()
        }
        17 -> obj as Product
        // The current time is read on each apply, so the same list can give a different result on
        // a later call; DataHelpers.getActiveShowsFiltered decides which shows pass.
        18 -> DataHelpers.getActiveShowsFiltered(obj as List<Nothing>, System.currentTimeMillis())
        19 -> {
            val shows = obj as List<*>
            // An empty list becomes a failed Single carrying LiveShowEmptyException rather
            // than an empty success, so downstream code always receives at least one show.
            if (shows.isNotEmpty()) io.reactivex.Single.just(shows) else io.reactivex.Single.error(LiveShowEmptyException())
        }
        20 -> {
            // Branches 20, 21, 24, 25 and 26 run this same loop over roProduct rows, passing
            // productId and addedDate. For rows [A, B], the helper is called for A and then B, and
            // both calls write into the one result list.
            val products = obj as MutableList<roProduct>
            val result = ArrayList<Any?>(products.size)
            for (product in products) {
                CommonHelpers.addProductAndDate(product.productId, product.addedDate, result)
            }
            result
        }
        21 -> {
            val products = obj as MutableList<roProduct>
            val result = ArrayList<Any?>(products.size)
            for (product in products) {
                CommonHelpers.addProductAndDate(product.productId, product.addedDate, result)
            }
            result
        }
        22 -> EnumEntriesFactory.toModel(obj as roProduct)
        // Sums track durations in list order. For example, durations 180 and 240 give 420, and an
        // empty list sums to zero.
        23 -> (obj as MutableList<Track>).map { it.duration }.sum()
        24 -> {
            val products = obj as MutableList<roProduct>
            val result = ArrayList<Any?>(products.size)
            for (product in products) {
                CommonHelpers.addProductAndDate(product.productId, product.addedDate, result)
            }
            result
        }
        25 -> {
            val products = obj as MutableList<roProduct>
            val result = ArrayList<Any?>(products.size)
            for (product in products) {
                CommonHelpers.addProductAndDate(product.productId, product.addedDate, result)
            }
            result
        }
        26 -> {
            val products = obj as MutableList<roProduct>
            val result = ArrayList<Any?>(products.size)
            for (product in products) {
                CommonHelpers.addProductAndDate(product.productId, product.addedDate, result)
            }
            result
        }
        27 -> {
            // Only histories whose productType equals ProductType.STATION.value reach the loop, so
            // with three rows of which one is a station, addProductAndDate runs once. Unlike
            // branch 0, each row passes productId rather than trackProductId.
            val stations = (obj as MutableList<roProductHistory>)
                .filter { it.productType == ProductType.STATION.value }
            val result = ArrayList<Any?>(stations.size)
            for (history in stations) {
                CommonHelpers.addProductAndDate(history.productId, history.lastPlayedDate, result)
            }
            result
        }
        // Follows the pattern of branch 18 but goes through DataHelpers.getShowsFiltered, again
        // with the time read at the moment of the call.
        28 -> DataHelpers.getShowsFiltered(obj as List<Nothing>, System.currentTimeMillis())
        else -> {
            val shows = obj as List<*>
            if (shows.isNotEmpty()) io.reactivex.Single.just(shows) else io.reactivex.Single.error(LiveShowEmptyException())
        }
    }

    /**
     * Each constant wraps one apiID, so callers share these instances instead of building new
     * mappers. Sharing works because apply reads nothing but apiID.
     */
    companion object {
        @JvmField val trackHistoryIds = ProductMapper(0)
        @JvmField val userAudioQuality = ProductMapper(1)
        @JvmField val productTrackIds = ProductMapper(2)
        @JvmField val consumedPlaylistResult = ProductMapper(3)
        @JvmField val userConsumed = ProductMapper(4)
        @JvmField val userPassthrough = ProductMapper(5)
        @JvmField val userValidFlag = ProductMapper(6)
        @JvmField val objectFlagFalse = ProductMapper(7)
        @JvmField val objectFlagFalseAlt = ProductMapper(8)
        @JvmField val userFlagTrue2 = ProductMapper(9)
        @JvmField val userFlagFalseA = ProductMapper(10)
        @JvmField val userFlagFalseB = ProductMapper(11)
        @JvmField val userFlagFalseC = ProductMapper(12)
        @JvmField val objectFlagFalseB = ProductMapper(13)
        @JvmField val userNewObject = ProductMapper(14)
        @JvmField val productTrackIds2 = ProductMapper(15)
        @JvmField val handlerNewObject = ProductMapper(16)
        @JvmField val productCast = ProductMapper(17)
        @JvmField val activeSinceNow = ProductMapper(18)
        @JvmField val nonEmptyLiveShow = ProductMapper(19)
        @JvmField val productIdAdded = ProductMapper(20)
        @JvmField val productIdAdded2 = ProductMapper(21)
        @JvmField val productToStationId = ProductMapper(22)
        @JvmField val trackDurationSum = ProductMapper(23)
        @JvmField val productIdAdded3 = ProductMapper(24)
        @JvmField val productIdAdded4 = ProductMapper(25)
        @JvmField val productIdAdded5 = ProductMapper(26)
        @JvmField val stationTypeHistory = ProductMapper(27)
        @JvmField val activeSinceNow2 = ProductMapper(28)
        @JvmField val nonEmptyLiveShow2 = ProductMapper(29)
    }
}
