/*
 * Maps Play services ad ID info to the ID string, throwing so the Single errors when the ID is
 * missing or the user limits ad tracking.
 */
package com.galraro.data.adex

import io.reactivex.functions.Function
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AdvertisingIdExtractor : Function<AdvertisingIdClient.Info, String> {
    @Throws(Throwable::class)
    override fun apply(info: AdvertisingIdClient.Info): String {
        if (info.id.isNullOrEmpty() || info.isLimitAdTrackingEnabled) {
            throw IllegalStateException("AAID not available")
        }

        return info.id!!
    }

}
