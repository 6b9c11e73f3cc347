package com.galraro.data.alarm

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The alarm's ringtone sample, read from the full URL its track gives (no path of the backend's own). */
interface AlarmApi {

    @Streaming
    @GET
    fun download(@Url url: String): Single<Response<ResponseBody>>
}
