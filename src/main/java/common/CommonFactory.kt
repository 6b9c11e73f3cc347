package common

import javax.inject.Provider

/**
 * The screen graph's presenter factory over one dependency holder; the graph builds it once, as
 * kind 18 over the profile screen's facade, and no binding reads it (18 is not known yet).
 */
class CommonFactory(@JvmField val source: Provider<*>, @JvmField val kind: Int) : Provider<Any?> {
    override fun get(): Any? = throw IllegalArgumentException(kind.toString())
}
