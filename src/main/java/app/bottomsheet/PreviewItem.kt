package app.bottomsheet

import app.binding.LoadingCardBinding
import app.helpers.setVisible

/**
 * The playlist sheet's preview state for one row: [track] is the row's item (a search result or a
 * track) whose sample is previewed, and [isPlaying] is set while its preview is asked to play and
 * cleared by the prepared listener once the player has started. [instances] holds the rows being
 * previewed; [notifications.MediaNotifications] keeps it and redraws the rows.
 */
class PreviewItem(@JvmField val track: Any?, @JvmField var isPlaying: Boolean) {

    companion object {
        @JvmField
        val instances = ArrayList<PreviewItem>()

        /** The preview state of the row showing [track], or null when that row is not previewed. */
        @JvmStatic
        fun of(track: Any?): PreviewItem? = instances.firstOrNull { it.track == track }

        /**
         * Draws the preview part of a track row's frame: a row not previewed offers play (badge);
         * the previewed row offers stop (icon) and shows the loader until its player starts, then the
         * preview progress the adapter holds.
         */
        @JvmStatic
        fun bindFrame(binding: LoadingCardBinding, track: Any?, adapter: BottomSheetAddProductAdapter) {
            val preview = of(track)
            binding.badgeImage.setVisible(preview == null)
            binding.iconImage.setVisible(preview != null)
            binding.loadingIndicator.setVisible(preview != null && preview.isPlaying)
            binding.progressIndicator.setVisible(preview != null && !preview.isPlaying)
            if (preview != null && adapter.playbackDuration > 0) {
                binding.progressIndicator.max = adapter.playbackDuration
                binding.progressIndicator.progress = adapter.playbackPosition
            } else {
                binding.progressIndicator.progress = 0
            }
        }
    }
}
