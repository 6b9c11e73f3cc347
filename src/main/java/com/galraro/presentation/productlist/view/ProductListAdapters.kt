package com.galraro.presentation.productlist.view

// The product list adapters under the names their screens import; each is the library adapter
// of that shape.
typealias ProductListBaseAdapter = app.library.adapter.ProductListAdapter
typealias ProductListHorizontalAdapter = app.library.adapter.MediaItemAdapter
typealias ProductListShelfAdapter = app.library.adapter.ShelfItemAdapter
