/*
 * Supplies values that depend on nothing else, chosen by index. A call returns a new DataStore,
 * JsonParser or BitCodecs, or the shared Dispatchers.Default or Dispatchers.Main from
 * kotlinx.coroutines.
 */
package app.di

import app.datastore.DataStore
import app.json.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Lambda

/** Factory for dependencies that need no other services. */
class SingletonFactory(
    arity: Int,
    val index: Int
) : Lambda<Any?>(arity), () -> Any? {

    /**
     * Any index outside 0 to 3 yields BitCodecs.
     */
    override fun invoke(): Any? = when (index) {
        0 -> DataStore()
        1 -> Dispatchers.Default
        2 -> JsonParser()
        3 -> Dispatchers.Main
        else -> BitCodecs()
    }

    /**
     * One shared factory per index, each with arity 0 to match the zero-argument function type.
     */
    companion object {

        @JvmField
        val DATA_STORE: SingletonFactory = SingletonFactory(0, 0)

        @JvmField
        val DEFAULT_DISPATCHER: SingletonFactory = SingletonFactory(0, 1)

        @JvmField
        val JSON_PARSER: SingletonFactory = SingletonFactory(0, 2)

        @JvmField
        val MAIN_DISPATCHER: SingletonFactory = SingletonFactory(0, 3)

        @JvmField
        val BIT_CODECS: SingletonFactory = SingletonFactory(0, 4)
    }
}
