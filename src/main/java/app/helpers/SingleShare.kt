package app.helpers

import io.reactivex.Single

/**
 * Runs the request once for every subscriber: a screen that drops its subscription on pause and
 * subscribes again on resume gets the same result without the request starting over.
 */
fun <T : Any> Single<T>.share(): Single<T> = cache()
