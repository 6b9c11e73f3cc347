/*
 * Packs many small callbacks into one class: each instance holds a target object and an integer
 * kind, and each interface method (RxJava Consumer and Function, Provider, Play Services task
 * listeners, player listener) picks its behavior by kind and casts the target to the type that
 * branch needs. The secondary constructor derives the target from the kind alone. A kind paired
 * with a target of another type fails with ClassCastException when the method runs. The task
 * listeners all count down a latch, so a thread waiting on it resumes however the task ends.
 */
package app.sync2

import app.sync2.ProductCoordinator as ContentHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.exoplayer2.ExoPlaybackException
import com.galraro.data.album.model.Album
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.data.util.LocalisedString
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.model.ErrorStrategy
import app.player.PlayerEventListener
import app.storage2.MediaFileCache
import app.enummap.ProductListPresenter
import app.album.presenter.AlbumPresenter
import app.audiobook.AudiobookPresenter
import app.sync3.ProductSyncManager
import app.stream.CachingPresenter
import app.helpers.ViewUtils
import ads.DialogHolder
import app.likes.ui.StationOverviewView
import app.audiobook2.AudiobookFooterAdapter
import app.board.BoardPresenter
import app.profile.presenter.ProfilePresenter as Presenter
import reward.inbox.MessagePresenter
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch
import app.launcher.AppLog
import app.storage.LegacyDatabaseMigrator

class MultiTargetDispatcher(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, javax.inject.Provider<Any?>,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener,
    PlayerEventListener {

    /**
     * Kind 27 gets a fresh one-count latch, kind 23 a null target and every other kind an
     * AdRequest.Builder. These targets fit only methods that cast to them, such as kind 27 with
     * the task listeners.
     */
    constructor(kind: Int) : this(createTarget(kind), kind)

    /**
     * Kinds 10, 19, 13, 18 and 2 have their own branches; every other kind falls to the board
     * branch, which expects a BoardPresenter target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            10 -> {
                val presenter = target as ProductListPresenter
                // The screen switches to its empty state only when nothing has loaded: the empty
                // view is the only one shown, the placeholder flag is set and the grid menu item
                // is hidden.
                if (presenter.loadedItems.isEmpty()) {
                    val activity = presenter.view
                    activity.showingPlaceholder = true
                    ViewUtils.hide(activity.binding.recyclerView, null)
                    ViewUtils.hide(activity.binding.headerView, null)
                    ViewUtils.show(activity.binding.emptyView, null)
                    ViewUtils.hide(activity.binding.placeholderView, null)
                    ViewUtils.hide(activity.binding.errorView, null)
                    activity.gridMenuItem?.isVisible = false
                }
            }
            19 -> {
                val activity = (target as AudiobookPresenter).view
                // The footer must sit at index 2 of the ConcatAdapter; any other adapter order
                // makes this cast throw.
                val audiobookFooterAdapter =
                    (activity.binding.rv.adapter as ConcatAdapter)
                        .adapters[2] as AudiobookFooterAdapter
                audiobookFooterAdapter.isLoading = true
                audiobookFooterAdapter.isErrorLoading = false
                // A full rebind is requested so the footer drops any earlier error display and
                // shows loading.
                audiobookFooterAdapter.notifyDataSetChanged()
            }
            13 -> {
                val activity = (target as Presenter).view
                DialogHolder.show(activity, false)
            }

            18 -> {
                val activity = (target as MessagePresenter).view
                DialogHolder.show(activity, false)
            }

            2 -> {
                // A removed album's download (ProductListPresenter.removeDownload, after its tracks
                // and album are loaded): its tracks' media and the track and album images go back
                // to the cache, then the cache is pruned, as TrackCoverSaver does for stations and
                // playlists.
                @Suppress("UNCHECKED_CAST")
                val (tracks, album) = value as Pair<List<com.galraro.data.track.model.Track>, Album>
                val cache = (target as ContentHolder).downloadCache
                tracks.forEach { cache.promoteMediaToCache(it.id) }
                (tracks.map { it.image } + album.primaryRelease.image).distinct().forEach {
                    it?.let(cache::promoteImageToCache)
                }
                // The prune runs after every promotion, so it works on the final set of cached
                // files.
                cache.flush()
            }

            else -> {
                val boardView = (target as BoardPresenter).view
                val binding = boardView.binding
                ViewUtils.hide(binding.titleView, null)
                ViewUtils.hide(binding.subtitleView, null)
                binding.actionView.isClickable = false
                ViewUtils.hide(binding.contentView, null)
                ViewUtils.show(binding.emptyView, null)
                ViewUtils.hide(binding.loadingView, null)
            }
        }
    }

    /**
     * Kind 0 turns a roProduct into its tracks by looking up the ids from productTracks in
     * productCache. Every other kind turns a User into one (name, title) pair per subscription.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                val source = (target as ContentHolder).productCache

                return source.getTracksByIds(app.library.queries.productTracks(value as com.galraro.data.realm.model.roProduct))
            }

            else -> {
                val subscriptions = (value as User).subscriptions
                return subscriptions.map {
                    val autoRenew = it.isAutoRenew
                    val facade = target as SubscriptionFacade
                    val nextRenderedTitle =
                        if (autoRenew && !facade.settings.enabled) {
                            val costName = (it.packageCost?.name) ?: it.renewalCostTitle
                            costName
                        } else {
                            val date = it.endDate
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            // Days 11 to 13 take "th" even though they end in 1 to 3. Other days
                            // go by their last digit: 22 gives "nd", 12 gives "th" and 31 gives
                            // "st".
                            val suffix = if (day in 11..13) {
                                "th"
                            } else {
                                when (day % 10) {
                                    1 -> "st"
                                    2 -> "nd"
                                    3 -> "rd"
                                    else -> "th"
                                }
                            }
                            // The suffix is quoted so SimpleDateFormat prints it as literal text;
                            // day 3 renders as "3rd", followed by the abbreviated month and the
                            // four-digit year.
                            val pattern = "d'$suffix' MMM yyyy"
                            // The month name follows the default locale while the suffix is always
                            // English, yet the result is tagged "en".
                            val text = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
                            listOf(LocalisedString("en", text))
                        }

                    Pair(it.name, nextRenderedTitle)
                }
            }
        }
    }

    /**
     * Kind 5 returns the migrator's application. Kind 6 builds a new Gson on each call whose dates
     * carry a numeric zone offset such as +0100. Any other kind throws with the kind as the
     * message.
     */
    override fun get(): Any? {
        return when (kind) {
            5 -> {
                (target as LegacyDatabaseMigrator).application
            }

            6 -> {
                val builder = com.google.gson.GsonBuilder()
                builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                builder.create()
            }

            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    /**
     * Intent.setData changes the target intent itself and clears any type set on it before; the
     * activity starts without an options bundle.
     */
    fun launchUriIntent(context: Context, uri: Uri) {
        (target as Intent).setData(uri).also { intent ->
            androidx.core.content.ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * Kind 27's latch has a count of one, so the first of cancel, failure or success releases the
     * waiting thread and any later countDown does nothing.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(it: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onPlayerError(error: ExoPlaybackException) {
    }

    /**
     * All other states and the playing flag are ignored.
     */
    override fun onPlayerStateChanged(state: Int, playing: Boolean) {
        // 4: playback has ended
        if (state == 4) (target as MusicPlayerServiceImpl).onPlaybackEnded()
    }

    companion object {
        private fun createTarget(kind: Int): Any? {
            return when (kind) {
                27 -> CountDownLatch(1)
                23 -> null
                // Google Mobile Ads' own request builder (its constructor registers the emulator as a test device).
                else -> com.google.android.gms.ads.AdRequest.Builder()
            }
        }
    }
}
