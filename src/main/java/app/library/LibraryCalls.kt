package app.library

import app.interactors.LibraryStore

/**
 * The library entry update as DispatchTask kind 14 calls it (entry id, flag, mode); no file in
 * this tree builds that kind, so the store is only the interface it names.
 */
object LibraryCalls {
    fun update(store: LibraryStore, id: Int, flag: Boolean, mode: Int): Any = store.update(id, flag, mode)
}
