package app.style

import android.support.v4.media.session.MediaSessionCompat
import androidx.media.app.NotificationCompat

/**
 * The media notification's style, set up by property: the actions shown in the compact view (none
 * when null) and the session whose transport controls it shows.
 */
class MediaStyleBuilder : NotificationCompat.MediaStyle() {
    var compactActions: IntArray? = null
        set(value) {
            field = value
            setShowActionsInCompactView(*(value ?: IntArray(0)))
        }

    var sessionToken: MediaSessionCompat.Token? = null
        set(value) {
            field = value
            setMediaSession(value)
        }
}
