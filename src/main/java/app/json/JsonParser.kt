package app.json

import kotlinx.serialization.json.Json

/** The consent SDK's JSON codec, on the shared configuration. */
class JsonParser {
    val json: Json = JsonSafeParser.JSON
}
