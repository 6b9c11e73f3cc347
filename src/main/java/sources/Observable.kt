package sources

import io.reactivex.Single

/** The single-value source the artist lookup starts from: a Single of just [value] (Single.just). */
object Observable {
    @JvmStatic
    fun <T : Any> create(value: T): Single<T> = Single.just(value)
}
