/*
 * Receives single-argument callbacks from the podcast screen and dispatches on type, casting the
 * argument to what each branch expects. Branches act through the presenter of the PodcastActivity
 * held in v or update fields on that activity; type 1 maps a chosen OptionType to an action and
 * returns whether it handled it, and every other branch returns Unit.
 */
package app.podcast.ui

import android.graphics.Bitmap
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.presentation.podcast.view.PodcastActivity
import androidx.appcompat.app.AlertDialog
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.StoryShareDialog
import app.helpers.startActivity
import app.intent.ActivityClickListener
import app.intent.PodcastAction
import app.model.OptionType
import androidx.palette.graphics.Palette

class PodcastEventHandler(val v: PodcastActivity, val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (type) {
            0 -> {
                val episode = p1 as Episode
                v.presenter.playEpisode(episode.id)
                Unit
            }
            1 -> {
                // Handled options return true and any other OptionType returns false; adding to
                // and removing from the collection both toggle the subscription.
                val it = p1 as OptionType
                val presenter = v.presenter
                when (it) {
                    OptionType.ADD_TO_COLLECTION -> {
                        presenter.toggleSubscription()
                        true
                    }
                    OptionType.REMOVE_FROM_COLLECTION -> {
                        presenter.toggleSubscription()
                        true
                    }
                    OptionType.DOWNLOAD -> {
                        presenter.downloadEpisodes()
                        true
                    }
                    OptionType.REMOVE_DOWNLOAD -> {
                        presenter.refreshEpisodes()
                        true
                    }
                    OptionType.GO_TO_HOST -> {
                        presenter.openHost()
                        true
                    }
                    OptionType.SHARE -> {
                        val podcast = presenter.podcast
                        if (podcast != null) {
                            StoryShareDialog(presenter.router, podcast, null).show()
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            2 -> {
                // Configures the builder without building or showing it; with
                // setCancelable(false), back presses and outside taps do not dismiss the dialog,
                // leaving the positive button routed to ActivityClickListener with value 8.
                val it = p1 as AlertDialog.Builder
                it.setMessage(2131952074)
                it.setPositiveButton(2131951972, ActivityClickListener(v, 8))
                it.setCancelable(false)
                Unit
            }
            3 -> {
                val bitmap = p1 as Bitmap
                // getDominantColor falls back to the current headerColor when the palette finds no
                // dominant swatch, so the header keeps its color instead of being reset.
                val palette = Palette.Builder(bitmap).generate()
                v.headerColor = palette.getDominantColor(v.headerColor)
                Unit
            }
            4 -> {
                v.inCollection = p1 as Boolean?
                Unit
            }
            5 -> {
                val episode = p1 as Episode
                // The episode sheet uses EpisodeSheetConfigurer type 0, which marks the item as a
                // podcast episode.
                val dialog = BottomSheetProductPicker(v, EpisodeSheetConfigurer(episode, 0))
                dialog.show()
                Unit
            }
            6 -> {
                val podcast = p1 as Podcast
                val router = v.presenter.router
                router.startActivity(PodcastActivity::class, PodcastAction(podcast, 4))
                Unit
            }
            else -> {
                val podcast = p1 as Podcast
                val dialog = BottomSheetProductPicker(v, PodcastAction(podcast, 3))
                dialog.show()
                Unit
            }
        }
    }
}
