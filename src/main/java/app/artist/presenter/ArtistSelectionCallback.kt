package app.artist.presenter

import callbacks.ResultCallback
import app.helpers.ViewUtils
import com.galraro.R
import com.galraro.data.artist.model.Artist
import com.galraro.data.artist.model.response.ArtistProfile
import retrofit2.HttpException

/**
 * Success and failure callbacks for the requests of [ArtistSelectionPresenter], picked by [caseId].
 */
class ArtistSelectionCallback(
    private val presenter: ArtistSelectionPresenter,
    private val caseId: Int
) : ResultCallback {

    override fun invoke(payload: Any?): Any? {
        when (caseId) {
            // Casts are unchecked; a payload of the wrong type for this caseId fails only when its
            // elements or value are used.
            0 -> onArtistId(payload as List<Artist>)
            1 -> onArtistIdError(payload as Throwable)
            2 -> onArtists(payload as List<ArtistProfile>)
            3 -> onArtistsError(payload as Throwable)
            4 -> onUpdateSuccess()
            5 -> onUpdateError(payload as Throwable)
            6 -> onFollowedSuccess()
            else -> onFollowedError(payload as Throwable)
        }
        return Unit
    }

    /** A page of artists arrived. */
    private fun onArtists(page: List<ArtistProfile>) {
        val p = presenter
        p.artistsSource = null
        p.artists.addAll(page)
        // A page shorter than pageSize (12) means no more pages; an exactly full last page still
        // reports more until an empty page or 404 arrives.
        val more = page.size >= p.pageSize
        p.view.showArtists(p.artists, more)
    }

    /** Fetching a page of artists failed. */
    private fun onArtistsError(err: Throwable) {
        val p = presenter
        p.artistsSource = null
        when {
            // A 404 after at least one page means the list ran out, so the collected artists are
            // shown with no "more"; a 404 on the first page is an error.
            err is HttpException && err.code() == 404 && p.artists.isNotEmpty() ->
                p.view.showArtists(p.artists, false)
            else -> p.view.showError()
        }
    }

    /** A page of the user's selected artists arrived; the next page is fetched while pages come back full. */
    private fun onArtistId(ids: List<Artist>) {
        val p = presenter
        p.countSource = null
        // Append the resolved selection onto the pending list.
        p.artistIds.addAll(ids.map { it.id })
        when {
            // A short page (under 99) ends paging; an exactly full last page triggers one more
            // request, which ends via a short page or a 404.
            ids.size < p.bulkSize -> p.view.restoreSelection(p.artistIds)
            // countSource was set to null just above, so this branch is reached only if something
            // sets it again in between.
            p.countSource != null -> { /* already re-issued a follow-up request */ }
            else -> {
                // Offset advances by bulkSize: starting at 1, the second request uses offset 100,
                // the third 199.
                p.offset += p.bulkSize
                val src = ViewUtils.applySchedulers(
                    p.facade.artistSource.getArtistsByIds(
                        p.offset, p.bulkSize, p.facade.userRepository.currentUser?.userId
                    )
                )
                p.countSource = src
                p.countDisposable = ViewUtils.subscribe(
                    source = src,
                    onSuccess = ArtistSelectionCallback(p, 0),
                    onError = ArtistSelectionCallback(p, 1)
                )
            }
        }
    }

    /** Fetching the user's selected artists failed. */
    private fun onArtistIdError(err: Throwable) {
        val p = presenter
        p.countSource = null
        // A 404 ends paging like a short page; any other error leaves the selection unrestored
        // with no message.
        if (err is HttpException && err.code() == 404) p.view.restoreSelection(p.artistIds)
    }

    /** The update request succeeded. */
    private fun onUpdateSuccess() {
        val p = presenter
        p.updateSource = null
        // If the refresh request is still running, defer to it; otherwise close or clear retry.
        when {
            // Update and refresh run together; only the one that completes last finishes the
            // screen, so it closes once.
            p.refreshSource != null -> { /* handled by the refresh callback */ }
            else -> {
                // If a previous attempt failed, this success only clears the flag and stays on
                // screen, so the user has to save again to close.
                if (!p.retryPending) { p.router.finishWithShelfUpdate() }
                else { p.retryPending = false }
            }
        }
    }

    /** The update request failed; a 304 counts as done. */
    private fun onUpdateError(err: Throwable) {
        val p = presenter
        p.updateSource = null
        when {
            // 304 Not Modified is treated the same as success.
            err is HttpException && err.code() == 304 -> {
                if (p.refreshSource != null) return // handled by refresh callback
                if (!p.retryPending) { p.router.finishWithShelfUpdate() }
                else { p.retryPending = false }
            }
            else -> {
                // A failure marks retryPending so the next successful completion clears it instead
                // of closing the screen.
                p.retryPending = true
                ViewUtils.showToast(R.string.error_general, p.view, 0)
            }
        }
    }

    /** The refresh request succeeded. */
    private fun onFollowedSuccess() {
        val p = presenter
        p.refreshSource = null
        // If the update request is still running, defer to it; otherwise close or clear retry.
        when {
            p.updateSource != null -> { /* handled by the update callback */ }
            else -> {
                if (!p.retryPending) { p.router.finishWithShelfUpdate() }
                else { p.retryPending = false }
            }
        }
    }

    /** The refresh request failed; a 304 counts as done. */
    private fun onFollowedError(err: Throwable) {
        val p = presenter
        p.refreshSource = null
        when {
            err is HttpException && err.code() == 304 -> {
                // Like onUpdateError's 304 path, this one checks for the sibling request,
                // matching onFollowedSuccess.
                if (p.updateSource != null) return // handled by update callback
                if (!p.retryPending) { p.router.finishWithShelfUpdate() }
                else { p.retryPending = false }
            }
            else -> {
                p.retryPending = true
                ViewUtils.showToast(R.string.error_general, p.view, 0)
            }
        }
    }
}
