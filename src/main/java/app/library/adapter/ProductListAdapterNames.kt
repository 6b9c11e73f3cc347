package app.library.adapter

// Names callers import for two of this package's adapters: the grid is MediaItemAdapter3 (span
// count and item click), the base is ProductListAdapter.
typealias ProductListGridAdapter = MediaItemAdapter3
typealias ProductListBaseAdapter = ProductListAdapter
