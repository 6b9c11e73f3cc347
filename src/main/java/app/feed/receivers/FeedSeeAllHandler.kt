/*
 * Runs one of two actions chosen by the case index. Case 0 opens RecentFeedActivity with the
 * presenter's feed id as an extra. Any other index styles the see-all label from the view config.
 */
package app.feed.receivers

import app.helpers.putExtras
import app.helpers.applyThemeColor as setCustomStyle
import app.helpers.startActivity
import com.galraro.presentation.feed.view.RecentFeedActivity
import com.galraro.presentation.feed.view.RecentFeedView

class FeedSeeAllHandler(
	private val view: RecentFeedView,
	private val caseIndex: Int
) : Function0<Unit> {
	override fun invoke() {
		when(caseIndex) {
			0 -> {
				val presenter = view.presenter
				val router = presenter.router
				val feedId = presenter.feedId
				router.context.startActivity(RecentFeedActivity::class) {
					putExtras("feed_id" to feedId)
				}
			}
			else -> {
				view.binding.tvSeeAll.setCustomStyle(view.config)
			}
		}
	}
}
