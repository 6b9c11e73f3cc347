package app.text

/** Text that remembers it came from the app's own sequence, so it can be told apart from plain text. */
class TrackedText(private val text: CharSequence) : CharSequence by text {
    override fun toString(): String = text.toString()
}
