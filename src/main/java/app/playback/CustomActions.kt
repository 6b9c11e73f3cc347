/*
 * Turns a ContentPresenter entry into a PlaybackStateCompat custom action built from its action,
 * title and icon, and adds that action to the given playback-state builder.
 */
package app.playback

import android.support.v4.media.session.PlaybackStateCompat

object CustomActions {

    private val actionIds = ContentPresenter.entries.associateBy { it.action }

    fun addCustomAction(mediaSession: PlaybackStateCompat.Builder, action: ContentPresenter) {
        val customAction = PlaybackStateCompat.CustomAction.Builder(
            action.action,
            action.title,
            action.icon
        ).build()

        mediaSession.addCustomAction(customAction)
    }
}
