package app.helpers

import io.reactivex.Single

/**
 * A sign-in chain as the login screens keep it while it runs: subscribed on the io scheduler,
 * observed on the main thread, its result cached so a screen that resubscribes after a pause gets
 * the outcome without signing in again.
 */
fun <T : Any> Single<T>.withProgress(): Single<T> = applySchedulers().cache()
