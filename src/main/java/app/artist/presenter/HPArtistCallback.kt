/*
 * Handles the outcome of every request that `ArtistPresenter` starts, with one `HPArtistCallback`
 * per outcome, chosen by `caseId`: 0 is a finished follow, 1/2 the release tracks, 3/4 a products
 * page, 5/6 the artist, 7/8 its following state, and 9 or anything else its content. Each case
 * first sets its own request's source field on the presenter to null, then updates the presenter's
 * state and the view. Case 5 chains further requests, building new callbacks with the paired ids
 * 7/8 and 9/10. In full-page mode, cases 3 and 4 keep requesting product pages and end by loading
 * release tracks.
 */
package app.artist.presenter

import androidx.recyclerview.widget.ConcatAdapter
import app.helpers.ViewUtils
import app.podcast.ui.MusicServiceConnection
import app.artist.ArtistScreenHandlers
import app.ui.list.RetryAdapter as ErrorAdapter
import ads.DialogHolder
import com.galraro.R
import com.galraro.data.artist.model.Artist
import com.galraro.data.page.model.Content
import com.galraro.service.music.MusicPlayerServiceImpl
import callbacks.ResultCallback
import retrofit2.HttpException

/**
 * Success and failure callbacks for the requests of [ArtistPresenter], picked by [caseId].
 */
class HPArtistCallback(
    private val presenter: ArtistPresenter,
    private val caseId: Int
) : ResultCallback {

    /**
     * `payload` is cast to the type each case expects, so a payload of another type throws
     * `ClassCastException`. Every `caseId` outside 0–9, negative ones included, lands in the
     * content-failure branch, and the result is always `Unit`.
     */
    override fun invoke(payload: Any?): Any? {
        when (caseId) {
            0 -> { // follow request completed
                val p = presenter
                p.followSource = null
                val view = p.view
                // Album-only and various-artists configurations get the album scope wording; every
                // other configuration gets the artist wording.
                val scope = when {
                    view.config.isAlbumOnly || view.config.isVariousArtists ->
                        view.getString(R.string.al_scope)
                    else -> view.getString(R.string.ar_scope)
                }
                // The follow or unfollow message depends on `p.following` as it stands when this
                // callback runs.
                if (p.following) view.getString(R.string.notification_follow_twoparam, scope)
                    .also { ViewUtils.showSnackbar(view, 0, msg = it) }
                else view.getString(R.string.notification_unfollow_twoparam, scope)
                    .also { ViewUtils.showSnackbar(view, 0, msg = it) }
                Unit
            }
            1 -> { // release tracks loaded
                val tracks = payload as List<*>
                val p = presenter
                p.releaseTracksSource = null
                val view = p.view
                // `album` must already be set; if it is null, `!!` throws `NullPointerException`.
                val album = p.album!!
                val autoPlay = p.facade.settings.isShufflePlayEnabled()
                // The list is sorted by the current `sortOption`, and both the raw and the sorted
                // tracks go to the service connection.
                val sortedTracks = p.sortItems(p.sortOption)
                // Dismiss global progress dialog before starting playback.
                DialogHolder.dialog?.dismiss()
                // Setting the holder to null after dismissing it makes later
                // `DialogHolder.dialog?.dismiss()` calls do nothing.
                DialogHolder.dialog = null
                // Start the music player service with the album context.
                val connection = MusicServiceConnection(
                    tracks, album, autoPlay, sortedTracks, view
                )
                ViewUtils.bindService(view, MusicPlayerServiceImpl::class, connection)
                Unit
            }
            2 -> { // release tracks load failed
                val p = presenter
                p.releaseTracksSource = null
                val view = p.view
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                ViewUtils.showToast(R.string.album_generic_error, view, 0)
                Unit
            }
            3 -> { // products loaded
                val p = presenter
                p.productsSource = null
                val incoming = payload as List<com.galraro.data.album.model.Album>
                p.items.addAll(incoming)
                // The page advances by the requested page size, so page 1 becomes 100 in full-page
                // mode and 13 otherwise.
                p.page += if (p.fullPage) 99 else 12
                // A page counts as full only if it reached the requested size. In full-page mode,
                // 99 items gives `true` and 98 gives `false`.
                p.loaded = incoming.size >= if (p.fullPage) 99 else 12
                val view = p.view
                view.setAlbums(p.items, p.loaded)
                // Outside full-page mode nothing more happens. In full-page mode, a short page
                // ends that mode and loads the release tracks, while a full page requests the next
                // page for the same artist.
                when {
                    p.fullPage.not() -> {} // skip extra fetch when not in full-page mode
                    !p.loaded -> {
                        p.fullPage = false
                        p.loadReleaseTracks()
                    }
                    else -> {
                        // If `artist` is null, no further page is requested and full-page mode
                        // stays on.
                        p.artist?.also {
                            p.productsSource = p.loadProducts(it)
                            p.productsSubscription = p.subscribeProducts()
                        }
                    }
                }
                Unit
            }
            4 -> { // products load failed / empty
                val p = presenter
                p.productsSource = null
                when {
                    // A 404 is treated as the end of the list rather than as an error.
                    payload is HttpException && payload.code() == 404 -> when {
                        p.items.isEmpty() -> {
                            val view = p.view
                            DialogHolder.dialog?.dismiss()
                            DialogHolder.dialog = null
                            // When nothing was ever loaded, the progress dialog is closed and the
                            // list is reset with a null adapter.
                            ViewUtils.resetAdapter(view.binding.recycler, null)
                        }
                        else -> {
                            val view = p.view
                            val sortedItems = p.sortItems(p.sortOption)
                            view.setAlbums(sortedItems, false)
                            // Ends full-page paging the same way a short page does in case 3, by
                            // loading the release tracks.
                            if (p.fullPage) p.loadReleaseTracks()
                        }
                    }
                    else -> {
                        val view = p.view
                        DialogHolder.dialog?.dismiss()
                        DialogHolder.dialog = null
                        // Unless an `ErrorAdapter` child is already present, the child adapter at
                        // index 1 is replaced by `view.pagingAdapter`.
                        val adapter = view.binding.recycler.getAdapter() as ConcatAdapter
                        when {
                            adapter.adapters.any { it is ErrorAdapter } -> {} // error already shown
                            else -> {
                                adapter.removeAdapter(adapter.adapters[1])
                                adapter.addAdapter(view.pagingAdapter)
                            }
                        }
                    }
                }
                // After any failure, paging is marked as no longer full and full-page mode ends.
                p.loaded = false
                p.fullPage = false
                Unit
            }
            5 -> { // artist loaded
                val p = presenter
                p.artistByIdSource = null
                val artist = payload as Artist
                p.artist = artist
                // From the loaded artist, the following state is requested first (cases 7/8), then
                // products, then content if the artist has none.
                val artSrc = ViewUtils.applySchedulers(p.facade.isFollowing(artist))
                p.artistSource = artSrc
                p.artistSourceSubscription = ViewUtils.subscribe(
                    source = artSrc,
                    onSuccess = HPArtistCallback(p, 7),
                    onError = HPArtistCallback(p, 8)
                )
                val prodSrc = p.loadProducts(artist)
                p.productsSource = prodSrc
                p.productsSubscription = p.subscribeProducts()
                if (artist.content == null) {
                    // `content!!` inside `map` turns a null content into a failed request, which
                    // is handled by the content-failure branch.
                    val contentSrc = ViewUtils.applySchedulers(
                        p.facade.getArtistContent(artist.id).map { it.content!! }
                    )
                    p.contentSource = contentSrc
                    p.contentSubscription = ViewUtils.subscribe(
                        source = contentSrc,
                        onSuccess = HPArtistCallback(p, 9),
                        onError = HPArtistCallback(p, 10)
                    )
                }
                val view = p.view
                // The artist is bound to the view only after all of its follow-up requests have
                // been started.
                view.bindArtist(artist)
                Unit
            }
            6 -> { // artist load failed
                val p = presenter
                p.artistByIdSource = null
                val view = p.view
                // A dialog is shown with `ArtistScreenHandlers` case 2 as its handler.
                ViewUtils.showDialog(view, ArtistScreenHandlers(view, 2))
                Unit
            }
            7 -> { // artist following state loaded
                val p = presenter
                p.artistSource = null
                val following = (payload as Boolean)
                p.following = following
                val view = p.view
                view.setFavorite(following)
                Unit
            }
            8 -> { // artist following state load failed
                val p = presenter
                p.artistSource = null
                val view = p.view
                // On failure the view shows the artist as not followed, while `p.following` keeps
                // its previous value.
                view.setFavorite(false)
                Unit
            }
            9 -> { // content loaded
                val p = presenter
                p.contentSource = null
                val content = payload as Content
                // The content is stored only if the presenter still holds an artist, but the
                // content view is shown either way.
                p.artist?.content = content
                val view = p.view
                view.setContentVisible(true)
                Unit
            }
            else -> { // content load failed
                val p = presenter
                p.contentSource = null
                val view = p.view
                view.setContentVisible(false)
                Unit
            }
        }
        return Unit
    }
}
