/*
 * Routes one result value into a row of whichever holder type the callback was built for, chosen
 * by kind. Kinds 0, 1 and the default take a Bitmap and show it in the avatar or artist image.
 * Kind 2 turns a TypedTag into localized text, and kind 3 clears a playlist row's texts and cover.
 */
package app.feed.receivers

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import app.artist.SelectableArtistViewHolder as ArtistViewHolder
import app.artist.tagfilter.PlaylistViewHolder
import callbacks.ResultCallback
import app.helpers.clearTextOrNull
import app.helpers.localizedText
import app.helpers.show
import app.helpers.setTextOrNull
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.data.tag.model.TypedTag

class ProfileBindCallback(
    val holder: RecyclerView.ViewHolder,
    val kind: Int
) : ResultCallback {

    // kind selects which holder type this callback was created for
    override operator fun invoke(t: Any?): Any = when (kind) {
        0 -> {
            // The holder cast must match kind; a mismatch throws ClassCastException.
            val bitmap = t as Bitmap
            (holder as ProfileListViewHolder).binding.run {
                avatarImage.show()
                avatarImage.setImageBitmap(bitmap)
            }
        }
        1 -> {
            val bitmap = t as Bitmap
            (holder as ProfileViewHolder).binding.run {
                avatarImage.show()
                avatarImage.setImageBitmap(bitmap)
            }
        }
        2 -> (t as TypedTag).run {
            // Falls back to a single space when localizedText yields null, so this branch always
            // returns a String.
            holder.itemView.context.localizedText(displayName) ?: " "
        }
        3 -> (holder as PlaylistViewHolder).binding.run {
            primaryText.setTextOrNull(null)
            secondaryText.clearTextOrNull(null)
            cover.background = null
        }
        else -> {
            val bitmap = t as Bitmap
            (holder as ArtistViewHolder).binding.run {
                artistImage.show()
                (artistImage as ShapeableImageView).setImageBitmap(bitmap)
            }
        }
    }
}
