package handlers

import app.library.adapter.ProductListAdapter

/**
 * A step a product list posts to the main thread (ProductListAdapter.handler); [kind] 10 redraws
 * the list's rows.
 */
class UiHandler(private val adapter: ProductListAdapter, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> adapter.refresh()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
