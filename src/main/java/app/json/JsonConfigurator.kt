/*
 * Applies a fixed set of options to a kotlinx JSON builder that is passed in untyped, so it can
 * serve as a Json builder block.
 */
package app.json

import kotlinx.serialization.json.JsonBuilder

class JsonConfigurator : (Any?) -> Any {

    companion object {
        val DEFAULT = JsonConfigurator()
    }

    override fun invoke(value: Any?): Any {
        val builder = value as JsonBuilder
        builder.encodeDefaults = true
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.allowSpecialFloatingPointValues = false
        return Unit
    }
}
