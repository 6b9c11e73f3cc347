/*
 * Exposes UTF-8 to Java callers as a static DEFAULT field.
 */
package app.charset

import java.nio.charset.Charset

object TextCharsets {
    @JvmField val DEFAULT: Charset = Charsets.UTF_8
}
