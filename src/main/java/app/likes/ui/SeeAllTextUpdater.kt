/*
 * Applies the view's config style to the featuring see-all label when opId is 0, and to the
 * similar one for any other value.
 */
package app.likes.ui

import app.helpers.ViewUtils

class SeeAllTextUpdater(private val view: StationOverviewView, private val opId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (opId) {
            0 -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllFeaturing, view.config)
                return Unit
            }
            else -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllSimilar, view.config)
                return Unit
            }
        }
    }
}
