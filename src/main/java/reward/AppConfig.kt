package reward

import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the analytics tracker; the graph
 * builds kind 0 on the ad playback holder and kind 1 on the user's tags holder, and no binding reads
 * either (0 and 1 are not known yet).
 */
class AppConfig(@JvmField val source: Provider<*>, @JvmField val analytics: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    override fun get(): Any? = throw IllegalArgumentException(kind.toString())
}
