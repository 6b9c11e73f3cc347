package app.sync2

import com.galraro.data.realm.model.roProduct
import com.galraro.data.track.model.Track
import com.galraro.data.podcast.model.Episode

/**
 * The maps of StartupLoader's loads: each load ends by naming its result with its tag (the
 * other *_RESULT constants map any value to themselves); the library's tracks become their ids, as a
 * list the batched track fetch takes, the cached podcast products become their product ids (their
 * stored episodes each once, in id order), and the
 * current user's terms become a StateEvent.
 */
enum class LoaderResults : io.reactivex.functions.Function<Any, Any> {
    ALBUMS_RESULT, AUDIOBOOKS_RESULT, PODCAST_DETAILS_RESULT, PLAYLISTS_RESULT, PODCASTS_RESULT, STATIONS_RESULT,
    PRODUCT_RESULT, CURRENT_USER_RESULT, LIBRARY_RESULT,
    LIBRARY_ITEMS, LIBRARY_ITEM_LIST, PODCAST_PRODUCTS, PODCAST_ITEMS, PODCAST_ITEM_LIST, PODCAST_EPISODES;

    override fun apply(o: Any): Any = when (this) {
        LIBRARY_ITEMS -> (o as List<*>).map { (it as Track).id }
        LIBRARY_ITEM_LIST -> (o as List<*>).toMutableList()
        PODCAST_PRODUCTS -> (o as List<*>).map { (it as roProduct).productId }
        PODCAST_ITEMS -> (o as List<*>).distinctBy { (it as Episode).id }
        PODCAST_ITEM_LIST -> (o as List<*>).toMutableList()
        PODCAST_EPISODES -> (o as List<*>).sortedBy { (it as Episode).id }.toMutableList()
        // The current user's terms (loadCurrentUser) become the landing's terms state: pending while newer terms wait.
        CURRENT_USER_RESULT -> TrackAndContentMapper.TERMS_TO_PENDING_STATE.apply(o)
        else -> this
    }
}
