package httpvalidation

/** Rejects an empty header name or one with a character outside visible ASCII. */
fun String.checkName() {
    require(isNotEmpty()) { "name is empty" }
    for (i in indices) {
        val c = this[i]
        require(c in '\u0021'..'\u007e') { String.format("Unexpected char %#04x at %d in header name: %s", c.code, i, this) }
    }
}

/** Rejects a header value with a control character other than tab; [name] is named in the message. */
fun String.checkValue(name: String) {
    for (i in indices) {
        val c = this[i]
        require(c == '\t' || c in '\u0020'..'\u007e') {
            String.format("Unexpected char %#04x at %d in %s value: %s", c.code, i, name, this)
        }
    }
}
