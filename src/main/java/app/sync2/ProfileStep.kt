package app.sync2

/**
 * A step of a family-profile sign-in over its owner (the start-up facade for kind 19) and the
 * profile; no kind is known yet.
 */
class ProfileStep(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val profile: Any?) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = throw IllegalArgumentException(kind.toString())

    override fun accept(o: Any) {
        throw IllegalArgumentException(kind.toString())
    }
}
