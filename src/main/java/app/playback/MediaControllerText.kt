package app.playback

import android.support.v4.media.session.MediaControllerCompat
import extensions.subtitle

/** The media notification's sub text: the display subtitle of what the session plays; null when it has none. */
fun MediaControllerCompat.getSubText(): CharSequence? = metadata?.subtitle
