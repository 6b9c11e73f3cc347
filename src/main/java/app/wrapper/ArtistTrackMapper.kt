/*
 * Routes calls through one class that implements a consumer and a function interface, where the
 * tag passed to the constructor picks how the captured value and the call argument are cast and
 * used. The accept path either updates the loading view of a player presenter or hands a user to a
 * repository. The apply path either returns a value directly or starts a repository lookup and
 * maps its result. The captured value's type must match the tag, or the cast fails with a
 * ClassCastException.
 */
package app.wrapper

import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.accessibility.AccessibilityNodeInfo
import app.diskcache.PruneWorker
import app.dispatch3.UserFetcher
import app.functional.BinaryOperation
import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.dispatch.ArtistNavigation
import runnables.DelayedAction
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.network.DownloadedBitmap.Status as DownloadStatus
import app.network3.DownloadedBitmap
import app.library.queries.FixedListFunction
import app.library.queries.RealmCache
import history.HistoryQueries
import app.sync2.LoginDependencies
import app.sync2.RecentPlaylistMapper as PlaybackCallback
import app.sync2.PlaybackPolicy
import app.sync2.PlayerRepositories
import app.sync2.ProductFacade
import app.sync2.ProductListModel
import app.sync2.ProviderHolder
import app.sync2.RepositoryContainer
import app.sync2.ResultMapper
import app.sync2.UrlTemplateResolver
import app.sync2.UserHolder
import app.sync2.UserSessionHolder
import app.videoplayer.VideoPlayerPresenter
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.page.PageCache
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import player.presenter.ExpandedPlayerPresenter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URL
import kotlin.math.min
import androidx.core.content.ContextCompat

// Shared implementation of several small interfaces; [tag] selects the behaviour.
class ArtistTrackMapper(@JvmField val value: Any?, @JvmField val tag: Int) :
        ValueConsumer,
        ThrowingFunction {

    /**
     * Tag 6 ignores ctx. Every other tag falls into the else branch, so value must be a
     * UserSessionHolder and ctx a User.
     */
    override fun accept(ctx:Any?) {
        when (tag) {
            6 -> {
                (value as ExpandedPlayerPresenter).view.showLoadingState()
            }
            else -> {
                // The session holder's gateway is cast to UserRepository before updateUser is
                // called, so any other gateway type fails here.
                val it = value as UserSessionHolder
                (it.gateway as UserRepository).updateUser(ctx as User)
            }
        }
    }

    /**
     * Each tag expects its own value and ctx types. An unlisted tag throws
     * IllegalArgumentException with the tag as its message; tag 7, for example, gives "7".
     */
    override fun apply(ctx:Any?):Any? = when(tag) {
            13 -> {
                // The captured audiobook is returned as it is, and ctx is not read.
                val it = value as Audiobook
                it
            }
            14 -> {
                val it = value as AudiobookRepository
                // The same audiobook list is both saved through the cache and passed to
                // FixedListFunction with tag 5, which maps the save result.
                @Suppress("UNCHECKED_CAST") val audiobooks:List<Audiobook> = ctx as List<Audiobook>

                (it.api as RealmCache).saveAudiobooks(audiobooks).map(FixedListFunction(5, audiobooks))
            }
            20 -> {
                val dependencies = value as ProviderHolder
                // The pair's list and boolean are passed to ArtistNavigation with tag 10 after the
                // user is fetched with false and 3.
                @Suppress("UNCHECKED_CAST") val carouselResponse:Pair<List<*>, Boolean> = ctx as Pair<List<*>, Boolean>
                UserFetcher.fetchUser(dependencies.userRepository, false, 3).map(ArtistNavigation(carouselResponse.first, carouselResponse.second, 10))
            }
            21 -> {
                val it = value as RepositoryContainer
                // The ids are returned unchanged.
                @Suppress("UNCHECKED_CAST") val itemIds:List<Int> = ctx as List<Int>
                it.ads
                itemIds
            }
            // The content page's album load: the album's audio tracks, paired with the album.
            25 -> {
                val it = value as RepositoryContainer
                // Tracks are requested by the album's primary release id, not by the album itself.
                val album = ctx as com.galraro.data.album.model.Album
                it.albums.getTracks(album.primaryRelease.id, com.galraro.data.track.model.request.TrackRequestType.AUDIO)
                    .map(app.sync2.AlbumSectionMapper(album, 2))
            }
            26 -> {
                val it = value as ProductFacade
                val user = ctx as User
                // The recent-product results are mapped to playlist history dates before they are
                // passed on together with the facade and the user.
                val historyDates = HistoryQueries.recentProducts(it.productRepository)
                    .map(ResultMapper.PLAYLIST_HISTORY_DATES_SECOND)
                ad.j(historyDates, PlaybackCallback(8, it, user), 0)

            }
            27 -> {
                val it = value as ProductListModel
                val repo = it.audiobookRepository
                @Suppress("UNCHECKED_CAST") val audiobookReadHistories: List<roAudiobookReadHistory> = ctx as List<roAudiobookReadHistory>
                // Only the first 20 entries are kept, in the order received; a list of 5 keeps all
                // 5, and an empty list gives an empty id list.
                val sortedHistories: List<roAudiobookReadHistory> = audiobookReadHistories
                    .take(20)
                // The ids keep the order of the histories, and duplicate ids are not removed.
                val ids: List<Int> = sortedHistories.map { it.audiobookId }

                (repo as RealmCache).getAudiobooksByIds(ids)
            }
            else -> throw IllegalArgumentException(tag.toString())
        }

}
