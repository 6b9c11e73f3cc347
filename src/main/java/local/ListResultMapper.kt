package local

import io.reactivex.functions.Function

/**
 * Hands on the captured [list] once the step before it has finished: after ResultMapper's saves
 * into the realm cache (albums 1, artists 2, playlists 7) the saved items go on down the chain; so do
 * the stations a station source saves (3) or a station repository caches (4, DispatchingCallback
 * kind 18) and the podcasts cached before their count update (6); the add-product search sheet's
 * results go on after the current user is read (8, ResultMapper kind 27).
 */
class ListResultMapper(private val kind: Int, private val list: List<*>) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (kind) {
        1, 2, 3, 4, 6, 7, 8 -> list
        else -> throw IllegalArgumentException(kind.toString())
    }
}
