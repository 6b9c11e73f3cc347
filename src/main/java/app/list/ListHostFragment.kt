package app.list

import java.security.Provider

/** Creates a security engine, from the given provider when there is one. */
interface ListHostFragment {
    fun createKeyPairGenerator(provider: Provider?): Any
}
