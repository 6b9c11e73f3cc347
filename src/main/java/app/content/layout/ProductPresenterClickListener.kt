/*
 * Opens a product's detail page through the view's presenter, passing the position, the title and
 * subtitle visibility, the image style and the expansion state. The Bundle constructor fixes kind
 * at 2, while the Int constructor takes kind from the caller. When invoked, kind decides whether
 * extra is read as an Int id or as a Bundle holding a playlistId.
 */
package app.content.layout

import android.os.Bundle
import com.galraro.data.product.model.Product
import com.galraro.presentation.contents.view.ContentView

class ProductPresenterClickListener : (Product) -> Unit {

    private val kind: Int
    val extra: Any?
    val view: ContentView
    val position: Int
    val showTitle: Boolean?
    val showSubtitle: Boolean?
    val style: ImageStyle
    private val expanded: Boolean

    constructor(
        extra: Bundle?,
        view: ContentView,
        position: Int,
        showTitle: Boolean?,
        showSubtitle: Boolean?,
        style: ImageStyle,
        expanded: Boolean
    ) {
        kind = 2
        this.extra = extra
        this.view = view
        this.position = position
        this.showTitle = showTitle
        this.showSubtitle = showSubtitle
        this.style = style
        this.expanded = expanded
    }

    constructor(
        view: ContentView,
        extra: Int?,
        position: Int,
        showTitle: Boolean?,
        showSubtitle: Boolean?,
        style: ImageStyle,
        expanded: Boolean,
        kind: Int
    ) {
        this.kind = kind
        this.view = view
        this.extra = extra
        this.position = position
        this.showTitle = showTitle
        this.showSubtitle = showSubtitle
        this.style = style
        this.expanded = expanded
    }

    override fun invoke(product: Product) {
        when (kind) {
            // Kinds 0 and 1 pass extra straight through as the id.
            0, 1 -> view.presenter.openProductDetail(product, extra as Int?, position, showTitle, showSubtitle, style, expanded)
            else -> {
                // Bundle.getInt returns 0 when the key is missing, and a null Bundle gives a null
                // id.
                val playlistId = (extra as Bundle?)?.getInt("playlistId")
                view.presenter.openProductDetail(product, playlistId, position, showTitle, showSubtitle, style, expanded)
            }
        }
    }
}
