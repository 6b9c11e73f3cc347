/*
 * Decodes JSON with one shared, preconfigured Json instance and returns null instead of throwing.
 */
package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import app.launcher.AppLog
abstract class JsonSafeParser {

    companion object {

        val JSON = Json { JsonConfigurator.DEFAULT(this) }

        fun <T> parseOrNull(
            deserializer: KSerializer<T>,
            text: String,
            logger: AppLog?
        ): T? {
            return try {
                JSON.decodeFromString(deserializer, text)
            } catch (t: Throwable) {
                if (logger != null) {
                    val msg = t.message ?: "Json parse error"
                    logger.error(msg, t)
                }
                null
            }
        }
    }
}
