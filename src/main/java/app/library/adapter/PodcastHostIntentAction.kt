/*
 * Puts the podcast host into an intent under "podcast_host"; actionType 0 and every other value do
 * the same.
 */
package app.library.adapter

import android.content.Intent

import app.helpers.putExtras

import com.galraro.data.podcast.model.PodcastHost

class PodcastHostIntentAction(val host: PodcastHost,
                              val actionType: Int): (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        when (actionType) {
            0 -> p1.putExtras("podcast_host" to host)
            else -> p1.putExtras("podcast_host" to host)
        }
    }
}
