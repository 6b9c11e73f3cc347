package decode

import java.security.Provider

/** Creates a key agreement engine, from the given provider when there is one. */
interface ListHostFragment {
    fun createKeyAgreement(securityProvider: Provider?): Any
}
