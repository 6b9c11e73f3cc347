package app.productlist

/** The base product list adapter under the name this package's callers import. */
typealias ProductListBaseAdapter = app.library.adapter.ProductListAdapter
