package serialization

import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Reads and writes a JsonObject as a string-keyed map. The JsonDecoder/JsonEncoder casts are made
 * only to reject non-JSON codecs; their results are unused.
 */
object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = MapSerializer(String.serializer(), JsonElement.serializer()).descriptor

    override fun deserialize(decoder: Decoder) : JsonObject {
        // Only JSON decoders are supported.
        decoder as JsonDecoder
        // Unchecked: entries from the value serializer are taken as JsonElement without per-entry
        // checks.
        @Suppress("UNCHECKED_CAST")
        return JsonObject(
            MapSerializer(String.serializer(), JsonElement.serializer())
                .deserialize(decoder) as Map<String, JsonElement>
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        // Only JSON encoders are supported.
        encoder as JsonEncoder
        // JsonObject is itself a Map<String, JsonElement>, so it is passed through unchanged.
        MapSerializer(String.serializer(), JsonElement.serializer()).serialize(encoder, value)
    }
}
