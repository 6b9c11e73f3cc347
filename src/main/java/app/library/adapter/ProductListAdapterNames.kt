package app.library.adapter

// Names callers import for two of this package's adapters: the grid is MediaItemGridAdapter (span
// count and item click), the base is ProductListAdapter.
typealias ProductListGridAdapter = MediaItemGridAdapter
typealias ProductListBaseAdapter = ProductListAdapter
