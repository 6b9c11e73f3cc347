package app.localstore

/** A local store of downloaded items as DispatchAdapter kind 27 uses it; no screen in this tree builds it. */
interface LocalStore {
    fun removeItem(id: Int, first: Boolean, second: Boolean)
    fun removeImage(image: String)
    fun flush()
}
