package playlist

import javax.inject.Provider

/** The screen graph's provider that takes no bindings; no binding reads it (what it builds is not known yet). */
object PlaylistPicker : Provider<Any?> {
    override fun get(): Any? = throw IllegalStateException("PlaylistPicker")
}
