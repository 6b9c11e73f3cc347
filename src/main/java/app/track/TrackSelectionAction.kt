/*
 * Callback for a search presenter. Kind 0 takes a selected Track, and any other kind takes a
 * Throwable. Both paths clear presenter.trackRequest first and then throw
 * UninitializedPropertyAccessException, so callers see invoke end in that exception on every call.
 */
package app.track

import com.galraro.data.track.model.Track
import app.search.handlers.SearchPresenter as TrackPresenter

class TrackSelectionAction(val presenter: TrackPresenter, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val track = value as Track
                // Clearing trackRequest happens before the throw, so the pending request is reset
                // even though invoke never returns normally.
                presenter.trackRequest = null
                val karaoke = track.isKaraoke
                val video = track.isVideo
                // The player view is never attached, so every branch fails like an unset lateinit property.
                if (karaoke) {
                    throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                }
                if (video) {
                    throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                }
                throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            }
            else -> {
                // This cast only asserts that value is a Throwable; the result is not used.
                value as Throwable
                presenter.trackRequest = null
                // The request is cleared here too before the exception leaves invoke.
                throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
            }
        }
    }
}
