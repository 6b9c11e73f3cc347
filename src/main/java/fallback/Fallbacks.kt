package fallback

import io.reactivex.Single

object Fallbacks {
    /** The result of a step with nothing to do: one Unit. */
    fun emptyResult(): Single<*> = Single.just(Unit)
}
