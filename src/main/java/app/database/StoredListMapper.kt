package app.database

/** The list combiner of the offline steps (OfflineStep, CacheWriter), under the name they import it by. */
typealias StoredListMapper = app.queue.ListCombiner
