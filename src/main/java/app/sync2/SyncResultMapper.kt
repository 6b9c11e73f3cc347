package app.sync2

/**
 * The HP player's remove-download result as its callback takes it (PlayerContentSuspendAction):
 * nothing to read.
 */
class SyncResultMapper : io.reactivex.functions.Function<Any, Any> {
    override fun apply(value: Any): Any = Unit

    companion object {
        @JvmField
        val INSTANCE = SyncResultMapper()
    }
}
