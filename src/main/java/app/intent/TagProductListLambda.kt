/*
 * Handles taps on the tag screen, where index picks one of two kinds of action. The first resets
 * one section: it disposes that section's running subscription, returns its page to 1, empties its
 * list and loads it again. The second opens the full product list of one type for the current tag.
 * All state read or changed lives on the activity's presenter.
 */
package app.intent

import android.view.View
import app.functional.Disposables as DisposableUtils
import com.galraro.data.productlist.model.ProductListType
import com.galraro.presentation.tag.view.TagActivity
import kotlinx.coroutines.CoroutineScope

// Click action for the tag screen; index selects which section is reloaded or opened as a full list.
class TagProductListLambda(
    private val activity: TagActivity,
    private val index: Int
) {
    /**
     * The section numbers do not follow index order. Index 0 reloads the third section, 2 the
     * first, 3 the fifth and 4 the sixth, and any index not listed reloads the second.
     */
    suspend operator fun invoke(scope: CoroutineScope, view: View) {
        when (index) {
            0 -> run {
            val presenter = activity.presenter
            // The order is dispose, null the source, reset the page, clear, then load. For
            // example, with thirdSectionPage at 3 and items shown, a tap puts the counter back to
            // 1 and empties the list before loadThirdSection(true, false) runs.
            presenter.newestSubscription?.let { DisposableUtils.dispose(it) }
            presenter.newestSource = null
            presenter.thirdSectionPage = 1
            presenter.thirdSectionItems.clear()
            presenter.loadThirdSection(true, false)
            }
            1 -> run {
            // Index 1 hands the fifth section to refreshFifthSection instead of resetting its
            // fields here.
            activity.presenter.refreshFifthSection()
            }
            2 -> run {
            val presenter = activity.presenter
            presenter.featuredSubscription?.let { DisposableUtils.dispose(it) }
            presenter.featuredSource = null
            presenter.firstSectionPage = 1
            presenter.firstSectionItems.clear()
            presenter.loadFirstSection(true, false)
            }
            3 -> run {
            val presenter = activity.presenter
            presenter.recentSubscription?.let { DisposableUtils.dispose(it) }
            presenter.recentSource = null
            presenter.fifthSectionPage = 1
            presenter.fifthSectionItems.clear()
            presenter.loadFifthSection(true, false)
            }
            4 -> run {
            val presenter = activity.presenter
            presenter.trendingSubscription?.let { DisposableUtils.dispose(it) }
            presenter.trendingSource = null
            presenter.sixthSectionPage = 1
            presenter.sixthSectionItems.clear()
            presenter.loadSixthSection(true, false)
            }
            5 -> run {
            val presenter = activity.presenter
            // Indexes 5 to 10 each open one tagged product list type under the tag's name. tag!!
            // throws if the presenter holds no tag.
            presenter.router.openProductList(ProductListType.TAGGED_ARTISTS, presenter.tag!!.name)
            }
            6 -> run {
            val presenter = activity.presenter
            presenter.router.openProductList(ProductListType.TAGGED_ALBUMS, presenter.tag!!.name)
            }
            7 -> run {
            val presenter = activity.presenter
            presenter.router.openProductList(ProductListType.TAGGED_PLAYLISTS, presenter.tag!!.name)
            }
            8 -> run {
            val presenter = activity.presenter
            presenter.router.openProductList(ProductListType.TAGGED_STATIONS, presenter.tag!!.name)
            }
            9 -> run {
            val presenter = activity.presenter
            presenter.router.openProductList(ProductListType.TAGGED_PODCASTS, presenter.tag!!.name)
            }
            10 -> run {
            val presenter = activity.presenter
            presenter.router.openProductList(ProductListType.TAGGED_AUDIOBOOKS, presenter.tag!!.name)
            }
            else -> {
            val presenter = activity.presenter
            // Negative indexes and those above 10 reach this reset of the second section, which
            // disposes popularSubscription first.
            presenter.popularSubscription?.let { DisposableUtils.dispose(it) }
            presenter.secondSectionPage = 1
            presenter.secondSectionItems.clear()
            presenter.loadSecondSection(true, false)
            }
        }
    }
}
