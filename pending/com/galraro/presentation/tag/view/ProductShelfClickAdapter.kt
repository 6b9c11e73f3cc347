package com.galraro.presentation.tag.view

import app.galsalin.AppConfig
import app.image.ThumborImageManager
import app.library.adapter.ShelfItemAdapter
import com.galraro.data.product.model.Product

/**
 * The tag screen's shelf adapter: a ShelfItemAdapter whose item clicks (an index into its items,
 * as ProductListAdapter.onItemClick gives it) reach [onProductClick] with the product itself.
 */
fun ProductShelfClickAdapter(
    onProductClick: (Product) -> Unit,
    config: AppConfig,
    imageManager: ThumborImageManager
): ShelfItemAdapter =
    ShelfItemAdapter({ adapter -> adapter.onItemClick = { index -> onProductClick(adapter.items[index]) } }, config, imageManager)
