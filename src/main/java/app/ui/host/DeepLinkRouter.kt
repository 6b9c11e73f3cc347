/*
 * Decides once, at creation, whether to request an interstitial ad, and hands the loaded ad to
 * InterstitialAdListener, which shows it; the other lifecycle callbacks do nothing and handleBack
 * never consumes a back press.
 */
package app.ui.host

import android.content.Context
import android.os.Bundle
import app.dispatch3.UserFetcher
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.galraro.application.TunedApplication
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User

/**
 * Loads and shows an interstitial ad for users without an active subscription.
 */
class DeepLinkRouter(
  val host: LifecycleActivity,
  val adsEnabled: Boolean
) : LifecycleComponent {

  override fun onCreate(bundle: Bundle?) {
    val activityContext: Context = this.host
    val appGraph = (activityContext.applicationContext as TunedApplication)
      .applicationComponent

    val adFreeOnStart = appGraph.appConfig.adFreeOnStart

    val repo = appGraph.userRepository
    val settings = repo.getSettings()
    var userIsAdFree: Boolean? = null
    val interstitialId = settings?.interstitialId

    // A failed user lookup leaves the subscription state unknown, so no ad is requested.
    try {
      // The user is fetched synchronously through blockingGet, so onCreate waits for the lookup to
      // finish before it continues.
      val tier2 = UserFetcher.fetchUser(appGraph.userRepository, false, 3)
      val user = tier2.blockingGet() as User
      userIsAdFree = user.hasActiveSub
    } catch (e: Exception) {
    }

    val analytics = appGraph.analyticsTracker

    // All five conditions must hold; for example a null settings object leaves interstitialId
    // null, and a user whose hasActiveSub is true makes userIsAdFree true, and either case skips
    // the request.
    val shouldRequestAd = adFreeOnStart
      && interstitialId != null
      && interstitialId.isNotEmpty()
      && userIsAdFree == false
      && adsEnabled

    if (!shouldRequestAd) {
      return
    }

    InterstitialAd.load(
      activityContext,
      interstitialId!!,
      AdRequest.Builder().build(),
      InterstitialAdListener(this, analytics)
    )
  }

  override fun handleBack(): Boolean = false
  override fun onDestroy() {}
  override fun onPause() {}
  override fun onResume() {}
}
