package media

import java.security.Provider
import javax.crypto.Mac

/** Creates a message authentication engine, from the given provider when there is one. */
interface ListHostFragment {
    fun createMac(provider: Provider?): Mac
}
