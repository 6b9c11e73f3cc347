/*
 * Routes Rx callbacks by kind, and only apply handles any kinds, 4 and 9. Every other kind, and
 * every call to accept or get, throws IllegalArgumentException with the kind as its message. Kind
 * 4 loads audiobooks by the ids in a list of pairs and combines them with those pairs. Kind 9
 * feeds the user's recent product history, together with a RecentPlaylistMapper, to ad.j.
 */
package app.sync2

import app.sync2.ProductOrderMapper as UserSyncHolder
import android.app.Service
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Window
import app.album.presenter.AlbumPresenter
import com.google.android.exoplayer2.ExoPlaybackException
import com.galraro.data.player.PlayerNonFatalException
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.roProduct
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.tpauthentication.model.response.EmailVerification
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import app.library.queries.RealmCache as LibraryRepositoryImpl
import app.sync2.ContentBinding as AddedItemsHolder
import app.helpers.ViewUtils
import java.security.Provider
import app.launcher.AppLog

// Shared callback whose behaviour is selected by [kind].
class Dispatcher2(target: Any?, kind: Int) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, javax.inject.Provider<Any?> {

    val kind: Int = kind
    val target: Any? = target

    override fun accept(value: Any?) {
        when (this.kind) {
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    override fun apply(value: Any?): Any? {
        return when (this.kind) {
            4 -> {
                // The cast is unchecked, so a list of a different element type fails only when a
                // pair's first value is read as a Number.
                val addDateList = value as List<Pair<*, *>>
                val holder = this.target as AddedItemsHolder
                // The same addDateList goes both to UserSyncHolder.mapProductsInOrder and to
                // DatedProducts.withDates. The result is the repository call mapped lazily, not a
                // finished list.
                val libraryRepository = holder.contentRepository
                // ids keeps the list's order, one entry per pair with duplicates included, so
                // pairs (12, d1), (7, d2) give [12, 7].
                val ids = ArrayList<Int>(addDateList.size)
                for (pair in addDateList) {
                    // The first value of each pair must be a Number, or the cast throws
                    // ClassCastException.
                    ids.add((pair.first as Number).toInt())
                }
                (libraryRepository as LibraryRepositoryImpl).getAudiobooksByIds(ids).map { DatedProducts.withDates(UserSyncHolder.mapProductsInOrder(null, it, addDateList), addDateList) }
            }

            9 -> {
                val user = value as User
                val holder = this.target as UserSyncHolder
                // Recent products from holder.historyStore pass through
                // ProductHistoryMapper.playlistHistory before reaching ad.j.
                val source = history.HistoryQueries.recentProducts(holder.historyStore).map(ProductHistoryMapper.playlistHistory)
                // The mapper captures kind 13, the holder and this user, so each call builds one
                // bound to the emitted user.
                val mapper = RecentPlaylistMapper(13, holder, user)
                ad.j(source, mapper, 0)
            }

            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    /**
     * No kind is handled here, so get always throws.
     */
    override fun get(): Any? {
        return when (this.kind) {
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

}
