/*
 * Applies the config's theme color to a see-all label: index 0 styles the podcasts label, and any
 * other index styles the episodes label.
 */
package app.podcast.ui

import app.helpers.applyThemeColor

class SeeAllLabelStyler(val view: PodcastHostView, val index: Int) : () -> Unit {
    override fun invoke() {
        when(index) {
            0 -> view.binding.tvSeeAllPodcasts.applyThemeColor(view.config)
            else -> view.binding.tvSeeAllEpisodes.applyThemeColor(view.config)
        }
    }
}
