/*
 * Performs one action of the artist selection screen per invocation, chosen by the fixed index. It
 * either restores the presenter's selected artists into the view, loads the next page of artists,
 * or inflates a ButtonScreenBinding. Inflating the binding is the only case that returns something
 * other than Unit.
 */
package app.artist

import app.binding.ButtonScreenBinding
import com.galraro.presentation.artist.view.ArtistSelectionActivity
import app.helpers.applySchedulers

// Actions of the artist selection screen, selected by index.
class ArtistSelectionAction(
    val activity: ArtistSelectionActivity,
    val index: Int
) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val presenter = activity.presenter
                presenter.view.restoreSelection(presenter.selectedArtists)
                return Unit
            }
            1 -> {
                val presenter = activity.presenter
                // load the next page unless a request is still pending
                if (presenter.artistsSource == null) {
                    val pageSize = presenter.pageSize
                    // The offset is advanced before the request, so with offset 0 and pageSize 20
                    // the call asks for 20 artists starting at offset 20.
                    presenter.offset = presenter.offset + pageSize
                    presenter.artistsSource = presenter.facade.artistSource
                        .getArtists(presenter.offset, pageSize)
                        .applySchedulers()
                    // The scheduled stream is stored in artistsSource before subscribeArtists
                    // runs.
                    presenter.artistsDisposable = presenter.subscribeArtists()
                }
                return Unit
            }
            else -> return ButtonScreenBinding.inflate(activity.layoutInflater)
        }
    }
}
