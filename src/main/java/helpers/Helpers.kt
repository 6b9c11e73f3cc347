/*
 * Collects unrelated top-level helpers: building the artist source chain, turning a KClass into a
 * Java class with primitives boxed, starting the Usercentrics SDK with the device language,
 * checking for the sync service singleton, routing numbered player events from the video service
 * to its activities and media session, deciding whether an HTTP method may carry a body,
 * stretching a view and its ancestors to fill their parents, and formatting durations. The
 * functions share no state and need no call order. dispatchPlayerAction expects the service and
 * every listener to be the premium video player types it casts to.
 */
package helpers

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.galraro.data.artist.ArtistErrorFallback
import com.galraro.data.artist.ArtistRepository
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import app.helpers.ViewUtils
import app.helpers.durationAsTime
import artists.CachedArtistStep as CreatorFilter
import app.analytics.FontLoader
import app.analytics.FontWeight
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import android.app.Service
import sources.Observable
import java.util.Locale

/**
 * Builds a two-level chain. An Observable created with false goes to ad.j together with a
 * CreatorFilter. That result goes to ad.j again with an ArtistErrorFallback. Both steps get the
 * same repository and groupId.
 */
fun createArtistSource(
        artistRepository: ArtistRepository,
        groupId: Int
) = ad.j(
        ad.j(Observable.create(false), CreatorFilter(artistRepository, groupId), 0),
        ArtistErrorFallback(artistRepository, groupId),
        2
)

/**
 * Returns the KClass's Java class with the generic type T kept, unlike the star-typed result of
 * toWrapperClass.
 */
@Suppress("UNCHECKED_CAST")
val <T : Any> KClass<T>.javaClass: Class<T>
    get() = this.java

/**
 * Maps a primitive Java class to its boxed type and returns any other class unchanged. For
 * example, Int::class.java is the primitive "int", so this returns java.lang.Integer, while String
 * passes straight through.
 */
val KClass<*>.toWrapperClass: Class<*>
    get() {
        val jClass = this.java
        if (!jClass.isPrimitive) {
            return jClass
        }
        return when (jClass.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> jClass
        }
    }

/**
 * Initializes Usercentrics
 */
fun initUsercentrics(wrapper: ContextWrapper) {
    val settingsId = wrapper.getString(2131953236)
    val locale = ViewUtils.getLocale(wrapper).toString()
    // Keeps only the part before the first underscore, so a locale printed as "de_DE" becomes
    // "de_de" and then "de". A locale with no underscore is used whole.
    val language = locale.lowercase(Locale.getDefault()).split("_")[0]
    val options = UsercentricsOptions(settingsId, language, "latest", 10000L, UsercentricsLoggerLevel.NONE, "", false)
    val applicationContext = wrapper.applicationContext
    // The SDK gets the application context, not the wrapper that was passed in.
    Usercentrics.initialize(applicationContext, options)
}

/**
 * Returns true only when the SyncServiceImpl singleton is non-null. A NullPointerException while
 * reading it is treated as false rather than thrown.
 */
fun isSyncInitialized(): Boolean {
    var result = false
    try {
        if (SyncServiceImpl.instance != null) {
            result = true
        }
    } catch (e: NullPointerException) {
        // treated as not initialized
    }
    return result
}

/**
 * Each handled code except 6 pauses the player and then publishes a new playback state built from
 * the current position and speed. Code 3 also stops the player and notifies no listeners. Code 6
 * only shows a toast to each listener and leaves playback and the session state alone. Code 2 and
 * any unlisted code do nothing. A service or listener of another type fails the cast.
 */
fun dispatchPlayerAction(service: Service, action: Int) {
    val serviceImpl = service as PremiumVideoPlayerServiceImpl
    val listeners = serviceImpl.listeners
    when (action) {
        0 -> {
            serviceImpl.player.playWhenReady = false
            for (listener in listeners) {
                (listener as PremiumVideoPlayerActivity).presenter.view.showOptions()
            }
            // The state is rebuilt from the media session, so session controllers see the position
            // where playback paused.
            val builder = ViewUtils.createPlaybackStateBuilder(serviceImpl.videoMediaSession, true)
            builder.setState(7, serviceImpl.player.currentPosition, serviceImpl.player.playbackParameters.speed)
            serviceImpl.updatePlaybackState(builder.build())
        }
        1 -> {
            serviceImpl.player.playWhenReady = false
            for (listener in listeners) {
                (listener as PremiumVideoPlayerActivity).toggleControls(true)
            }
            val builder = ViewUtils.createPlaybackStateBuilder(serviceImpl.videoMediaSession, true)
            builder.setState(7, serviceImpl.player.currentPosition, serviceImpl.player.playbackParameters.speed)
            serviceImpl.updatePlaybackState(builder.build())
        }
        3 -> {
            serviceImpl.player.playWhenReady = false
            serviceImpl.player.stop(false)
            val builder = ViewUtils.createPlaybackStateBuilder(serviceImpl.videoMediaSession, true)
            builder.setState(1, serviceImpl.player.currentPosition, serviceImpl.player.playbackParameters.speed)
            serviceImpl.updatePlaybackState(builder.build())
        }
        4 -> {
            serviceImpl.player.playWhenReady = false
            for (listener in listeners) {
                val activity = listener as PremiumVideoPlayerActivity
                // The toast is skipped for live content, but stopLoading still runs for every
                // listener.
                if (!activity.config.isLiveContent) {
                    ViewUtils.showToast(2131952736, activity, 0)
                }
                activity.stopLoading(false)
            }
            val builder = ViewUtils.createPlaybackStateBuilder(serviceImpl.videoMediaSession, true)
            builder.setState(7, serviceImpl.player.currentPosition, serviceImpl.player.playbackParameters.speed)
            serviceImpl.updatePlaybackState(builder.build())
        }
        5 -> {
            serviceImpl.player.playWhenReady = false
            for (listener in listeners) {
                val activity = listener as PremiumVideoPlayerActivity
                // The finish call is handed to ViewUtils.runOnUiThread rather than made directly.
                ViewUtils.runOnUiThread(activity) { activity.finish() }
            }
            val builder = ViewUtils.createPlaybackStateBuilder(serviceImpl.videoMediaSession, true)
            builder.setState(7, serviceImpl.player.currentPosition, serviceImpl.player.playbackParameters.speed)
            serviceImpl.updatePlaybackState(builder.build())
        }
        6 -> {
            for (listener in listeners) {
                val activity = listener as PremiumVideoPlayerActivity
                ViewUtils.showToast(2131952138, activity, 0)
            }
        }
        7 -> {
            serviceImpl.player.playWhenReady = false
            for (listener in listeners) {
                (listener as PremiumVideoPlayerActivity).stopLoading(false)
            }
            val builder = ViewUtils.createPlaybackStateBuilder(serviceImpl.videoMediaSession, true)
            builder.setState(7, serviceImpl.player.currentPosition, serviceImpl.player.playbackParameters.speed)
            serviceImpl.updatePlaybackState(builder.build())
        }
    }
}

/**
 * The check is case-sensitive: "POST" and "get" both return true, and only exact "GET" or "HEAD"
 * return false.
 */
fun permitsRequestBody(method: String): Boolean {
    return method != "GET" && method != "HEAD"
}

/**
 * Sets width and height to MATCH_PARENT (-1) on the view and on each ancestor, walking up the
 * tree. This replaces the existing layout params, so margins, gravity and weight are lost.
 */
fun matchParentRecursively(view: View?) {
    if (view == null) {
        return
    }
    val parent = view.parent
    // Only FrameLayout and LinearLayout parents get new params; a view under any other parent
    // keeps its own.
    if (parent is FrameLayout) {
        view.layoutParams = FrameLayout.LayoutParams(-1, -1)
    } else if (parent is LinearLayout) {
        view.layoutParams = LinearLayout.LayoutParams(-1, -1)
    }
    // The walk goes on past parents that were skipped and ends when the parent is null or not a
    // View.
    matchParentRecursively(view.parent as? View)
}


/** A track length given in seconds, as m:ss (h:mm:ss with [showHours]), as the track rows show it. */
fun formatDuration(duration: Long, context: Context, showHours: Boolean): String = duration.durationAsTime(context, showHours)
