/*
 * Returns the response's own Advertisement instance, mutated in place so that vast holds the
 * response's xml.
 */
package com.galraro.data.ad

import com.galraro.data.ad.model.Advertisement
import com.galraro.data.ad.model.response.CampaignAd

internal object CampaignAdMapper : io.reactivex.functions.Function<CampaignAd, Advertisement> {
    override fun apply(it: CampaignAd) = it.ad.also { advertisement -> advertisement.vast = it.xml }
}
