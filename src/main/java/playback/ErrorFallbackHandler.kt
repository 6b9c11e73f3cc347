package playback

import io.reactivex.functions.Function
import io.reactivex.Single

// One class for three mappings; mode picks which one this instance performs.
class ErrorFallbackHandler(@JvmField val mode: Int) : Function<Any, Any> {
    /**
     * Three shared instances; modes 0 and 1 map identically, mode 2 turns any input into a
     * queue-refill command.
     */
    companion object {
        @JvmField
        val ERROR_CONTINUE_A = ErrorFallbackHandler(0)

        @JvmField
        val ERROR_CONTINUE_B = ErrorFallbackHandler(1)

        @JvmField
        val REFILL_QUEUE = ErrorFallbackHandler(2)
    }

    override fun apply(o: Any): Any {
        return when (mode) {
            // Swallow the error and continue with a placeholder value
            0, 1 -> Single.just(Any())

            else -> QueueJobType.DO_QUEUE_REFILL
        }
    }
}
