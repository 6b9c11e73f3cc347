package app.mapping

import app.helpers.hide
import app.helpers.show
import app.shelf.ContentShelfPresenter
import io.reactivex.functions.Consumer

/**
 * R8-merged consumers over the content page's presenter; [kind] picks the branch. Kind 5 runs when
 * a content load is subscribed: the page shows its loading view in place of the content, error and
 * empty views (the load's result handlers then show one of those).
 */
class PresenterMapper(private val presenter: ContentShelfPresenter, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            5 -> presenter.view.binding.run {
                loadingView.show(null)
                contentContainer.hide(null)
                errorLayout.hide(null)
                emptyView.hide(null)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
