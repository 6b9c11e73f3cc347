/*
 * Bridges a ContentSerializer into kotlinx.serialization for values of any type by working on a
 * whole JSON element rather than streaming fields. To deserialize, it reads one element, wraps it
 * in a TreeInput together with the input's format, and lets decodeTree rebuild the value with the
 * content serializer. To serialize, it asks encodeTree for an element and writes it in one call.
 */
package serialization

import jsonsupport.asJsonInput
import jsonsupport.asJsonOutput
import kotlin.NoWhenBranchMatchedException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import serializers.ContentSerializer
import treedecoding.ObsceneJsonArray
import treedecoding.ObsceneJsonLiteral
import treedecoding.ObsceneJsonNull
import treedecoding.TreeInput
import treedecoding.decodeTree
import treedecoding.encodeTree

abstract class PolymorphicJsonSerializer(val contentSerializer: ContentSerializer) : KSerializer<Any> {

    /**
     * This is a getter, so the descriptor is read from contentSerializer on every access instead
     * of being stored once.
     */
    override val descriptor: SerialDescriptor get() = contentSerializer.descriptor

    override fun deserialize(decoder: Decoder): Any {
        val input = decoder.asJsonInput()
        var element = input.readElement()
        val json = input.format()
        // A single element is decoded as a one-item array.
        if (element !is JsonArray) {
            element = JsonArray(listOf(element))
        }
        val treeInput: TreeInput = when (element) {
            is JsonObject -> ObsceneJsonArray(
                json,
                element
            )
            is JsonArray -> ObsceneJsonLiteral(
                json,
                element
            )
            else -> {
                if (element !is JsonLiteralValue && element != JsonNull) {
                    throw NoWhenBranchMatchedException()
                }
                ObsceneJsonNull(
                    json,
                    element as JsonPrimitive
                )
            }
        }
        // The same contentSerializer drives both decoding here and encoding below, so the two
        // directions share one shape.
        return decodeTree(treeInput, contentSerializer)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val jsonOutput = encoder.asJsonOutput()
        // encodeTree runs before writeElement, so if it throws, this call writes nothing.
        jsonOutput.writeElement(
            encodeTree(jsonOutput.format(), value, contentSerializer)
        )
    }
}
