/*
 * Handles the outcomes of the presenter's show and product requests, choosing a branch by type and
 * writing results back into the presenter's shared fields. A loaded show is bound to the view and
 * starts the product request. A loaded product list fills the recycler and sets the controls.
 * Failures show an error or empty state. Each branch clears the Single it answers, so the
 * presenter's onResume does not subscribe to it again.
 */
package app.live.upcoming

import io.reactivex.disposables.Disposable

import app.helpers.ViewUtils
import app.live.LiveShowUpcomingHandler
import app.live.UpcomingViewLambda
import callbacks.ResultCallback
import com.galraro.data.live.model.LiveShow
import com.galraro.presentation.productlist.view.ProductListBaseAdapter
import retrofit2.HttpException

// type 0/1: show loaded / show failed, type 2/3: products loaded / products failed
internal class LiveShowUpcomingCallback(
    private val presenter: LiveShowUpcomingPresenter,
    private val type: Int,
    ) :
    ResultCallback {
        /**
         * Any type other than 0, 1 or 2 falls through the when to the failure handling below,
         * which casts p1 to Throwable.
         */
        override fun invoke(p1: Any?): Any {
            when (type) {
                0 -> {
                    val it = p1 as LiveShow
                    presenter.showSingle = null
                    presenter.show = it
                    presenter.view.bindShow(it)
                    // Disposes any running product subscription before a new product Single
                    // replaces it. stringIdField must be non-null or the !! throws.
                    presenter.productsDisposable?.let(Disposable::dispose)
                    presenter.productsSingle = presenter.loadProducts(it.parentId, it.stringIdField!!)
                    presenter.showDisposable = presenter.subscribeProducts()
                    return Unit
                }
                1 -> {
                    // p1 is not inspected here, so every show failure leads to the same error
                    // view.
                    presenter.showSingle = null
                    val view = presenter.view
                    ViewUtils.showError(view, LiveShowUpcomingHandler(view, 2))
                    return Unit
                }
                2 -> {
                    // The list is handed to the adapter untyped, so its elements must already be
                    // what ProductListBaseAdapter expects.
                    val it = p1 as List<*>
                    presenter.productsSingle = null
                    presenter.view.apply {
                        ViewUtils.show(binding.productRecyclerView, null)
                        ViewUtils.hide(binding.error, null)
                        ViewUtils.hide(binding.progress, null)
                        val sdk = sdkManager
                        ViewUtils.setVisible(binding.info, sdk.enabled, UpcomingViewLambda(this, 1), 2)
                        ViewUtils.setVisible(binding.cancelButton, sdkManager.enabled.not(), null, 6)
                        binding.nextButton.isClickable = true
                        (binding.productRecyclerView.adapter as ProductListBaseAdapter).setItems(it)
                        return Unit
                    }
                }
            }
            val e = p1 as Throwable
            presenter.productsSingle = null
            // A 404 from an HttpException means there are no products, so the empty state replaces
            // the next button. Any other error, including one that is not from HTTP, hides the
            // list and shows the error view. The progress indicator is hidden in both cases.
            var flag = (e as? HttpException)?.code() == 404
            presenter.view.run {
                if (flag) {
                    ViewUtils.hide(binding.nextButton, null)
                    ViewUtils.show(binding.empty, null)
                    ViewUtils.hide(binding.progress, null)
                } else {
                    ViewUtils.hide(binding.productRecyclerView, null)
                    ViewUtils.show(binding.error, null)
                    ViewUtils.hide(binding.progress, null)
                }
            }
            return Unit
        }
    }
