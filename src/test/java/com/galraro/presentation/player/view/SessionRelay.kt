package com.galraro.presentation.player.view

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaSession

/**
 * Robolectric's media controllers don't hear their session; this does the system session service's part for the
 * app's one session: what it publishes as playing reaches [controller], the controller the player views read.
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

    companion object {
        var controller: MediaController? = null
    }
}
