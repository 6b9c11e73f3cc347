package app.keys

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
            val bytes = input.toByteArray(Charsets.UTF_8)
            id = UUID.nameUUIDFromBytes(bytes)
        } catch (e: InternalError) {
            // This value is discarded; the fallback below produces the result.
            input.hashCode().toString()
        }
        // Equal inputs always give the same name-based UUID string.
        return id?.toString() ?: input.hashCode().toString()
    }
}
