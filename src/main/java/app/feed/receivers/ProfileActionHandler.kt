/*
 * Routes callbacks from the suggested users view through one class, with the integer mode choosing
 * the action. Some modes install further handlers, so one handler wires up another. Mode 0 gives a
 * FollowUserView a mode-2 visibility handler. The else branch gives a shelf adapter a mode-1 item
 * factory, which opens FollowUserActivity for the item. Mode 2 keeps owner.followingTabVisible in
 * step with the tab layout, and modes 3 and 4 open a profile. Every branch casts arg without a
 * check, so an argument of the wrong type throws ClassCastException.
 */
package app.feed.receivers

import android.view.View
import app.helpers.ViewUtils
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter
import extras.IntentExtrasAction as TagIntentExtras
import com.galraro.data.product.model.Product
import com.galraro.data.profile.model.Profile
import com.galraro.data.tag.model.Tag
import com.galraro.presentation.feed.view.FollowUserActivity
import com.galraro.presentation.feed.view.FollowUserView

/**
 * Callbacks of the suggested users view, selected by [mode].
 */
class ProfileActionHandler(private val owner: SuggestedUsersView, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val view = arg as View
                if (view is FollowUserView) {
                    // The new handler shares this owner, so visibility reports from the view reach
                    // owner.followingTabVisible and the owner's tab layout.
                    view.updateFollowingTabVisibility = ProfileActionHandler(owner, 2)
                }
            }
            1 -> {
                val product = arg as Product
                val presenter = owner.presenter
                // The product is cast a second time, so it must also be a Tag; a Product that is
                // not a Tag throws here.
                val tag = product as Tag
                val router = presenter.router
                ViewUtils.startActivity(router.context, FollowUserActivity::class, TagIntentExtras(tag, 2), 2)
            }
            2 -> {
                val visible = arg as Boolean
                // Comparing with the stored flag ignores repeated reports, so the tab is only
                // shown or hidden when the value actually changes.
                if (owner.followingTabVisible != visible) {
                    owner.followingTabVisible = visible
                    val binding = owner.binding
                    if (visible) {
                        binding.tabLayout.getTabAt(1)?.view?.let { ViewUtils.show(it, null) }
                    } else {
                        // Tab 0 is selected before tab 1 is hidden, so the selection moves off the
                        // tab that is about to disappear.
                        binding.tabLayout.getTabAt(0)?.select()
                        binding.tabLayout.getTabAt(1)?.view?.let { ViewUtils.hide(it) }
                    }
                }
            }
            3 -> {
                val profile = arg as Profile
                owner.openProfile(profile)
            }
            4 -> {
                val profile = arg as Profile
                owner.openProfile(profile)
            }
            else -> {
                val adapter = arg as ProductListShelfAdapter
                adapter.itemFactory = ProfileActionHandler(owner, 1)
            }
        }
    }
}
