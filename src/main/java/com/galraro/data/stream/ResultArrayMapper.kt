/*
 * Discards every result in the array and emits one new plain object.
 */
package com.galraro.data.stream

import io.reactivex.Single
import io.reactivex.functions.Function

object ResultArrayMapper : Function<Array<Any>, Single<Any>> {

  override fun apply(results: Array<Any>): Single<Any> = Single.just(Any())

}
