package com.galraro.data.live

import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

// Synthetic 404 error response with a plain "Not Found" body.
class LiveShowEmptyException : HttpException(Response.error<Any>(404, "Not Found".toResponseBody(null)))
