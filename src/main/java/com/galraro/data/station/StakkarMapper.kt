/*
 * Turns a Stakkar response into the app's Stakkar model, copying its fields and lifting the
 * publisher's profile image and name to the top level.
 */
package com.galraro.data.station

import com.galraro.data.station.model.response.Stakkar

object StakkarMapper : io.reactivex.functions.Function<Any?, Any> {

    override fun apply(t: Any?): Any {
        // Input that is not a response Stakkar throws ClassCastException.
        val stakkar = t as Stakkar
        return com.galraro.data.station.model.Stakkar(
                stakkar.id,
                stakkar.publisher.profile.image,
                stakkar.publisher.profile.name,
                stakkar.type,
                stakkar.links,
                stakkar.bannerUrl,
                stakkar.bannerImage,
                stakkar.hideDialog
        )
    }
}
