package app.sync2

/**
 * The list steps that put loaded products back in the order of stored (id, position) pairs call
 * ProductCoordinator's ordering under these names.
 */
typealias ContentListInteractor = ProductCoordinator
typealias HistoryMerger = ProductCoordinator
