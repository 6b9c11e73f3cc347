package com.galraro.presentation.player.view

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * Robolectric's media controllers don't hear their session; this does the system session service's part for the
 * app's one session: what it publishes as playing, its queue and the queue's title reach [controller], the
 * controller the player views read.
 */
@Implements(MediaSession::class)
class SessionRelay : ShadowMediaSession() {
    @Implementation
    protected fun setMetadata(metadata: MediaMetadata?) {
        controller?.let {
            shadowOf(it).setMetadata(metadata)
            shadowOf(it).executeOnMetadataChanged(metadata)
        }
    }

    @Implementation
    protected fun setQueue(items: List<MediaSession.QueueItem>?) {
        queue = items
        controller?.let { c -> shadowOf(c).callbacks.forEach { it.onQueueChanged(items) } }
    }

    @Implementation
    protected fun setQueueTitle(title: CharSequence?) {
        queueTitle = title
    }

    /** The controller side: the queue and title the session last published. */
    @Implements(MediaController::class)
    class Controller : ShadowMediaController() {
        @Implementation
        protected fun getQueue(): List<MediaSession.QueueItem>? = queue

        @Implementation
        protected fun getQueueTitle(): CharSequence? = queueTitle
    }

    companion object {
        private var controller: MediaController? = null
        private var queue: List<MediaSession.QueueItem>? = null
        private var queueTitle: CharSequence? = null

        /** Relays the app's session to [appController], from nothing published. */
        fun follow(appController: MediaController) {
            controller = appController
            queue = null
            queueTitle = null
        }
    }
}
