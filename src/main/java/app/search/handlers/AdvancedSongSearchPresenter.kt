package app.search.handlers

import app.lifecycle.Presenter
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import io.reactivex.disposables.Disposable

/**
 * The advanced song search form. The form's own handlers build and submit the query; the presenter
 * holds the screen, the interactor they search through and the genre list request, which is made
 * once and dropped with the screen.
 */
class AdvancedSongSearchPresenter(val interactor: AdvancedSearchInteractor) : Presenter {

    lateinit var view: AdvancedSongSearchActivity
    lateinit var router: AdvancedSongSearchActivity

    /** The genre tags request; set once, so the genres load only on the first open of the picker. */
    var genresSource: Any? = null
    var genresDisposable: Disposable? = null

    override fun onDestroy() {
        genresDisposable?.dispose()
    }
}
