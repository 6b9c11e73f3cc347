package app.sync2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import app.library.queries.RealmCache
import com.galraro.data.user.model.User
import history.HistoryQueries
import javax.inject.Provider

/**
 * The application graph's provider of the app's media session (a module and the context provider).
 *
 * The same class is a chain step (built with an owner and a kind): kind 0, the settings' remove-downloads
 * confirm: the store write that CallbackDispatcher 14 hands on (deleting the stored products) runs in a
 * Realm transaction; kind 2, the
 * product list header's playlist side: the signed-in user's recently played playlists (the play
 * history's playlist entries, loaded as RecentPlaylistMapper 8 marks them), as ArtistTrackMapper 26
 * does for the footer; kind 3, the my-music recent videos: the stored tracks of the played (track
 * id, last play) pairs that are videos, latest first, each paired with its last play (the my-music
 * combiner merges the recent lists by it).
 */
class DialogPresenter private constructor(
    @JvmField val module: Any?,
    @JvmField val context: Provider<*>?,
    @JvmField val kind: Int
) : Provider<Any?>, io.reactivex.functions.Function<Any, Any> {

    constructor(module: Any?, context: Provider<*>) : this(module, context, -1)

    constructor(owner: Any?, kind: Int) : this(owner, null, kind)

    /** The session's transport controls and media buttons (Android Auto's among them) go to the music service, on the main thread. */
    override fun get(): Any? = (context!!.get() as Context).let {
        MediaSessionCompat(it, "TunedApplication").apply { setCallback(app.core.MediaButtonCallback(it), Handler(Looper.getMainLooper())) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = when (kind) {
        0 -> app.helpers.singleOf(value as (io.realm.Realm) -> Any?)
        2 -> {
            val facade = module as ProductFacade
            val user = value as User
            val playlistDates = HistoryQueries.recentProducts(facade.productRepository)
                .map(ResultMapper.PLAYLIST_HISTORY_DATES)
            ad.j(playlistDates, RecentPlaylistMapper(8, facade, user), 0)
        }
        3 -> {
            val pairs = value as List<Pair<Int, Long>>
            val store = (module as ProductListModel).contentRepository as RealmCache
            store.getTracksByIds(pairs.map { it.first }).map { tracks ->
                DatedProducts.withDates(ProductOrderMapper.mapProductsInOrderWithCallback(tracks.filter { it.isVideo }, pairs, null), pairs)
            }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
