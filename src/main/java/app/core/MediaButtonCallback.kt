/*
 * Maps media session callbacks onto MusicPlayerServiceImpl starts, each carrying an object built
 * from an integer code plus, where given, the action key, media ID, seek position or queue ID.
 * Media button intents are edited before the base class dispatches them, and skip commands set
 * suppressed and schedule a DelayedAction 200 ms later.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import app.launcher.AppLog as Logger
import app.feed.receivers.IntentExtraSetter
import app.helpers.ViewUtils
import app.podcast.ui.ActivityResultCallback
import runnables.DelayedAction
import app.videoplayer2.ActionHandler
import com.galraro.service.music.MusicPlayerServiceImpl

class MediaButtonCallback(val context: Context) : MediaSessionCompat.Callback() {
    /**
     * The handler is bound to the main looper, so the delayed actions posted on skip run on the
     * main thread whichever thread delivered the callback.
     */
    val handler = Handler(Looper.getMainLooper())
    // Set on skip; while set, play/pause key events pass through unchanged
    var suppressed = false

    override fun onCustomAction(actionKey: String, extras: Bundle?) {
        ViewUtils.startService(context, MusicPlayerServiceImpl::class,
                IntentExtraSetter(actionKey, 11))
    }

    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        // The class-typed getParcelableExtra exists from API 33, and older releases use the
        // untyped form. Either one yields null if the intent or the extra is absent.
        val keyEvent: KeyEvent? = if (Build.VERSION.SDK_INT >= 33) {
            mediaButtonEvent?.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)
        } else {
            mediaButtonEvent?.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
        }

        val keyCode = keyEvent?.keyCode

        // A null keyEvent leaves keyCode null, which matches neither constant, so the !! below
        // cannot fail.
        if ((keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE)
                && !suppressed)
        {
            // Convert PLAY / PAUSE to PLAY_PAUSE
            val mediaEvent = KeyEvent(keyEvent!!.action, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
            // This overwrites the extra in place, so super sees the rewritten event. That event
            // carries only the original action, not the original time or repeat count.
            mediaButtonEvent?.putExtra((Intent.EXTRA_KEY_EVENT), mediaEvent)
        }
        return super.onMediaButtonEvent(mediaButtonEvent)
    }

    override fun onPlay() = ViewUtils.startService(context, MusicPlayerServiceImpl::class,
            ActivityResultCallback(7))

    override fun onPause() = ViewUtils.startService(context, MusicPlayerServiceImpl::class,
            ActivityResultCallback(8))

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) = ViewUtils.startService(context,
            MusicPlayerServiceImpl::class, IntentExtraSetter(mediaId, 10))

    override fun onSeekTo(value: Long) = ViewUtils.startService(context,
            MusicPlayerServiceImpl::class, ActionHandler(value, 10))

    override fun onSkipToNext() {
        suppressed = true
        // Passing null removes every pending callback on this handler, so rapid skips restart the
        // 200 ms delay from the latest skip instead of stacking actions.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DelayedAction(this, 7), 200)

        ViewUtils.startService(context, MusicPlayerServiceImpl::class,
                ActivityResultCallback(9))
    }

    override fun onSkipToPrevious() {
        suppressed = true
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DelayedAction(this, 7), 200)

        ViewUtils.startService(context, MusicPlayerServiceImpl::class,
                ActivityResultCallback(6))
    }

    override fun onSkipToQueueItem(id: Long) {
        Logger.ui("---->----> onSkipToQueueItem(${id})")
        ViewUtils.startService(context, MusicPlayerServiceImpl::class,
                ActionHandler(id, 9))
    }

}
