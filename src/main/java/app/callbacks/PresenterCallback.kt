package app.callbacks

import app.audiobook.AudiobookAuthorViewModel
import app.helpers.ViewUtils
import app.library.adapter.ProductListAdapter
import app.onboarding.SplashPresenter
import app.profile.MusicLanguagesPresenter

/**
 * R8-merged consumers over a presenter; kind picks the branch. 11: the splash screen's start-up
 * run is under way, so navigation waits for its result. 29: the music languages are being saved,
 * so the progress shows in place of the save button (MusicLanguagesCallback 0 and 1 swap them back).
 * 2 and 3: the audiobook author's audiobooks loaded (AudiobookAuthorCoroutine 0, which no screen in
 * this tree builds) or failed, ending the loading state TraceAndCallbackDispatcher 3 shows.
 * Also a Kotlin function, for the subscribe helpers that take one.
 */
class PresenterCallback(@JvmField val presenter: Any, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any>, (Any) -> Unit {
    override fun invoke(value: Any) = accept(value)

    override fun accept(value: Any) {
        when (kind) {
            2 -> {
                val view = (presenter as AudiobookAuthorViewModel).view
                val audiobooks = value as List<*>
                ViewUtils.hide(view.binding.progress, null)
                (view.binding.list.adapter as ProductListAdapter).setItems(audiobooks)
                if (audiobooks.isEmpty()) ViewUtils.show(view.binding.empty) else ViewUtils.show(view.binding.list)
                view.binding.button.isClickable = true
            }
            3 -> {
                val view = (presenter as AudiobookAuthorViewModel).view
                ViewUtils.hide(view.binding.progress, null)
                ViewUtils.show(view.binding.error)
            }
            11 -> (presenter as SplashPresenter).loaded = true
            29 -> {
                val view = (presenter as MusicLanguagesPresenter).view
                ViewUtils.show(view.binding.progressBar)
                ViewUtils.hide(view.binding.saveButton, null)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
