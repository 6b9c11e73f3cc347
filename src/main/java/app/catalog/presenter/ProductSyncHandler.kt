/*
 * Callback with two roles, chosen by the constructor used: the first sets branch 0 with a
 * HomePresenter owner, the second branch 1 with a ProductSyncManager owner. invoke casts owner
 * back to the type that matches its branch. In branch 0 it records the tile state, refreshes the
 * view and asks for a connection; in branch 1 it prepares the product it receives and passes it to
 * the manager.
 */
package app.catalog.presenter

import com.galraro.R
import android.widget.Toast
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import callbacks.ResultCallback
import app.sync3.ProductSyncManager
import com.galraro.data.realm.model.roProduct
import com.galraro.service.sync.model.ErrorStrategy
import io.realm.RealmList

internal class ProductSyncHandler : ResultCallback {

    private val branch: Int
    private val itemId: Int
    private val owner: Presenter
    /**
     * Branch 0 stores it as the tile's cached state; branch 1 passes it to addProduct.
     */
    private val enabled: Boolean

    constructor(owner: HomePresenter, itemId: Int, enabled: Boolean) {
        this.branch = 0
        this.owner = owner
        this.itemId = itemId
        this.enabled = enabled
    }

    constructor(itemId: Int, owner: ProductSyncManager, enabled: Boolean) {
        this.branch = 1
        this.itemId = itemId
        this.owner = owner
        this.enabled = enabled
    }

    override fun invoke(data: Any?): Any {
        return when (branch) {
            0 -> {
                val itemId = this.itemId
                val presenter = owner as HomePresenter
                presenter.pendingIndexedObservables.put(itemId, null)
                presenter.cachedTiles.put(itemId, enabled)
                val homeView = presenter.view
                // The value read back is the enabled just stored, so the false fallback applies
                // only if that get returns null.
                homeView.updatePageState(itemId, presenter.cachedTiles.get(itemId) as Boolean? ?: false)
                ViewUtils.showToast(R.string.connection_required, homeView.context, Toast.LENGTH_SHORT)
                Unit
            }
            else -> {
                val itemId = this.itemId
                val product = data as roProduct
                // The product is limited to a single track id, itemId, before the manager receives
                // it.
                product.errorStrategy = ErrorStrategy.SKIP_TRACK
                product.trackProductIds = RealmList(itemId)
                val productManager = owner as ProductSyncManager
                productManager.addProduct(product, enabled)
                Unit
            }
        }
    }
}
