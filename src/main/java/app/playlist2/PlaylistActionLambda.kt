/*
 * Acts as one of many PlaylistActivity callbacks, chosen by the id fixed at construction.
 * Depending on that id it configures an alert builder, forwards track taps to the presenter, opens
 * a product picker, runs a menu option, or stores a palette colour or result flag on the activity.
 * The type of the argument depends on the id, so each branch casts p1, and a mismatched argument
 * throws ClassCastException. Branch 5 returns a Boolean saying whether the option was handled, and
 * every other branch returns Unit. Branch 18 builds a second instance with id 8, which fills in
 * the delete confirmation dialog.
 */
package app.playlist2

import com.galraro.R
import androidx.palette.graphics.Palette
import app.bottomsheet.AddToPlaylistDialog
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.StoryShareDialog as PlaylistDetailsDialog
import app.helpers.alert
import app.helpers.localizedText
import app.model.OptionType
import com.galraro.data.track.model.Track
import com.galraro.presentation.playlist.view.PlaylistActivity
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog.Builder
import app.intent.ProductIntentFactory as TrackMenuCallback
import app.playlist2.PlaylistActionHandler as PlaylistActivityCallback

/**
 * Both properties are val, so an instance runs the same branch every time it is invoked.
 */
class PlaylistActionLambda(val `this$0`: PlaylistActivity, val `$id`: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val activity = `this$0`
        when (`$id`) {
            0 -> {
                // setCancelable(false) stops the user from dismissing this dialog with back or an
                // outside tap, so the OK button, handled by PlaylistDialogClickListener id 0, is
                // the only way out.
                val builder = p1 as Builder
                builder.setMessage(R.string.playlist_upgrade_message)
                builder.setPositiveButton(R.string.ok, PlaylistDialogClickListener(activity, 0))
                builder.setCancelable(false)
            }
            1 -> {
                activity.presenter.onTrackClicked(p1 as Int)
            }
            2 -> {
                activity.presenter.onTrackOptionsClicked(p1 as Int)
            }
            3 -> {
                val track = p1 as Track
                // The picker receives a TrackMenuCallback built from the tapped track, the
                // activity, null and selector 3.
                BottomSheetProductPicker(activity, TrackMenuCallback(track, activity, null, 3)).show()
            }
            4 -> {
                val track = p1 as Track
                BottomSheetProductPicker(activity, TrackMenuCallback(track, activity, null, 3)).show()
            }
            5 -> {
                // Options are matched by enum ordinal rather than by constant, so reordering
                // OptionType changes which action each option runs. For example, whatever constant
                // sits at ordinal 17 opens AddToPlaylistDialog.
                val option = p1 as OptionType
                val presenter = activity.presenter
                val ordinal = option.ordinal
                val config = presenter.config
                val facade = presenter.playlistFacade
                // Branches 17 and 18 use this flag to block their action when premium is required
                // and the facade's contentTier is below 2. Tier 1 sends the user to
                // openContentOrDialog(true), while tier 2 proceeds.
                val premiumRequired = config.requiresPremium
                var handled = true
                // Dispatches the chosen menu option by its ordinal; returns whether it was handled
                when (ordinal) {
                    0 -> {
                        val playlist = presenter.playlist
                        if (playlist != null) {
                            // With no playlist loaded nothing opens, but the option still counts
                            // as handled.
                            PlaylistDetailsDialog(presenter.router, playlist, null).show()
                        }
                    }
                    1 -> presenter.onFavoriteClicked()
                    3 -> presenter.onFavoriteClicked()
                    // The three add-songs options share a single handler.
                    13, 15, 14 -> presenter.onEditClicked()
                    17 -> {
                        if (premiumRequired && facade.contentTier < 2) {
                            presenter.view.openContentOrDialog(true)
                        } else {
                            val playlist = presenter.playlist
                            if (playlist != null) {
                                val view = presenter.view
                                // The dialog gets the playlist id, the playlist name localized
                                // with "en", the video flag, and a PlaylistActivityCallback with
                                // id 4 as its change listener.
                                AddToPlaylistDialog(
                                        view,
                                        playlistId = playlist.id,
                                        playlistName = localizedText("en", playlist.name),
                                        preferVideo = playlist.isVideo,
                                        onPlaylistChanged = PlaylistActivityCallback(view, 4)
                                ).show()
                            }
                        }
                    }
                    18 -> {
                        if (premiumRequired && facade.contentTier < 2) {
                            presenter.view.openContentOrDialog(true)
                        } else {
                            val playlist = presenter.playlist
                            if (playlist != null) {
                                val view = presenter.view
                                playlist.id
                                // Deletion is confirmed through a nested instance with id 8, which
                                // receives the AlertDialog builder from alert.
                                view.alert(PlaylistActionLambda(view, 8))
                            }
                        }
                    }
                    // Ordinals 30 and 31 both call togglePublic, so the option passes no target
                    // state to the presenter.
                    30 -> presenter.togglePublic()
                    31 -> presenter.togglePublic()
                    26 -> presenter.onOfflineClicked()
                    27 -> presenter.onEditClicked()
                    else -> handled = false
                }
                // An ordinal not listed, such as 2, returns false so the caller can deal with it.
                // Ordinal 0 returns true even when no playlist is loaded.
                return handled
            }
            6 -> {
                val bitmap = p1 as Bitmap
                val palette = Palette.Builder(bitmap).generate()
                // Palette generation runs synchronously on the bitmap. If no dark muted swatch is
                // found, the current paletteColor is passed back as the default, so the colour
                // stays as it was.
                activity.paletteColor = palette.getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, activity.paletteColor)
            }
            7 -> {
                // The cast is to a nullable Boolean, so a null argument clears the stored result
                // instead of failing.
                activity.actionResult = p1 as Boolean?
            }
            8 -> {
                val builder = p1 as Builder
                builder.setTitle(R.string.delete_playlist_title)
                builder.setMessage(R.string.delete_playlist_message)
                builder.setNegativeButton(R.string.dialog_button_no, null)
                // Only the yes button carries an action (PlaylistDialogClickListener id 1). The no
                // button has a null listener and simply dismisses the dialog.
                builder.setPositiveButton(R.string.dialog_button_yes, PlaylistDialogClickListener(activity, 1))
            }
            9 -> {
                val bitmap = p1 as Bitmap
                val palette = Palette.Builder(bitmap).generate()
                activity.paletteColor = palette.getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, activity.paletteColor)
            }
            else -> {
                // Any id above 9 lands here and behaves the same as id 7.
                activity.actionResult = p1 as Boolean?
            }
        }
        return Unit
    }
}
