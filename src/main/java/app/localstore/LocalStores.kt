package app.localstore

/**
 * The static forms of [LocalStore]'s calls as DispatchAdapter kind 27 makes them (the trailing
 * int is the default-argument mask the compiled call carries); each hands on to the store.
 */
object LocalStores {
    @JvmStatic
    fun removeItem(store: LocalStore, id: Int, first: Boolean, second: Boolean, mask: Int) =
        store.removeItem(id, first, second)

    @JvmStatic
    fun flush(store: LocalStore) = store.flush()
}
