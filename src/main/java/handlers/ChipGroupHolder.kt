package handlers

import app.helpers.ViewUtils
import app.live.upcoming.LiveShowUpcomingPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * What a screen shows while a load it started is under way (the load's doOnSubscribe), picked by
 * [kind]; [target] is the presenter the kind reads. Kind 13: the upcoming live show's products
 * load shows the progress view in place of an earlier error.
 */
class ChipGroupHolder(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        when (kind) {
            13 -> {
                val view = (target as LiveShowUpcomingPresenter).view
                ViewUtils.hide(view.binding.error, null)
                ViewUtils.show(view.binding.progress, null)
            }
            // Kind 8: the tagged users' load shows the list's loading state, as the followed and
            // suggested users' loads do.
            8 -> (target as app.feed.FollowUserPresenter).view.showContent()
            // Kind 25: the settings page's subscriptions load shows its loading indicator
            // (PresenterCallback 4 and 5 hide it again).
            25 -> (target as app.profile.SettingsPresenter).view.binding.loadingIndicator.visibility = android.view.View.VISIBLE
            else -> throw IllegalArgumentException("ChipGroupHolder kind $kind")
        }
    }
}
