package app.dispatch

import app.library.queries.RealmCache
import app.sync2.ProductCoordinator

/**
 * The store DispatchTask kind 20 reads an offline album from (the list presenter's ContentFeed): the
 * local product store, where the album's tracks were just read.
 */
val ProductCoordinator.trackRepository: RealmCache get() = productRepository as RealmCache

/** The stored album with [id] (DispatchTask kind 20 reads it before handing on the album's tracks). */
fun RealmCache.getById(id: Int) = getAlbumById(id)
