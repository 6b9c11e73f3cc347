/*
 * Holds one deferred audiobook screen action, picked by kind and run on invoke. Kind 0 inflates
 * the layout and returns its binding. The other kinds call into the activity's presenter for
 * author navigation, playback, downloads, the collection picker or author books, and return Unit.
 * Kinds 1 and 5 skip their work while presenter.audiobook is null, but the last branch requires an
 * audiobook to be loaded.
 */
package app.audiobook2

import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import app.binding.BudiobookBinding
import app.bottomsheet.BottomSheetProductPicker
import app.dranera.DispatchingCallback
import app.helpers.ViewUtils
import app.ui.callbacks2.ActionCallback

/**
 * Audiobook init bindings / listeners.
 */
class AudiobookDeferredAction(private val a: AudiobookActivity, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Inflates the screen layout and binds its views
                BudiobookBinding.inflate(a.layoutInflater)
            }
            1 -> {
                val presenter = a.presenter
                val audiobook = presenter.audiobook
                if (audiobook != null) {
                    val router = presenter.router
                    // Uses the first author only, and first() throws if the audiobook lists no
                    // authors.
                    val id = audiobook.authors.first().id
                    ViewUtils.startActivity(router, ProductListActivity::class, ActionCallback(router, id, 8), 2)
                }
                Unit
            }
            2 -> {
                a.presenter.playAll()
                Unit
            }
            3 -> {
                a.presenter.onDownloadClicked()
                Unit
            }
            4 -> {
                a.presenter.observeOfflineStatus()
                Unit
            }
            5 -> {
                val presenter = a.presenter
                val book = presenter.audiobook
                if (book != null) {
                    val view = presenter.view
                    // The picker is saved as the view's collectionController before it is shown,
                    // and it dispatches with kind 4 for this book.
                    val picker = BottomSheetProductPicker(view, DispatchingCallback(4, book, view))
                    view.collectionController = picker
                    picker.show()
                }
                Unit
            }
            else -> {
                val presenter = a.presenter
                // Loads the author's books only once
                if (presenter.authorBooksLoader == null) {
                    // A non-null authorBooksLoader means loading has already begun, so later calls
                    // skip both the load and the subscription. The !! throws if no audiobook is
                    // loaded yet.
                    val audiobook = presenter.audiobook!!
                    presenter.authorBooksLoader = presenter.loadAuthorBooks(audiobook.authors.first().id)
                    // The subscription is made only after the loader has been stored on the
                    // presenter, and it is kept in headerSubscription.
                    presenter.headerSubscription = presenter.subscribeToAuthorBooks()
                }
                Unit
            }
        }
    }
}
