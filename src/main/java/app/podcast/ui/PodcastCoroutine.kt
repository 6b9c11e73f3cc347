/*
 * Handles a suspending click on the podcast screen, with the action chosen by type; the scope and
 * the clicked view are not used. Type 0 opens the host and 2 toggles the subscription through the
 * presenter, while 1 and any other value act only when a podcast is loaded.
 */
package app.podcast.ui

import android.view.View
import com.galraro.presentation.podcast.view.PodcastActivity
import app.bottomsheet.StoryShareDialog
import ads.ImageDialog
import kotlinx.coroutines.CoroutineScope

class PodcastCoroutine(val v: PodcastActivity, val type: Int) : suspend (CoroutineScope, View) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View) {
        when (type) {
            0 -> {
                v.presenter.openHost()
            }
            1 -> {
                val presenter = v.presenter
                val podcast = presenter.podcast
                if (podcast != null) {
                    StoryShareDialog(presenter.router, podcast, null).show()
                }
            }
            2 -> {
                v.presenter.toggleSubscription()
            }
            else -> {
                val presenter = v.presenter
                val podcast = presenter.podcast
                if (podcast != null) {
                    // The image dialog also needs a non-null image, so a podcast without one shows
                    // nothing.
                    val image = podcast.image
                    if (image != null) {
                        ImageDialog(presenter.view, image).show()
                    }
                }
            }
        }
    }
}
