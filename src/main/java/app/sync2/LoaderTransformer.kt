package app.sync2

/**
 * A step of the landing screen's start-up loads over [StartupLoader] (flatMap, or doOnSuccess
 * where the load ends with it); no kind is known yet.
 */
class LoaderTransformer(@JvmField val loader: StartupLoader, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {
    override fun apply(o: Any): Any = throw IllegalArgumentException(kind.toString())

    override fun accept(o: Any) {
        throw IllegalArgumentException(kind.toString())
    }
}
