/*
 * Maps values in RxJava chains, with one selector per transformation and a shared companion
 * instance for each selector from 0 to 29. The branches cover list checks that signal an empty
 * list, id extraction from tracks, episodes and products, in-place flag changes, and station
 * selection from zip results and history. Others map terms to a state event, and many discard the
 * input and return a new Any. Inputs are cast without checks, so each instance must sit after an
 * upstream that emits the type its branch expects.
 */
package app.sync2

import app.state.LoadState
import app.state.StateEvent
import com.galraro.data.artist.model.Artist
import com.galraro.data.live.LiveShowEmptyException
import com.galraro.data.page.model.Content
import com.galraro.data.podcast.model.Episode
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.station.model.Station
import com.galraro.data.terms.model.TermsAndConditions
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.response.RawLyricString
import com.galraro.data.util.ZipStatus

class TrackAndContentMapper(val selector: Int) : io.reactivex.functions.Function<Any, Any>
{
    override fun apply(subscriber: Any): Any
    {
        return when (selector) {
            0 ->
            {
                val list = subscriber as List<*>
                // Returns a Single rather than a value, so this branch belongs in a flatMap; an
                // empty list becomes an error Single with LiveShowEmptyException.
                if (list.isNotEmpty()) {
                    io.reactivex.Single.just(list)
                } else {
                    io.reactivex.Single.error(LiveShowEmptyException())
                }
            }

            1 ->
            {
                (subscriber as List<*>).isEmpty()
            }

            // Selectors 2, 7, 11, 15, 16, 17, 22 to 25 and 27 all ignore the input and emit a
            // fresh Any object per call.
            2 ->
            {
                Any()
            }

            // Only CRLF pairs change: "a\r\nb" becomes "a\nb", while a lone carriage return stays.
            3 ->
            {
                (subscriber as RawLyricString).raw.replace(
                    "\r\n", "\n",
                    ignoreCase = false
                )
            }

            // Keeps the ids of tracks whose allowStream is true, in input order; selector 28 does
            // the same.
            4 -> {
                (subscriber as List<Track>)
                    .filter { it.allowStream }
                    .map { it.id }
            }

            // require throws IllegalArgumentException with this message on an empty list;
            // selectors 20, 29 and the else branch check the same way.
            5 -> {
                val list = subscriber as List<*>
                require(list.isNotEmpty()) {
                    "no track id available for validation"
                }
                list
            }

            // Sets allowStream to false on each track object in place and returns a new list
            // holding those same objects; selector 21 does this for episodes.
            6 ->
            {
                (subscriber as List<Track>).map {
                    it.allowStream = false
                    it
                }
            }

            7 ->
            {
                Any()
            }

            8 ->
            {
                // Unlike the plain Any branches, this wraps a new Any in a Single for places that
                // expect one.
                io.reactivex.Single.just(Any())
            }

            9 -> {
                val artist = subscriber as Artist
                // Marks the artist's content as embedded only when content exists; a null content
                // leaves the artist unchanged.
                artist.content?.let { it.embedded = true }
                artist
            }

            10 -> {
                val content = subscriber as Content
                content.embedded = true
                content
            }

            11 -> {
                Any()
            }

            // Keeps zip results with data and no exception, then drops later stations with a
            // repeated id: [A id 1, error, A2 id 1, B id 2] gives [A, B].
            12 -> {
                (subscriber as Array<*>)
                    .filter {
                        val status = it as ZipStatus<Station>
                        status.exception == null && status.data != null
                    }
                    .map { (it as ZipStatus<Station>).data!! }
                    .distinctBy { it.id }
                    .toMutableList()
            }

            13 -> {
                // Wraps the list's first element as a ZipStatus with null as the second argument;
                // an empty list throws IndexOutOfBoundsException.
                ZipStatus(
                    (subscriber as List<*>)[0],
                    null
                )
            }

            // Picks the station-type history entry with the greatest lastPlayedDate, the first one
            // on a tie, and throws NoSuchElementException when there is none.
            14 -> {
                (subscriber as List<roProductHistory>)
                    .filter { it.productType == ProductType.STATION.value }
                    .maxByOrNull { it.lastPlayedDate }
                    ?: throw NoSuchElementException("no last played station")
            }

            15 -> {
                Any()
            }

            16 -> {
                Any()
            }

            17 -> {
                Any()
            }

            // Concatenates every product's trackProductIds in product order, keeping duplicates.
            18 -> {
                (subscriber as List<roProduct>)
                    .map { it.trackProductIds }
                    .flatten()
            }

            // allowStream != false keeps episodes where it is true or null, unlike track selector
            // 4, which needs true.
            19 -> {
                (subscriber as List<Episode>)
                    .filter { it.allowStream != false }
                    .map { it.id }
            }

            20 -> {
                val list = subscriber as List<*>
                require(list.isNotEmpty()) {
                    "no episode id available for validation"
                }
                list
            }

            21 -> {
                (subscriber as List<Episode>).map {
                    it.allowStream = false
                    it
                }
            }

            22 -> {
                Any()
            }

            23 -> {
                Any()
            }

            24 -> {
                Any()
            }

            25 -> {
                Any()
            }

            26 -> {
                val conditions = subscriber as TermsAndConditions
                // Only terms that are not the latest and carry a value give a PENDING event with
                // that value; anything else is ACCEPTED with null.
                if (!conditions.isLatest && conditions.terms.value != null) {
                    StateEvent(LoadState.PENDING, conditions.terms.value)
                } else {
                    StateEvent(LoadState.ACCEPTED, null)
                }
            }

            27 ->
            {
                Any()
            }

            28 -> {
                (subscriber as List<Track>)
                    .filter { it.allowStream }
                    .map { it.id }
            }

            29 -> {
                val list = subscriber as List<*>
                require(list.isNotEmpty()) {
                    "no track id available for validation"
                }
                list
            }

            else -> {
                val list = subscriber as List<*>
                require(list.isNotEmpty()) {
                    "no track id available for validation"
                }
                list
            }
        }
    }

    /**
     * Selectors above 29 reach the else branch only through a new instance, since the shared ones
     * stop at 29.
     */
    companion object
    {
        val NON_EMPTY_OR_ERROR = TrackAndContentMapper(0)

        val IS_EMPTY = TrackAndContentMapper(1)

        val NEW_EMPTY_RESULT = TrackAndContentMapper(2)

        val LYRICS_NORMALIZER = TrackAndContentMapper(3)

        val STREAMABLE_TRACK_IDS = TrackAndContentMapper(4)

        val VALIDATE_TRACK_IDS = TrackAndContentMapper(5)

        val DISABLE_TRACK_STREAM = TrackAndContentMapper(6)

        val USER_TO_EMPTY = TrackAndContentMapper(7)

        val ERROR_TO_EMPTY = TrackAndContentMapper(8)

        val EMBEDDED_ARTIST = TrackAndContentMapper(9)

        val EMBEDDED_CONTENT = TrackAndContentMapper(10)

        val EMPTY_FROM_HOLDER = TrackAndContentMapper(11)

        val UNIQUE_STATIONS = TrackAndContentMapper(12)

        val ZIP_STATUS_TO_DATA = TrackAndContentMapper(13)

        val LAST_PLAYED_STATION = TrackAndContentMapper(14)

        val EMPTY_FROM_LIST = TrackAndContentMapper(15)

        val EMPTY_FROM_LIST_B = TrackAndContentMapper(16)

        val EMPTY_FROM_LIST_C = TrackAndContentMapper(17)

        val PRODUCT_TRACK_IDS = TrackAndContentMapper(18)

        val EPISODE_IDS = TrackAndContentMapper(19)

        val VALIDATE_EPISODE_IDS = TrackAndContentMapper(20)

        val DISABLE_EPISODE_STREAM = TrackAndContentMapper(21)

        val EMPTY_FROM_LIST_D = TrackAndContentMapper(22)

        val EMPTY_FROM_LIST_E = TrackAndContentMapper(23)

        val EMPTY_FROM_LIST_F = TrackAndContentMapper(24)

        val EMPTY_FROM_USER_B = TrackAndContentMapper(25)

        val TERMS_TO_PENDING_STATE = TrackAndContentMapper(26)

        val EMPTY_FROM_LIST_G = TrackAndContentMapper(27)

        val STREAMABLE_TRACK_IDS_B = TrackAndContentMapper(28)

        val VALIDATE_TRACK_IDS_B = TrackAndContentMapper(29)
    }
}
