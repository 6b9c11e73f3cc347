/*
 * Converts values inside reactive chains, with caseIndex choosing the branch that each apply call
 * runs. Six branches turn stored play-history rows of one product type into the list built by
 * productHistory, and two do the same for track rows via trackProductHistory. Other branches pull
 * single values from users, terms, votes and media items, or ignore the input and return a
 * constant. The companion holds one shared instance per index, plus one alias.
 */
package app.sync2

import io.reactivex.functions.Function
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import app.helpers.CommonHelpers
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.page.model.Content
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.realm.model.roTrackProductHistory
import com.galraro.data.station.model.Station
import com.galraro.data.station.model.StationVote
import com.galraro.data.terms.model.TermsAndConditions
import com.galraro.data.user.model.User
class ProductHistoryMapper(@JvmField val caseIndex: Int) : Function<Any?, Any?> {
    // caseIndex selects which mapping this instance applies
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        return when (caseIndex) {
            29 -> (input as User).userId
            // Reads only the first vote; an empty list throws NoSuchElementException.
            28 -> (input as List<*>).first().let { (it as StationVote).vote }
            27 -> (input as Content).apply { embedded = true }
            // A null image becomes an empty string, so the list always has exactly one element.
            26 -> listOf((input as Audiobook).image.orEmpty())
            25 -> listOf((input as Podcast).image.orEmpty())
            // Gives one entry per cover image, with each null value replaced by an empty string.
            24 -> (input as Playlist).coverImage.map { it.value.orEmpty() }
            23 -> (input as Station).coverImage.map { it.value.orEmpty() }
            // Unlike the audiobook and podcast cases, the image is not defaulted here.
            22 -> listOf((input as Album).primaryRelease.image)
            // A null terms value throws NullPointerException here, while case 18 throws
            // IllegalStateException with a message.
            21 -> (input as TermsAndConditions).terms.value!!
            // Gives true for an empty list and false otherwise; a non-list input throws
            // ClassCastException.
            20 -> (input as List<*>).isEmpty()
            19 -> Any()
            18 -> (input as TermsAndConditions).terms.value ?: error("terms is null")
            17 -> Any()
            16 -> (input as roProduct).trackProductIds
            // Cases 14 and 15 ignore the input and report a successful device login.
            15 -> LoginStatus(ResultCode.DEVICE_LOGIN_SUCCESS)
            14 -> LoginStatus(ResultCode.DEVICE_LOGIN_SUCCESS)
            // The cast still rejects non-Boolean input, but the result is true even for false.
            13 -> (input as Boolean).let { true }
            12 -> (input as Boolean).let { true }
            // Keeps the pair's first element, which must be an AuthenticationToken, and drops the
            // second.
            11 -> ((input as Pair<*, *>).first as AuthenticationToken)
            // A null id throws IllegalStateException, which fails the chain instead of passing
            // null on.
            10 -> (input as User).usercentricsControllerId ?: error("User centrics controller iD is null")
            9 -> Any()
            8 -> Any()
            // Cases 6 and 7 are identical.
            7 -> (input as List<roTrackProductHistory>).trackProductHistory()
            6 -> (input as List<roTrackProductHistory>).trackProductHistory()
            // Cases 0 to 5 differ only in the ProductType they keep, and the kept rows stay in
            // order. For example, rows [album A, station S, album B] give A then B for case 0.
            5 -> (input as List<roProductHistory>)
                    .filter { it.productType == ProductType.STATION.value }.productHistory()
            4 -> (input as List<roProductHistory>)
                    .filter { it.productType == ProductType.PODCAST.value }.productHistory()
            3 -> (input as List<roProductHistory>)
                    .filter { it.productType == ProductType.PLAYLIST.value }.productHistory()
            2 -> (input as List<roProductHistory>)
                    .filter { it.productType == ProductType.AUDIOBOOK.value }.productHistory()
            1 -> (input as List<roProductHistory>)
                    .filter { it.productType == ProductType.ARTIST.value }.productHistory()
            0 -> (input as List<roProductHistory>)
                    .filter { it.productType == ProductType.ALBUM.value }.productHistory()
            else -> (input as User).userId
        }
    }

    /**
     * Instances carry only caseIndex, so each one can be shared by any number of chains.
     */
    companion object {
        @JvmField val albumHistory = ProductHistoryMapper(0)
        @JvmField val artistHistory = ProductHistoryMapper(1)
        @JvmField val audiobookHistory = ProductHistoryMapper(2)
        @JvmField val playlistHistory = ProductHistoryMapper(3)
        @JvmField val podcastHistory = ProductHistoryMapper(4)
        @JvmField val stationHistory = ProductHistoryMapper(5)
        @JvmField val trackProductHistory = ProductHistoryMapper(6)
        @JvmField val trackProductHistoryAlt = ProductHistoryMapper(7)
        @JvmField val userAcknowledged = ProductHistoryMapper(8)
        @JvmField val userAcknowledgedAlt = ProductHistoryMapper(9)
        @JvmField val usercentricsControllerId = ProductHistoryMapper(10)
        /** The signed-in user's consent controller id, as the settings page's consent row maps the fetched user. */
        @JvmField val USER_MAPPER = usercentricsControllerId
        @JvmField val authenticationToken = ProductHistoryMapper(11)
        @JvmField val alwaysTrueBoolean = ProductHistoryMapper(12)
        @JvmField val alwaysTrueBooleanAlt = ProductHistoryMapper(13)
        @JvmField val deviceLoginSuccess = ProductHistoryMapper(14)
        @JvmField val deviceLoginSuccessAlt = ProductHistoryMapper(15)
        @JvmField val trackProductIds = ProductHistoryMapper(16)
        @JvmField val emptyObjectFromAuth = ProductHistoryMapper(17)
        @JvmField val termsText = ProductHistoryMapper(18)
        @JvmField val emptyObjectFromUser = ProductHistoryMapper(19)
        @JvmField val listIsEmpty = ProductHistoryMapper(20)
        @JvmField val termsTextNonNull = ProductHistoryMapper(21)
        @JvmField val albumImageUrls = ProductHistoryMapper(22)
        @JvmField val stationCoverImages = ProductHistoryMapper(23)
        @JvmField val playlistCoverImages = ProductHistoryMapper(24)
        @JvmField val podcastImage = ProductHistoryMapper(25)
        @JvmField val audiobookImage = ProductHistoryMapper(26)
        @JvmField val contentEmbedded = ProductHistoryMapper(27)
        @JvmField val firstStationVote = ProductHistoryMapper(28)
        @JvmField val userId = ProductHistoryMapper(29)
    }
}

// Collects each entry's product id and last played date into a new list.
private fun List<roProductHistory>.productHistory(): ArrayList<Any?> {
    // The list is sized to the entry count. CommonHelpers.addProductAndDate decides what goes in
    // for each entry and is called once per entry, in list order.
    val result = ArrayList<Any?>(size)
    for (history in this) {
        CommonHelpers.addProductAndDate(history.productId, history.lastPlayedDate, result)
    }
    return result
}

// Collects each entry's track product id and last played date into a new list.
private fun List<roTrackProductHistory>.trackProductHistory(): ArrayList<Any?> {
    val result = ArrayList<Any?>(size)
    for (history in this) {
        // Same as productHistory, but reads trackProductId from the track rows.
        CommonHelpers.addProductAndDate(history.trackProductId, history.lastPlayedDate, result)
    }
    return result
}
