package app.helpers

import io.reactivex.Observable

/** Caches the stream's items so later subscribers don't repeat the request (Single.cached's counterpart). */
fun <T : Any> Observable<T>.cached(): Observable<T> = cache()
