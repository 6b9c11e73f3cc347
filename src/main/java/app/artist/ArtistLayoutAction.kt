/*
 * Runs one of four artist-screen actions from a suspend call, chosen by kind: sharing the artist,
 * toggling follow, opening the artist image in a dialog, or fading in the content and recording
 * the hint.
 */
package app.artist

import android.view.View
import ads.ImageDialog
import app.bottomsheet.StoryShareDialog
import app.helpers.ViewUtils
import app.device.info.DeviceInfo as LocalStorage
import com.galraro.presentation.artist.view.ArtistActivity
import kotlinx.coroutines.CoroutineScope

internal class ArtistLayoutAction(
    private val activity: ArtistActivity,
    private val kind: Int,
) {

    suspend operator fun invoke(p1: CoroutineScope, p2: View) =
        when (kind) {
            0 -> {
                with(activity.presenter) {
                    artist?.let { StoryShareDialog(router, it, null).show() }
                }
                Unit
            }
            1 -> {
                activity.presenter.toggleFollow()
                Unit
            }
            2 -> {
                with(activity.presenter) {
                    // No dialog opens when there is no artist or the artist has no image.
                    artist?.image?.let { url ->
                        ImageDialog(view, url).show()
                    }
                }
                Unit
            }
            else -> {
                // Stores the string "true" under artist_hint_status in the preferences of the
                // facade's storage, which must be a DeviceInfo for the cast to succeed.
                ViewUtils.fadeIn(activity.binding.contentFrame)
                (activity.presenter.facade.storage as LocalStorage).preferences
                    .putString("artist_hint_status", true.toString())
                Unit
            }
        }
}
