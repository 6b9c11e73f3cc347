/*
 * Handles the outcome of one artist page request for ArtistBySetTagPresenter: kind 0 gets the
 * page's list and any other kind a Throwable. Both paths clear presenter.request, which is what
 * lets onLoadMore ask for the next page. Each page is added to the presenter's items and the whole
 * list is shown again.
 */
package app.tagfilter

import app.helpers.ViewUtils
import com.galraro.data.artist.model.response.ArtistProfile
import retrofit2.HttpException

internal class ArtistPageCallback(
    private val presenter: ArtistBySetTagPresenter,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(developer: Any?): Any? {
        when (kind) {
            0 -> {
                val artists = developer as List<Any>
                presenter.request = null
                presenter.items.addAll(artists)
                // The flag is true only for a page of ten or more, matching the step of ten that
                // onLoadMore adds to the offset.
                presenter.view.showArtists(presenter.items as ArrayList<ArtistProfile>, artists.size >= 10)
            }
            else -> {
                val error = developer as Throwable
                presenter.request = null
                // A 404 means no more results. With nothing loaded yet, the empty state is shown.
                // Otherwise the loaded artists stay on screen with the flag set to false.
                if (error is HttpException && error.code() == 404) {
                    presenter.items.let { items ->
                        if (items.isEmpty()) {
                            ViewUtils.hide(presenter.view.binding.artists, null)
                            ViewUtils.hide(presenter.view.binding.pbLoadingOverlay, null)
                            ViewUtils.show(presenter.view.binding.llEmptyState, null)
                            ViewUtils.hide(presenter.view.binding.error, null)
                        } else {
                            presenter.view.showArtists(items as ArrayList<ArtistProfile>, false)
                        }
                    }
                } else {
                    ViewUtils.hide(presenter.view.binding.artists, null)
                    ViewUtils.hide(presenter.view.binding.pbLoadingOverlay, null)

                    ViewUtils.hide(presenter.view.binding.llEmptyState, null)
                    ViewUtils.show(presenter.view.binding.error, null)
                }
            }
        }
        return Unit
    }
}
