/*
 * One function object serves as every success or error handler for the add-to-playlist sheet, and
 * caseId picks the branch. Cases 0 and 1 take a page of playlists or its error. Cases 2 and 3 take
 * the result of adding tracks. Case 4 and the fallback take the collage's track fetch. Branches
 * that end a request clear the presenter's matching Single, which the presenter checks for null
 * before starting another. Case 2 stores the playlist that later branches read with !!.
 */
package app.playlist.picker

import com.galraro.R
import ads.DialogHolder
import app.collage.CollageImageCallback
import app.helpers.ViewUtils
import app.resources.ResourceUtils
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import retrofit2.HttpException

class AddToPlaylistCallback(
    val presenter: AddToPlaylistSheetPresenter,
    val caseId: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (caseId) {
            0 -> {
                val trackPage = p1 as List<Playlist>
                // Clearing this reopens clickLoadMore, which starts a page only while
                // tracksObservable is null.
                presenter.tracksObservable = null
                val tracks = presenter.items
                tracks.addAll(trackPage)
                // Six is the page size asked for in buildTracksObservable. A full page of 6 keeps
                // the expand action; a page of 4 means the end was reached and hides it.
                presenter.view.showPlaylists(tracks, showExpandAction = trackPage.size >= 6)
                Unit
            }

            1 -> {
                val throwable = p1 as Throwable
                presenter.tracksObservable = null
                // A 404 ends paging. Playlists already loaded stay shown without the expand
                // action, and with none loaded the empty state appears instead.
                if (throwable is HttpException && throwable.code() == 404) {
                    val tracks = presenter.items
                    if (!tracks.isEmpty()) {
                        presenter.view.showPlaylists(tracks, false)
                    } else {
                        ViewUtils.hide(presenter.view.binding.playlistRecycler, null)
                        ViewUtils.hide(presenter.view.binding.progressView, null)
                        ViewUtils.hide(presenter.view.binding.messageText, null)
                        val v = presenter.view.binding.emptyStateView
                        val userString = (presenter.view.presenter.facade.userRepository as UserRepository).currentUser
                        // A null current user makes the elvis yield false, so the second text is
                        // chosen.
                        v.setText(
                            if (userString?.isSubProfile ?: false) {
                                2131952538
                            } else {
                                2131952537
                            }
                        )
                        ViewUtils.show(presenter.view.binding.emptyStateView, null)
                    }
                } else {
                    ViewUtils.hide(presenter.view.binding.playlistRecycler, null)
                    ViewUtils.hide(presenter.view.binding.progressView, null)
                    ViewUtils.show(presenter.view.binding.messageText, null)
                    ViewUtils.hide(presenter.view.binding.emptyStateView, null)
                }
                Unit
            }

            2 -> {
                val playlist = p1 as Playlist
                presenter.playlistObservable = null

                presenter.playlist = playlist
                // addToPlaylist sets showCollage when the playlist had fewer than 4 tracks. Its
                // tracks are then fetched: success goes to case 4, and failure goes to case 5,
                // which falls to the else branch. collageDisposable lets dispose cancel this
                // fetch.
                if (presenter.showCollage) {
                    presenter.collageDisposable = ViewUtils.subscribe(
                        ViewUtils.applySchedulers(
                            presenter.facade.playlistRepository.getPlaylistTracks(playlist.id, 1, 4)
                        ),
                        AddToPlaylistCallback(presenter, 4),
                        AddToPlaylistCallback(presenter, 5)
                    )
                } else {
                    presenter.view.sendUpdatedPlaylist(playlist)
                }
                Unit
            }

            3 -> {
                val throwable = p1 as Throwable
                presenter.playlistObservable = null
                // A 304 and any other error take the same steps, closing and clearing the shared
                // dialog in DialogHolder. They differ only in the toast text.
                if (throwable is HttpException && throwable.code() == 304) {
                    val sheet = presenter.view
                    val d = DialogHolder.dialog
                    if (d != null) {
                        d.dismiss()
                    }
                    DialogHolder.dialog = null
                    ViewUtils.showToast(
                        2131952787, sheet.context,
                        0
                    )
                } else {
                    val sheet = presenter.view
                    val d = DialogHolder.dialog
                    if (d != null) {
                        d.dismiss()
                    }
                    DialogHolder.dialog = null
                    ViewUtils.showToast(
                        2131952199, sheet.context,
                        0
                    )
                }
                Unit
            }

            4 -> {
                val newlist = p1 as List<Track>
                val urls = newlist.fold(mutableListOf<String>()) { list, t ->
                    t.image?.let(list::add)
                    list
                }
                val suffixed = urls.take(4)
                // Tracks without an image are skipped. If none has one, mainImage is null and the
                // playlist is sent on without a collage.
                val mainImage = suffixed.firstOrNull()
                if (mainImage != null && presenter.showCollage) {
                    // Collage filter over up to four track images, separated by an encoded '|'
                    val url = buildString {
                        append("distributed_collage(grid,")
                        suffixed.forEachIndexed { index, image ->
                            if (index != 0) {
                                append("%7C")
                            }
                            append(image.removePrefix("https://"))
                        }
                        append(")")
                    }
                    val sheet = presenter.view
                    // The !! holds only if case 2 stored the playlist before this fetch finished.
                    val playlist = presenter.playlist!!
                    val collageFilters = listOf(url)
                    val size = ResourceUtils.dimenPx(R.dimen.playlist_collage_size, sheet.context)
                    val imageManager = sheet.imageManager
                    // coverImage is read from imageUrl only after buildThumborUrl has run with the
                    // collage size and filter. downloadAndLoad then hands the final URI to
                    // CollageImageCallback.
                    imageManager.attach(sheet.context.applicationContext)
                    imageManager.load(mainImage)
                    imageManager.buildThumborUrl(size, filters = collageFilters.toTypedArray())
                    sheet.coverImage = imageManager.imageUrl
                    imageManager.downloadAndLoad(onFinalUriFetched = CollageImageCallback(size, sheet, playlist, 4))
                } else {
                    presenter.view.sendUpdatedPlaylist(presenter.playlist!!)
                }
                Unit
            }

            else -> {
                // Case 5, a failed track fetch, lands here, so the playlist is still sent, just
                // without a collage.
                presenter.view.sendUpdatedPlaylist(presenter.playlist!!)
                Unit
            }
        }
    }
}
