/*
 * Dispatches an artist-screen click to one of four actions chosen by caseIndex: play all, show the
 * artist image, show the artist content, or open the story share sheet. invoke builds a fresh
 * instance with the same case and runs invokeSuspend at once. invokeSuspend does its work
 * synchronously and returns Unit.
 */
package app.artist

import android.view.View
import com.galraro.presentation.artist.view.HPArtistActivity
import ads.ContentDialog
import ads.ImageDialog
import app.bottomsheet.StoryShareDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ArtistDialogAction(
    val activity: HPArtistActivity,
    completion: Continuation<Unit>?,
    val caseIndex: Int
) : Function3<CoroutineScope, View, Continuation<Unit>, Any?> {
    /**
     * Cases 0 to 2 pass through unchanged, and any other index becomes 3, so every unknown value
     * opens the share sheet. The completion argument is accepted but not stored.
     */
    override fun invoke(p1: CoroutineScope, p2: View, p3: Continuation<Unit>): Any? = when (caseIndex) {
            0 -> ArtistDialogAction(activity, p3, 0)
            1 -> ArtistDialogAction(activity, p3, 1)
            2 -> ArtistDialogAction(activity, p3, 2)
            else -> ArtistDialogAction(activity, p3, 3) }.invokeSuspend(Unit)

    fun invokeSuspend(result: Any?): Any? {
        val self =  activity
        when (caseIndex) {
            0 -> {
                self.presenter.playAll()
            }
            1 -> {
                val presenter =  self.presenter
                val artist = presenter.artist
                // A null artist or a null image leaves the click without effect; no dialog or
                // message appears.
                artist?.let {
                    val image = it.image
                    if (image != null) {
                        ImageDialog(presenter.view, image).show() }
                } }
            2 -> {
                val presenter =  self.presenter
                val artist = presenter.artist
                artist?.let {
                    val content = it.content
                    // Same guard as the image case: the content dialog needs both the artist and
                    // its content to be non-null.
                    content?.let {
                        ContentDialog(presenter.view, content).show() } } }
            else -> {
                val presenter =  self.presenter
                val artist = presenter.artist
                artist?.let {
                    val router = presenter.router
                    StoryShareDialog(router, artist, null).show()
                } }
        }
        return Unit
    }
}
