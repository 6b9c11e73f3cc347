/*
 * Unwraps a Retrofit response. A code outside 200–299 becomes an HttpException and a null body an
 * IllegalStateException, so the Single errors instead of emitting.
 */
package com.galraro.data.adex

import retrofit2.Response
import io.reactivex.functions.Function
import retrofit2.HttpException

object ResponseBodyExtractor : Function<Response<Any>, Any> {
    @Throws(Throwable::class)
    override fun apply(response: Response<Any>): Any {
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        return  response.body() ?: throw IllegalStateException("response body is null")
    }
}
