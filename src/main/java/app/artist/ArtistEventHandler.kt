/*
 * Turns one callback object into five behaviours chosen by kind: showing the loaded artist bitmap,
 * filling the unavailable-content dialog, wiring an ArtistOverviewView, handling its overflow
 * menu, and taking the toolbar color from the bitmap. Kind 2 hooks kind 3 of this class and kind 3
 * of ArtistViewBinder into the view, so menu selections and collection state come back through the
 * activity and its presenter. Each branch casts its argument to the type it expects, and the cast
 * fails for any other type.
 */
package app.artist

import androidx.palette.graphics.Palette
import android.graphics.Bitmap
import android.view.View
import app.bottomsheet.StoryShareDialog
import app.callbacks.LayoutCallback
import app.helpers.ViewUtils
import app.intent.ActivityClickListener
import app.model.OptionType
import com.galraro.R
import com.galraro.presentation.artist.view.ArtistActivity
import androidx.appcompat.app.AlertDialog.Builder

internal class ArtistEventHandler(
    private val activity: ArtistActivity,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The activity is marked initialized only after the art has been made visible and
            // given the bitmap.
            0 -> {
                val bitmap = p1 as Bitmap
                activity.binding.artistArt.visibility = View.VISIBLE
                activity.binding.artistArt.setImageBitmap(bitmap)
                activity.isInitialized = true
                Unit
            }
            1 -> {
                val builder = p1 as Builder
                with(builder) {
                    setMessage(if (activity.config.comingSoonEnabled) R.string.available_soon else R.string.not_available)
                    setPositiveButton(R.string.close, ActivityClickListener(activity, 11))
                    // The dialog cannot be cancelled, so the close button is the only way to
                    // dismiss it.
                    setCancelable(false)
                }
                Unit
            }
            2 -> {
                val view = p1 as View
                if (view is ArtistOverviewView) {
                    view.apply {
                        getCollectionStatusListener = { ArtistViewBinder(activity, 3)() as app.model.CollectionState? }
                        onMoreOptionSelectedListener = ArtistEventHandler(activity, 3)
                        // The hint layout callback is registered only while the facade reports
                        // that the hint has not been shown.
                        if (!activity.presenter.facade.isHintShown()) {
                            ViewUtils.onLayout(this, LayoutCallback(23, this, activity))
                        }
                    }
                }
                Unit
            }
            // Returns true for the three handled options and false for any other; adding to and
            // removing from the collection both call the same toggleFollow.
            3 -> {
                val menuType = p1 as OptionType
                with(activity.presenter) {
                    when (menuType) {
                        OptionType.SHARE -> {
                            artist?.let { StoryShareDialog(router, it, null).show() }
                            true
                        }
                        OptionType.ADD_TO_COLLECTION -> {
                            toggleFollow()
                            true
                        }
                        OptionType.REMOVE_FROM_COLLECTION -> {
                            toggleFollow()
                            true
                        }
                        else -> false
                    }
                }
            }
            else -> {
                val bitmap = p1 as Bitmap
                // The current toolbar color is the fallback, so a bitmap with no dark muted swatch
                // leaves the toolbar color as it was.
                val darkMuted = Palette.Builder(bitmap).generate().getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, activity.toolbarColor)
                activity.toolbarColor = darkMuted
                Unit
            }
        }
}
