/*
 * Subscribes to a Single and hands each successful value to the given callback.
 */
package app.extensions

import app.helpers.subscribeBy
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T : Any> subscribeOnSuccess(source: Single<T>, onSuccess: (T) -> Any?): Disposable = source.subscribeBy(onSuccess)
