/*
 * Creates a LiveApi proxy from the given Retrofit instance once and forwards each call to it
 * unchanged, returning a star-projected Single.
 */
package com.galraro.data.live

import io.reactivex.Single
import retrofit2.Retrofit

class LiveService(retrofit: Retrofit) {
    /**
     * Exposes the proxy as a plain public field to Java callers.
     */
    @JvmField
    val service: LiveApi = retrofit.create(LiveApi::class.java)

    fun getShows(id: String?): Single<*> {
        return service.getShows(id)
    }

    fun getChannel(channelId: String?): Single<*> {
        return service.getChannel(channelId)
    }

    fun getById(channelId: String): Single<*> {
        return service.getShow(channelId)
    }
}
