package com.galraro.presentation.videoplayer.view

/**
 * A video screen that takes an ad banner keyword (MultiActionLambda kind 10: the value handed to the
 * callback and the outside object it holds); no screen in this tree implements it.
 */
interface AdBannerKeywordScreen {
    fun setAdBannerKeyword(value: Int, source: ud.f_2)
}
