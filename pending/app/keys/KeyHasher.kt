package app.keys

import Nd.a_2
import java.util.UUID

class KeyHasher : (Any?) -> Any {

    companion object {
        val HASHER = KeyHasher()
    }

    // falls back to the hash code when no name-based UUID can be built
    override fun invoke(value: Any?): Any {
        val input = value as String
        var id: UUID? = null
        try {
            val bytes = input.toByteArray(a_2.a)
            id = UUID.nameUUIDFromBytes(bytes)
        } catch (e: InternalError) {
            // This value is discarded; the fallback below produces the result.
            input.hashCode().toString()
        }
        // Equal inputs always give the same name-based UUID string.
        return id?.toString() ?: input.hashCode().toString()
    }
}
