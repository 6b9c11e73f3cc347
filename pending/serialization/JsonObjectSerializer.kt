package serialization

import jsonsupport.asJsonInput
import jsonsupport.asJsonOutput
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import serializers.MapSerializer
import serializers.TextSerializer

/**
 * Reads and writes a JsonObject as a string-keyed map. The asJsonInput/asJsonOutput calls are made
 * only to reject non-JSON codecs; their results are unused.
 */
object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = EmptyLists.descriptor

    override fun deserialize(decoder: Decoder) : JsonObject {
        // Only JSON decoders are supported.
        decoder.asJsonInput()
        // Unchecked: entries from the value serializer are taken as JsonElement without per-entry
        // checks.
        @Suppress("UNCHECKED_CAST")
        return JsonObject(
            MapSerializer(TextSerializer.instance, BaseShelfView.instance, 1)
                .deserialize(decoder) as Map<String, JsonElement>
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        // Only JSON encoders are supported.
        encoder.asJsonOutput()
        // JsonObject is itself a Map<String, JsonElement>, so it is passed through unchanged.
        MapSerializer(TextSerializer.instance, BaseShelfView.instance, 1).serialize(encoder, value)
    }
}
