package app.sync2

/**
 * The repositories a product list loads its pages from, and the page queries over them: the same
 * facade as [ProductCoordinator], under the name the product list presenter, its factory and its
 * mappers use.
 */
typealias ContentFeed = ProductCoordinator
