/*
 * Runs as a deferred UI step for the collapsed player. Kind 0 scrolls the track list to the track
 * named in the metadata. Any other kind writes the title and artist text.
 */
package app.player.callbacks

import android.support.v4.media.MediaMetadataCompat
import utils.artistName
import app.helpers.showIf
import utils.productId as trackId
import utils.trackTitle
import app.ui.callbacks2.UiUpdateAction
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import com.galraro.presentation.player.view.binding

class CollapsedPlayerUpdateAction(
  val view: CollapsedPlayerContentView,
  val metadata: MediaMetadataCompat,
  val kind: Int
) : () -> Unit {

  override fun invoke() {
    when (kind) {
      0 -> view.binding!!.trackList.run {
        (adapter as TrackInfoAdapter).let { adapter ->
          when (adapter.products.isEmpty()) {
            // An empty product list has no track to find, so this returns from invoke itself
            // without scrolling.
            true -> return
            else -> adapter.products.indexOfFirst { it.id == metadata.trackId() }.let { index ->
              layoutManager?.scrollToPosition(adapter.getProductIndex(index))
            }
          }
        }
      }
      else -> view.binding!!.run {
        titleText.run {
          val albumTitle = metadata.trackTitle()
          text = albumTitle
          isSelected = true
        }

        artistText.run {
          val artistsText = metadata.artistName() ?: ""
          // A null artist name becomes an empty string, so a missing name and a blank one both
          // make the condition passed to showIf false.
          showIf(!artistsText.isBlank(), UiUpdateAction(11, view, artistsText))
        }
      }
    }
  }
}
