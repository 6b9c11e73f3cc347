/*
 * Handles the outcome of the home carousel load for HomeCarouselPresenter, and kind selects the
 * role: 0 takes a success value and any other kind takes an error. Both paths first set the
 * presenter's dataSource to null, so a later onResume has nothing to resubscribe to. A success
 * shows pages only when a reload is pending or the pair's first flag is false. An error either
 * removes the cached entry (for a 404) or falls back to cached pages or the empty state.
 */
package app.home

import app.helpers.hide
import retrofit2.HttpException

class HomeCarouselCallback(
    private val presenter: HomeCarouselPresenter,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val castValue = p1 as Pair<Boolean, List<Any?>>
                presenter.dataSource = null
                when {
                    presenter.needsReload -> {
                        presenter.view.showPages(castValue.second, true)
                        presenter.needsReload = false
                    }
                    !castValue.first -> {
                        presenter.view.showPages(castValue.second, true)
                    }
                }
            }

            else -> {
                val it = p1 as Throwable
                presenter.dataSource = null
                when {
                    // A 404 means the section no longer exists, so its cached copy is dropped
                    // rather than shown again.
                    // The carousel (the page-height frame) is taken off the screen, as the phone
                    // home hides its carousel container when it has nothing to show.
                    it is HttpException && it.code() == 404 -> {
                        presenter.facade.pageStore.preferences.removeKey("TVHomeCarousel")
                        if (presenter.view.config.carouselType.extendsUnderToolbar(presenter.view.config)) {
                            presenter.view.showEmptyState()
                        } else if (presenter.view.config.alternateErrorView) {
                            presenter.view.binding.frameLayout.hide(null)
                        } else {
                            presenter.view.binding.frameLayout.hide(null)
                        }
                        presenter.needsReload = false
                    }

                    // For a non-404 error during a pending reload, this shows the cached list if
                    // one exists and the empty state otherwise, then clears the flag.
                    presenter.needsReload -> {
                        val cachedPages = presenter.facade.pageStore.getCachedList("TVHomeCarousel")
                        if (cachedPages == null) {
                            presenter.view.showEmptyState()
                        } else {
                            presenter.view.showPages(cachedPages, true)
                        }
                        presenter.needsReload = false
                    }

                    // Pages shown from cache at view creation set hasCarouselData, and in that
                    // case an error leaves them on screen instead of showing the empty state.
                    !presenter.hasCarouselData -> {
                        presenter.view.showEmptyState()
                    }
                }
            }
        }
        return Unit
    }
}
