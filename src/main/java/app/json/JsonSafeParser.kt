package app.json

import kotlinx.serialization.json.Json as n_2
import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import app.launcher.Logger2
abstract class JsonSafeParser {

    companion object {

        /**
         * Built once with the shared configurator and reused across all parses.
         */
        val JSON = Json { JsonConfigurator.DEFAULT(this) }

        fun parseOrNull(
            json: n_2,
            deserializer: KSerializer<*>,
            text: String,
            logger: Logger2?
        ): Any? {
            return try {
                // Any Throwable, not just parse errors, is caught and turned into null.
                json.decodeFromString(deserializer, text)
            } catch (t: Throwable) {
                if (logger != null) {
                    // A null exception message is replaced by a fixed text.
                    val msg = t.message ?: "Json parse error"
                    logger.error(msg, t)
                }
                null
            }
        }
    }
}
