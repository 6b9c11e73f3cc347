/*
 * Acts as a function object whose behaviour depends on mode. For mode 0 it reloads the release
 * tracks of an album product on the view's presenter, replacing any earlier subscription. For any
 * other mode it ignores the argument and either animates the cover image's alpha or hides the
 * cover, depending on whether the view is bound.
 */
package app.player.callbacks

import app.functional.Disposables
import app.helpers.ViewUtils
import com.galraro.data.album.AlbumMapper
import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.presentation.player.view.HPPlayerContentView
import player.presenter.PlayerStateCallback

class SdkRegistry(
    private val view: HPPlayerContentView,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val hpView = view
        when (mode) {
            0 -> {
                // The cast throws for a null or non-Product argument. A Product that is not an
                // Album passes the cast but changes nothing.
                val album = arg as Product
                if (album is Album) {
                    val presenter = hpView.presenter
                    val currentDisposable = presenter.albumDisposable
                    // Disposing the earlier subscription first keeps only one release-track
                    // request alive, so an older album's tracks cannot reach the presenter after a
                    // newer request starts.
                    if (currentDisposable != null) {
                        Disposables.dispose(currentDisposable)
                    }
                    val interactor = presenter.interactor
                    val id = album.primaryRelease.id
                    val type = TrackRequestType.AUDIO
                    val tracks = ViewUtils.applySchedulers(
                        interactor.albumRepository.getReleaseTracks(id, type).map(AlbumMapper(album, 2))
                    )
                    // Both the stream and its subscription are stored; the subscription is kept so
                    // the next call can dispose it.
                    presenter.albumTracks = tracks
                    presenter.albumDisposable = ViewUtils.subscribe(
                        tracks,
                        PlayerStateCallback(presenter, 4),
                        PlayerStateCallback(presenter, 5)
                    )
                }
            }
            else -> {
                val b = hpView.binding
                if (hpView.isBound) {
                    // An invisible cover passes 0f instead of whatever alpha it last held.
                    val fromAlpha = if (ViewUtils.isVisible(b.imageCover)) b.imageCover.alpha else 0f
                    ViewUtils.animateAlpha(b.imageCover, 0L, fromAlpha)
                } else {
                    ViewUtils.hide(b.imageCover)
                }
            }
        }
    }
}
