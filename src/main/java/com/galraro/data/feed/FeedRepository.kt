package com.galraro.data.feed

import retrofit2.Retrofit
import java.util.Locale

class FeedRepository(retrofit: Retrofit) {

    private val feedService = retrofit.create<FeedApi>(FeedApi::class.java)

    /**
     * Fetch the user feed
     * @param key
     * @param cultureCode
     * @return list of [FeedItem]
     */
    fun fetchFeedByKey(
        key: String,
        cultureCode: String?
    ): io.reactivex.Single<*> {
        // The culture code is uppercased with the default locale before sending; a null code stays
        // null. Results go through FeedItemTargetMapper.
        return feedService.getUserFeed(cultureCode?.uppercase(Locale.getDefault()), key)
            .map(FeedItemTargetMapper)
    }
    /**
     * Fetch the user feed
     * @param count
     * @param cultureCode
     * @return list of [FeedItem]
     */
    fun fetchFeedByCount(
        count: Int?,
        cultureCode: String?
    ): io.reactivex.Single<*> {
        // A null count is passed through unchanged; results go through FeedItemTargetFilter.
        return feedService.getMyFeed(cultureCode?.uppercase(Locale.getDefault()), count)
            .map(FeedItemTargetFilter)
    }
}
