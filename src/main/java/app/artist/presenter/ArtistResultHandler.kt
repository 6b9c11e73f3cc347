/*
 * Handles the results of ArtistScreenPresenter's requests. Each instance is a one-argument
 * function whose callbackType picks a success or error branch, and every branch clears the
 * presenter's matching source field so a later onResume does not subscribe that request again.
 * Code 5 chains further work, starting the follower-count and follow-state requests once an artist
 * loaded by id arrives.
 */
package app.artist.presenter

import app.artist.ArtistEventHandler as ArtistRetryAction
import com.galraro.data.artist.model.Artist
import com.galraro.presentation.artist.view.ArtistActivity
import app.helpers.ViewUtils
import app.helpers.abbreviations

class ArtistResultHandler(
    val presenter: ArtistScreenPresenter,
    val callbackType: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (callbackType) {
            // The follow toggle finished. toggleFollow has already flipped following, so its
            // current value chooses between the followed and unfollowed message.
            0 -> {
                presenter.followSource = null
                if (presenter.following) {
                    val view: ArtistActivity = presenter.view
                    val name = ViewUtils.getSubscriptionLabel(view, false)
                    ViewUtils.showToast(
                        view,
                        0,
                        view.getString(2131953056, name),
                    )
                } else {
                    val view: ArtistActivity = presenter.view
                    val name = ViewUtils.getSubscriptionLabel(view, false)
                    ViewUtils.showToast(
                        view,
                        0,
                        view.getString(2131953057, name),
                    )
                }
            }
            1 -> {
                // The count is shown as leading digits plus an abbreviation, where shift counts
                // whole three-digit groups after the first digit and is capped at 4. For 1234567,
                // length 7 gives shift 2, so the text is "1" then abbreviations[2] then "+". For
                // 999, shift is 0 and the text is "<1K". Past 15 digits the cap keeps extra
                // leading digits.
                val count = value as Int
                presenter.artistSource = null
                val view: ArtistActivity = presenter.view
                view.binding.let { binding ->
                    ViewUtils.show(binding.followersLoader, null)
                    binding.followersCount.text = run {
                        val length = count.toString().length
                        var shift = (length - 1) / 3
                        if (shift > 4) {
                            shift = 4
                        }
                        if (shift == 0) {
                            "<1K"
                        } else {
                            "${
                                count
                                    .toString()
                                    .substring(
                                        0,
                                        length - shift * 3,
                                    )
                            }${ViewUtils.abbreviations[shift]}+"
                        }
                    }
                }
            }
            2 -> {
                presenter.artistSource = null
                val view: ArtistActivity = presenter.view
                view.binding.let { binding ->
                    ViewUtils.hide(binding.followersLoader)
                }
            }
            3 -> {
                // The follow state is stored and shown in the favorite control. On failure, code 4
                // shows not-followed but leaves following unchanged.
                val following = value as Boolean
                presenter.albumsSource = null
                presenter.following = following
                presenter.view.setFavorite(following)
            }
            4 -> {
                presenter.albumsSource = null
                presenter.view.setFavorite(false)
            }
            5 -> {
                // The artist arrived by id. The follower count starts only when config enables it,
                // and both new requests are subscribed here directly, because onResume has already
                // run by the time this result arrives.
                val artist = value as Artist
                presenter.artistByIdSource = null
                presenter.artist = artist
                if (presenter.config.showFollowerCount) {
                    presenter.artistSource =
                        ViewUtils.applySchedulers(presenter.facade.artistRepository.getFollowerCount(artist.id))
                    presenter.artistSubscription =
                        ViewUtils.subscribe(
                            presenter.artistSource!!,
                            ArtistResultHandler(presenter, 1),
                            ArtistResultHandler(presenter, 2),
                        )
                }
                presenter.albumsSource =
                    ViewUtils.applySchedulers(presenter.facade.loadArtistFor(artist))
                presenter.albumsSubscription =
                    ViewUtils.subscribe(
                        presenter.albumsSource!!,
                        ArtistResultHandler(presenter, 3),
                        ArtistResultHandler(presenter, 4),
                    )
                presenter.view.showArtist(artist, presenter.autoPlay)
            }
            else -> {
                // Any other code is the failure path of the artist-by-id request. It shows an
                // error with a retry action.
                presenter.artistByIdSource = null
                ViewUtils.showError(
                    presenter.view,
                    ArtistRetryAction(
                        presenter.view,
                        1,
                    ),
                )
            }
        }
    }
}
