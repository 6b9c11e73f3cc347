/*
 * Configures a target for one Episode, chosen by type: it either prepares a
 * BottomSheetProductPicker to show the episode or adds the episode's podcast and episode ids to an
 * Intent as extras. Each branch casts its argument, so an object of the wrong kind throws
 * ClassCastException, and every branch returns Unit.
 */
package app.podcast.ui

import android.content.Intent
import com.galraro.data.podcast.model.Episode
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.putExtras
import app.model.ItemType

class EpisodeSheetConfigurer(val m: Episode, val type: Int) : (Any?) -> Any {
    override fun invoke(t0: Any?): Any {
        val args = t0
        return when (type) {
            0 -> {
                args as BottomSheetProductPicker
                args.itemType = ItemType.PODCAST_EPISODE
                args.product = m
                Unit
            }
            // Differs from type 0 only in the item type and in turning on episode mode.
            1 -> {
                args as BottomSheetProductPicker
                args.itemType = ItemType.EPISODE
                args.product = m
                args.isEpisodeMode = true
                Unit
            }
            2 -> {
                args as Intent
                args.putExtras("podcast_id" to m.podcastId, "episode_id" to m.id)
                Unit
            }
            else -> {
                args as Intent
                args.putExtras("podcast_id" to m.podcastId, "episode_id" to m.id)
                Unit
            }
        }
    }
}
