package local

import io.reactivex.functions.Function

/** No screen in this tree builds it: the stored-list mapper that ResultMapper kind 9 (a kind nothing builds) maps with. */
interface StoreFunctions {
    companion object {
        /** Hands the stored value on unchanged. */
        @JvmField
        val DEFAULT_MAPPER: Function<Any?, Any?> = Function { it }
    }
}
