/*
 * Collects header names and values in one flat list, each name at an even index with its value
 * right after it, and build turns them into OkHttp Headers. add and set check both parts,
 * addChecked only the name.
 */
package httpheaders

import okhttp3.Headers
import httpvalidation.checkName
import httpvalidation.checkValue
import okhttp3.internal.format

class HeadersBuilder(kind: Int) {

    @JvmField
    val namesAndValues: ArrayList<String> = when (kind) {
        // Kind 1 reserves room for ten name and value pairs.
        1 -> ArrayList(20)
        else -> ArrayList()
    }

    fun add(name: String, value: String) {
        name.checkName()
        value.checkValue(name)
        addUnchecked(name, value)
    }

    fun addUnchecked(name: String, value: String) {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
    }

    fun addChecked(name: String, value: String) {
        if (name.length <= 0) {
            throw IllegalArgumentException("name is empty")
        }
        for (i in 0 until name.length) {
            val c = name[i]
            // Header names may only contain visible ASCII characters
            if ('!' > c || c >= '\u007f') {
                throw IllegalArgumentException(
                        format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                )
            }
        }
        addUnchecked(name, value)
    }

    fun build(): Headers = Headers.headersOf(*namesAndValues.toTypedArray())

    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues.size) {
            if (name.equals(namesAndValues[i], ignoreCase = true)) {
                namesAndValues.removeAt(i) // for name
                namesAndValues.removeAt(i) // for value
                // Stepping back two cancels the increment below, so the entry that shifted into
                // index i is checked as well.
                i -= 2
            }
            i += 2
        }
    }


    operator fun set(name: String, value: String) {
        name.checkName()
        value.checkValue(name)
        // Both checks run before removal, so an invalid pair leaves existing values untouched.
        removeAll(name)
        addUnchecked(name, value)
    }
}
