package com.galraro.presentation.tag.view

import app.galsalin.AppConfig
import app.image.ThumborImageManager
import app.library.adapter.ShelfItemAdapter
import com.galraro.data.product.model.Product

/**
 * The tag screen's shelf adapter: a ShelfItemAdapter whose item clicks (the tapped product, as
 * ProductListAdapter.onItemClick gives it) reach [onProductClick].
 */
fun ProductShelfClickAdapter(
    onProductClick: (Product) -> Unit,
    config: AppConfig,
    imageManager: ThumborImageManager
): ShelfItemAdapter =
    ShelfItemAdapter({ adapter -> adapter.onItemClick = { product -> onProductClick(product) } }, config, imageManager)
