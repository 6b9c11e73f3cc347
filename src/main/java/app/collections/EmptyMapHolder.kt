package app.collections

/**
 * The empty map Java callers pass where Kotlin code writes emptyMap() (the standard library's own
 * empty map is not reachable from Java).
 */
object EmptyMapHolder : Map<String, Any?> by emptyMap()
