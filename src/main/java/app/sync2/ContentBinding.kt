package app.sync2

/**
 * The my-music product list's facade (CatalogLoader 0's holder, the one MyMusicPresenter and its
 * mappers read): the same repositories as [ProductListModel], under the name those files use.
 */
typealias ContentBinding = ProductListModel
