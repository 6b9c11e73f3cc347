/*
 * Turns one object into several RxJava callbacks and an injection provider, where the
 * constructor's kind picks which body runs and target is cast to the type that body needs. A wrong
 * pairing of kind and target fails with a ClassCastException only when the callback runs. accept
 * reacts to a subscription by changing views. apply turns an upstream value into a list or a
 * further stream from a repository. get supplies an OkHttp builder.
 */
package app.sync2

import app.sync2.ProductFacade as LibrarySyncHelper
import app.sync2.SettingsFacade as AnalyticsContextHolder
import android.text.TextUtils
import android.webkit.WebView
import actions.ActionDispatcher
import app.album.presenter.AlbumPresenter
import app.support.UtilityHub
import app.library.queries.RealmCache as ContentRepositoryImpl
import auth.status.LoginStatus as LoginResult
import auth.status.SubscriptionState as LoginStatus
import alarm2.EditAlarmPresenter
import app.profile.presenter.ProfilePresenter
import ads.DialogHolder
import app.ui.FrameClickHandler
import app.dispatch3.UserFetcher
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.ProductType
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.alarm.view.EditAlarmActivity
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.profile.view.ProfileActivity
import io.realm.RealmList
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

// kind selects which callback body this instance runs; target is the object that body works on
class CallbackDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?>, javax.inject.Provider<Any?> {
    /**
     * Only kind 26 has its own body. Every other kind, including kinds used only by apply, runs
     * the profile branch. The Disposable is cast but not used.
     */
    override fun accept(o2: Any?) {
        when (kind) {
            26 -> {
                o2 as io.reactivex.disposables.Disposable
                // A null view is reported as an uninitialized lateinit property, so callers see
                // the same error as a direct lateinit read.
                val fragment = (target as EditAlarmPresenter).view as EditAlarmActivity?
                    ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                FrameClickHandler.show(fragment.binding.progressBar, null)
                FrameClickHandler.hide(fragment.binding.recyclerList, null)
            }
            else -> {
                o2 as io.reactivex.disposables.Disposable
                val activity: ProfileActivity = (target as ProfilePresenter).view
                    ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                DialogHolder.show(activity, false)
            }
        }
    }

    override fun apply(o2: Any?): Any? {
        when (kind) {
            6 -> {
                val album = o2 as Album
                // Loads the audio tracks of the album's primary release, and AlbumListWrapper then
                // pairs them with the album.
                return (target as HomeContentLoader).albumStore.getTracks(album.primaryRelease.id, TrackRequestType.AUDIO).map(AlbumListWrapper(album, 0))
            }
            8 -> {
                val tracks = o2 as List<Track>
                val tracks2 = ArrayList<Track>()
                // The result follows the order of target's ids, not the order of the fetched list.
                // Ids with no match are dropped, and a repeated id repeats its track. For ids [3,
                // 1, 7] and tracks [1, 3], the result is [3, 1].
                for (trackId in target as RealmList<Int?>) {
                    val track = tracks.find { it.id == trackId }
                    if (track != null) {
                        tracks2.add(track)
                    }
                }
                return tracks2.toList()
            }
            9 -> {
                val addDateList = o2 as List<*>
                val helper = target as LibrarySyncHelper
                // Each element must be a Pair whose first value is a Number. The ids keep the
                // list's order.
                val ids = addDateList.map { ((it as Pair<*, *>).first as Number).toInt() }
                // Products pass through DispatchingTask kind 5 before withDates attaches the same
                // add-date pairs.
                return (helper.contentRepository as ContentRepositoryImpl).getProductsByIds(ids).map { DatedProducts.withDates(DispatchingTask(5, helper, addDateList).apply(it) as List<*>, addDateList) }
            }
            10 -> {
                val audiobookReadHistories = o2 as List<*>
                val contentRepository = (target as ProductListModel).contentRepository
                // Only the first 20 histories are used. A shorter list is taken whole, and an
                // empty one asks for no ids.
                val recent = (audiobookReadHistories as Iterable<*>).take(20) as Iterable<*>
                return (contentRepository as ContentRepositoryImpl).getAudiobooksByIds(recent.map { (it as roAudiobookReadHistory).audiobookId })
            }
            13 -> {
                val user = o2 as User
                // UserMapper kind 1 combines the fetched profile with the incoming user.
                return ((target as UserSessionHolder).userRepository as UserRepository).getProfile(user.userId).map(UserMapper(user, 1))
            }
            14 -> {
                val user = o2 as User
                val contentRepository = (target as AnalyticsContextHolder).contentRepository as ContentRepositoryImpl
                // The user id is stored before any deletion, so it is recorded even if a delete
                // later throws.
                contentRepository.preferences.putEncrypted("download_cleared_user_ids", user.userId.toString())
                // The downloads' media files go with them (both copies, as a removed track's), so none
                // still plays from the device.
                val mediaFiles = target.mediaFileCache
                // blockingGet blocks the calling thread until every product has loaded.
                for (product in contentRepository.getAllProducts().blockingGet()) {
                    val type = product.productType
                    mediaFiles.delete(product.trackProductIds.toList(), type == ProductType.PODCAST.value, type == ProductType.AUDIOBOOK.value)
                }
                // The result is a single of ActionDispatcher(25) and does not depend on what was
                // deleted.
                return FrameClickHandler.singleOf(ActionDispatcher(25))
            }
            else -> {
                val token = o2 as AuthenticationToken
                // This branch handles every kind not listed above.
                return (target as UserAuthHolder).authRepository.saveToken(token)
            }
        }
    }

    /**
     * target is only checked by the cast. The caller gets an unbuilt builder with 30-second call,
     * connect, read and write timeouts, and must build the client itself.
     */
    override fun get(): Any {
        target as UtilityHub
        val builder = okhttp3.OkHttpClient().newBuilder()
        val unit = TimeUnit.SECONDS
        builder.callTimeout(30L, unit)
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        builder.writeTimeout(30L, unit)
        return builder
    }

}
