package productlist

/** The shelf adapter under the name this package's callers import. */
typealias ProductListShelfAdapter = app.library.adapter.ShelfItemAdapter
