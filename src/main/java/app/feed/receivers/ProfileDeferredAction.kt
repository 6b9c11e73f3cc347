/*
 * Runs one deferred step on the suggested users view: mode 1 resets the pager's offscreen page
 * limit, and every other mode styles the see-all text from config.
 */
package app.feed.receivers

import app.helpers.ViewUtils

class ProfileDeferredAction(private val owner: SuggestedUsersView, private val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> ViewUtils.applyConfigStyle(owner.binding.tvSeeAll, owner.config)
            // Back to the default offscreen page limit
            1 -> owner.binding.viewPager.offscreenPageLimit = -1
            else -> ViewUtils.applyConfigStyle(owner.binding.tvSeeAll, owner.config)
        }
    }
}
