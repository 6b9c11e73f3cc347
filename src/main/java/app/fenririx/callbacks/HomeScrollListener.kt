/*
 * Handles home page scrolling for one of two activities, chosen by kind. When the scroll passes
 * the carousel container's height, it sets a flag on the activity and schedules the activity's
 * runnable to run after 300 ms. As the user scrolls back, it cancels or reschedules that runnable.
 * When the config has a header overlay, it then moves the header background image up with the
 * scroll until a clamp limit. target must be a HomeView and data the activity matching kind, since
 * both casts are unchecked.
 */
package app.fenririx.callbacks

import androidx.core.widget.NestedScrollView
import com.galraro.data.page.model.CarouselType
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.main.view.LandingActivity

class HomeScrollListener(
    val target: Any,
    val data: Any,
    val offset: Int,
    val kind: Int
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Kind 0 drives FenriRixLandingActivity and every other kind drives LandingActivity,
        // so a new kind silently falls into the LandingActivity branch and its casts.
        when (kind) {
            0 -> {
                val presenter = target as HomeView
                val activity = data as FenriRixLandingActivity
                // offset lowers the threshold only for full-screen carousels. Example: a container
                // height of 800 with offset 100 gives 700, so scrollY 701 counts as past the
                // carousel.
                var frameHeight = presenter.binding.carouselContainer.height
                if (activity.config.carouselType == CarouselType.FULL_SCREEN) {
                    frameHeight -= offset
                }

                // tabsRestored marks a post already in flight, so repeated scroll events in the
                // same region don't restart the 300 ms delay. Example: scrolling past with
                // initialized false posts once. Scrolling back before the delay ends cancels the
                // post and resets tabsRestored.
                if (scrollY > frameHeight) {
                    activity.pendingDeepLink = true
                    if (activity.initialized) {
                        // If mainHandler is null, the safe call skips the whole call, including
                        // the !! on delayedRunnable. Otherwise a null delayedRunnable throws here.
                        activity.mainHandler?.removeCallbacks(activity.delayedRunnable!!)
                        activity.tabsRestored = false
                    }
                    if (!activity.initialized && !activity.tabsRestored) {
                        activity.mainHandler?.removeCallbacks(activity.delayedRunnable!!)
                        activity.mainHandler?.postDelayed(activity.delayedRunnable!!, 300L)
                        activity.tabsRestored = true
                    }
                } else if (scrollY <= frameHeight) {
                    activity.pendingDeepLink = false
                    if (!activity.initialized) {
                        activity.mainHandler?.removeCallbacks(activity.delayedRunnable!!)
                        activity.tabsRestored = false
                    }
                    if (activity.initialized && !activity.tabsRestored) {
                        activity.mainHandler?.removeCallbacks(activity.delayedRunnable!!)
                        activity.mainHandler?.postDelayed(activity.delayedRunnable!!, 300L)
                        activity.tabsRestored = true
                    }
                }

                if (activity.config.hasHeaderOverlay) {
                    // A null headerImage ends the callback here. Unlike FenriRixPageBinder, the
                    // clamp always keeps the profile header height visible, whatever the carousel
                    // type.
                    val backgroundImageView = activity.headerImage ?: return
                    val params = backgroundImageView.layoutParams
                    val hiddenTranslation =
                        -params.height + activity.profileHeader.height
                    val translation = Math.max(hiddenTranslation, -scrollY)
                    backgroundImageView.y = translation.toFloat()
                    return
                }

                return
            }
            else -> {
                // Uses the same threshold logic on LandingActivity's fields. isSearchOpen,
                // wasSearchShown, isTransitioning, handler and runnable play the roles of
                // pendingDeepLink, initialized, tabsRestored, mainHandler and delayedRunnable.
                val presenter = target as HomeView
                val activity = data as LandingActivity
                var frameHeight = presenter.binding.carouselContainer.height
                if (activity.config.carouselType == CarouselType.FULL_SCREEN) {
                    frameHeight -= offset
                }

                if (scrollY > frameHeight) {
                    activity.isSearchOpen = true
                    if (activity.wasSearchShown) {
                        activity.handler?.removeCallbacks(activity.runnable!!)
                        activity.isTransitioning = false
                    }
                    if (!activity.wasSearchShown && !activity.isTransitioning) {
                        activity.handler?.removeCallbacks(activity.runnable!!)
                        activity.handler?.postDelayed(activity.runnable!!, 300L)
                        activity.isTransitioning = true
                    }
                } else if (scrollY <= frameHeight) {
                    activity.isSearchOpen = false
                    if (!activity.wasSearchShown) {
                        activity.handler?.removeCallbacks(activity.runnable!!)
                        activity.isTransitioning = false
                    }
                    if (activity.wasSearchShown && !activity.isTransitioning) {
                        activity.handler?.removeCallbacks(activity.runnable!!)
                        activity.handler?.postDelayed(activity.runnable!!, 300L)
                        activity.isTransitioning = true
                    }
                }

                // Only this branch passes scrollY to the indicator margin update. It runs before
                // the overlay check, so it still runs without a header overlay or a background
                // image.
                presenter.updateIndicatorMargin(scrollY)
                if (activity.config.hasHeaderOverlay) {
                    val backgroundImageView = activity.backgroundImage ?: return
                    val params = backgroundImageView.layoutParams
                    // Here the image stops moving once only the toolbar height remains visible.
                    val hiddenTranslation = -params.height + activity.toolbar.height
                    val translation = Math.max(hiddenTranslation, -scrollY)
                    backgroundImageView.y = translation.toFloat()
                    return
                }

                return
            }
        }
    }
}
