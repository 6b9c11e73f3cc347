/*
 * Receives the interstitial load result: a loaded ad is shown at once on the activity found from
 * the host, then the view is reported to Firebase Analytics, to the tracker's AppsFlyer logging
 * and to Kochava; a failed load is only logged.
 */
package app.ui.host

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.helpers.ViewUtils
import app.launcher.AppLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.kochava.base.Tracker

class InterstitialAdListener(
  val module: DeepLinkRouter,
  val tracker: AnalyticsTracker
) : InterstitialAdLoadCallback() {

  override fun onAdLoaded(interstitialAd: InterstitialAd) {
    // findActivity must resolve an activity here, otherwise the not-null assertion throws before
    // the ad is shown.
    val activity = ViewUtils.findActivity(module.host)!!
    interstitialAd.show(activity)

    val bundle = Bundle()
    bundle.putString("type", "Ads_Interstitial")
    tracker.firebaseAnalytics.logEvent("Ads", bundle)
    val config = tracker.config
    val context = tracker.context
    // The event name depends on the tracker configuration.
    if (config.useAdsEventName) {
      tracker.logAppsFlyerEvent(context, "Ads", emptyMap())
    } else {
      tracker.logAppsFlyerEvent(context, "ad_view", emptyMap())
    }
    Tracker.sendEvent(Tracker.Event(12).setName("Ads").setContentType("Ads_Interstitial"))
  }

  override fun onAdFailedToLoad(adError: LoadAdError) {
    AppLog.error(adError.message)
  }
}
