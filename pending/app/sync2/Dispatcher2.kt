package app.sync2

import app.sync2.ProductOrderMapper as UserSyncHolder
import android.app.Service
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Window
import app.album.presenter.AlbumPresenter
import application.MainApplication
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
import di.ApplicationModule
import di.CryptoModule
import library.LibraryRepositoryImpl
import radio.RadioPlayer
import tasks.ServiceTask
import app.helpers.ViewUtils
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException
import app.launcher.Logger2

// Shared callback whose behaviour is selected by [kind].
class Dispatcher2(target: Any?, kind: Int) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?>, javax.inject.Provider<Any?>, L6.z_2 {

    /**
     * Chooses which branch runs in accept, apply and get; the same instance serves many unrelated
     * callbacks, so the target's type must match the kind.
     */
    val kind: Int = kind
    val target: Any? = target

    constructor(module: CryptoModule, contextProvider: dagger.Lazy<*>) : this(contextProvider, 19)

    override fun D() {
    }

    override fun E(timeline: L6.K_2) {
    }

    override fun I() {
    }

    override fun accept(value: Any?) {
        when (this.kind) {
            3 -> {
                // Kinds 3, 6 and 8 do nothing while logged out, so a stale user stays cached until
                // the next signed-in event.
                val holder = this.target as UserRefreshHolder
                if (holder.session.isLoggedIn) {
                    (holder.userRepository as UserRepositoryImpl).refresh()
                }
            }

            6 -> {
                val holder = this.target as UserReloadHolder
                if (holder.session.isLoggedIn) {
                    (holder.userRepository as UserRepositoryImpl).reload()
                }
            }

            // The value must be a pair of episode ids and their podcast; the cache is saved once,
            // after all episodes and the optional image are added.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val (episodeIds, podcast) = value as Pair<io.realm.RealmList<Int>, Podcast>
                val holder = this.target as PodcastCacheHolder
                for (episodeId in episodeIds) {
                    holder.cache.addEpisode(episodeId, true)
                }
                val image = podcast.image
                if (image != null) {
                    holder.cache.addImage(image)
                }
                holder.cache.save()
            }

            8 -> {
                val holder = this.target as SessionRefreshHolder
                if (holder.session.isLoggedIn) {
                    (holder.userRepository as UserRepositoryImpl).refresh()
                }
            }

            14 -> {
                val user = value as User
                val libraryRepository = (this.target as UserLibraryHolder).libraryRepository
                (libraryRepository as LibraryRepositoryImpl).loadForUser(user.userId)
            }

            else -> {
                // Any kind not listed falls through here and needs an AlbumPresenter target; the
                // title is cleared and made fully opaque before the detail views show.
                val view: AlbumActivity = (this.target as AlbumPresenter).view
                ViewUtils.hide(view.binding.headerLayout, null)
                ViewUtils.show(view.binding.actionLayout, null)
                view.binding.titleText.text = ""
                view.binding.titleText.alpha = 1.0f
                ViewUtils.show(view.binding.infoLayout, null)
                ViewUtils.show(view.binding.detailsLayout, null)
                ViewUtils.hide(view.binding.trackList, null)
                ViewUtils.show(view.binding.coverImage, null)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        return when (this.kind) {
            // Kinds 0 and 5 pass the same stream with opposite flags, false with 3 and true with
            // 2.
            0 -> k5.a_2.o((this.target as ResetStreamHolder).stream, false, 3)

            1 -> {
                this.target as EmailVerification
            }

            2 -> {
                val list = value as List<*>
                // Two sorts are chained, so the order set by criteria 3 wins and criteria 2 only
                // decides ties if the sort is stable.
                val sorted = (list as Iterable<Any?>).sortedWith(ListCriteria(2) as Comparator<Any?>) as Iterable<*>
                (sorted as Iterable<Any?>).sortedWith(ListCriteria(3) as Comparator<Any?>)
            }

            4 -> {
                val addDateList = value as List<Pair<*, *>>
                val holder = this.target as AddedItemsHolder
                val libraryRepository = holder.libraryRepository
                // Sized to the input so one id per pair fits without growing; the pairs are handed
                // on to ResultMapper to match results back.
                val ids = ArrayList<Any?>(addDateList.size)
                for (pair in addDateList) {
                    com.google.android.gms.internal.pal.a_2.v(pair.first as Number, ids)
                }
                (libraryRepository as LibraryRepositoryImpl).getByIds(ids).map(ResultMapper(6, holder, addDateList))
            }

            5 -> {
                k5.a_2.o((this.target as RestoreStreamHolder).stream, true, 2)
            }

            9 -> {
                val user = value as User
                val holder = this.target as UserSyncHolder
                val source = kotlin.ResultKt.t(holder.source).map(UserSyncMapper.DEFAULT)
                val mapper = ResultMapper(13, holder, user)
                ad.j(source, mapper, 0)
            }

            10 -> {
                val product = value as roProduct
                ((this.target as ProductHolder).libraryRepository as LibraryRepositoryImpl).getAll()
                    .map(ProductMapper(product, 2))
            }

            11 -> {
                val user = value as User
                com.bumptech.glide.d_2.i((this.target as UserDataHolder).storage, user.userId)
            }

            12 -> {
                val user = value as User
                com.bumptech.glide.d_2.i((this.target as UserCleanupHolder).storage, user.userId)
            }

            else -> io.reactivex.Single.just(this.target as io.realm.RealmList<*>)
        }
    }

    override fun get(): Any? {
        return when (this.kind) {
            19 -> {
                val context = (this.target as dagger.Lazy<*>).get() as Context
                val conceal = com.facebook.android.crypto.keychain.AndroidConceal.get()
                val keySize = com.facebook.crypto.CryptoConfig.KEY_256
                val keyChain = com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain(context, keySize)
                com.facebook.crypto.Crypto(keyChain, conceal.nativeLibrary, keySize)
            }

            20 -> {
                val dispatcher = okhttp3.Dispatcher()
                dispatcher.maxRequests = 20
                dispatcher
            }

            else -> {
                val application = (this.target as ApplicationModule).application as MainApplication
                Sc.a_2.f(application)
                application
            }
        }
    }

    override fun r() {}

    override fun s() {}
    override fun u() {}
    override fun v(error: ExoPlaybackException) {
        val service = this.target as MusicPlayerServiceImpl
        val player = service.currentPlayer
        // Radio errors restart the current asset instead of going through the general error path;
        // when no asset is set, playback simply stays stopped.
        if (player is RadioPlayer) {
            val manager = service.getPlaybackManager()
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(PlayerNonFatalException("ExoPlayer External Radio Exception", error))
            Logger2.error(error)
            manager.player.stopPlayback()
            val asset: MediaAsset? = manager.currentAsset
            if (asset != null) {
                manager.player.play(asset)
            }
        } else {
            val manager = service.getPlaybackManager()
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(PlayerNonFatalException("ExoPlayer Exception", error))
            Logger2.error(error)
            manager.handlePlaybackError()
        }
    }

    override fun w(playbackState: Int, playWhenReady: Boolean) {
        val service = this.target as MusicPlayerServiceImpl
        val player = service.currentPlayer
        // A ready radio stream gets a periodic task while it plays.
        if (player is RadioPlayer && playbackState == 3) {
            if (playWhenReady) {
                service.cancelScheduledTask()
                val scheduler: ScheduledExecutorService = Executors.newScheduledThreadPool(1)
                service.scheduler = scheduler
                service.scheduledTask = scheduler.scheduleWithFixedDelay(
                    ServiceTask(service, 0),
                    0L,
                    1000L,
                    TimeUnit.MILLISECONDS
                )
            } else {
                service.cancelScheduledTask()
            }
        }
        // Runs after the radio check, so pause and resume still start or cancel the task even when
        // the state number is unchanged.
        if (service.lastPlaybackState == playbackState) {
            return
        }
        service.lastPlaybackState = playbackState
        if (playbackState == 4) {
            val currentPlayer = service.currentPlayer
            // For radio the end state goes on to the checks below instead of finishing the track.
            if (currentPlayer !is RadioPlayer) {
                service.stopProgressUpdates()
                service.getPlaybackManager().onCompletion(false)
                return
            }
        }
        if (playbackState == 3 && playWhenReady) {
            val playbackStateCompat = service.getMediaSession().b.m() ?: return
            // Only a session not yet marked as playing is rewritten; its custom actions are copied
            // into a new list and the speed is forced to 1.0.
            if (playbackStateCompat.a != 3) {
                val arrayList = ArrayList<PlaybackStateCompat.CustomAction>()
                val list = playbackStateCompat.i
                if (list != null) {
                    arrayList.addAll(list)
                }
                val position = service.currentPlayer.H()
                // Pairs the position with the current elapsed time so clients can extrapolate
                // progress from it.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service.setPlaybackState(
                    PlaybackStateCompat(
                        3,
                        position,
                        playbackStateCompat.c,
                        1.0f,
                        playbackStateCompat.e,
                        playbackStateCompat.f,
                        playbackStateCompat.g,
                        elapsedRealtime,
                        arrayList,
                        playbackStateCompat.j,
                        playbackStateCompat.r
                    )
                )
            }
        }
    }

}
