package database

import io.reactivex.Single

/** The library database as ActionHandler kind 25 reads it; no screen in this tree builds it. */
interface LibraryDatabase {
    fun loadAll(): Single<Any?>
}
