package local

import io.reactivex.functions.Function

/**
 * Hands on the captured [list] once the step before it has finished: after ResultMapper's saves
 * into the realm cache (albums 1, artists 2, playlists 7) the saved items go on down the chain.
 */
class ListResultMapper(private val kind: Int, private val list: List<*>) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (kind) {
        1, 2, 7 -> list
        else -> throw IllegalArgumentException(kind.toString())
    }
}
