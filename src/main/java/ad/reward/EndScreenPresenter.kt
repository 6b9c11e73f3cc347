package ad.reward

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.helpers.onClick
import app.helpers.setVisible
import app.helpers.invisible
import app.helpers.screenWidth
import app.lifecycle.Presenter
import app.reward.offline.AdReward
import app.sync2.AdPlaybackHolder
import app.tour.ui.SaveAndFinishAction
import app.tour.ui.StatusView
import javax.inject.Inject

/**
 * Drives one tour page (StatusView). The page's arguments carry "image_url" (the page's app image,
 * shown through the view's image manager), "is_end" and, on the reward tour, "ad_reward"; the last
 * page's button (its word the "tour_get_started" text, else the layout's) grants the reward
 * (SaveAndFinishAction kind 0) or, with no reward, just closes the tour (kind 1).
 */
class EndScreenPresenter @Inject constructor(
    val facade: AdPlaybackHolder,
    val analytics: AnalyticsTracker
) : Presenter {

    lateinit var view: StatusView
    /** The same page view, used for navigation (its context is the tour activity). */
    lateinit var router: StatusView
    var reward: AdReward? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        reward = savedInstanceState?.getSerializable("ad_reward") as? AdReward
        savedInstanceState?.getString("image_url")?.let { url ->
            view.imageManager.with(view.context).load(url).resize(view.context.screenWidth()).into(view.binding.image)
        }
        val button = view.binding.button
        view.translations.translate(view.context, "tour_get_started")?.let { button.text = it }
        if (savedInstanceState?.getBoolean("is_end") == true) button.setVisible() else button.invisible()
        val action = SaveAndFinishAction(view, if (reward != null) 0 else 1)
        button.onClick { clicked -> if (clicked != null) action.invoke(this, clicked) }
    }
}
