/*
 * Checks that named activities, services and content providers are declared for the app, using the
 * package manager. Three fixed lists feed one test. Activities and services are looked up by
 * ComponentName under the app's own package, and a missing declaration makes the lookup throw,
 * which fails the test. Each provider authority must resolve to exactly the named provider class.
 * The names are kept as strings, so the check reads declarations only and never loads the classes.
 */
package com.galraro.application

import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each activity and service the app's code starts (Intent(…, X::class.java), startActivity(X::class, …), bindService, …),
 * the TV launcher, and each content provider at the authority the code builds its URIs with, resolve through the package
 * manager from the merged manifest: an undeclared one would throw ActivityNotFoundException (or fail to bind/resolve) on a device.
 */
@RunWith(RobolectricTestRunner::class)
class DeclaredComponentsTest {
    /**
     * Fully qualified class names, each paired with the application's package name through
     * ComponentName(app, name), so every entry must match the class name the manifest declares
     * exactly. A screen the code starts is only covered if it is listed here.
     */
    private val activities = listOf(
        "com.galraro.presentation.otp.view.AcceptTermsActivity",
        "com.galraro.presentation.search.view.AdvancedSearchResultsActivity",
        "com.galraro.presentation.search.view.AdvancedSongSearchActivity",
        "com.galraro.presentation.album.view.AlbumActivity",
        "com.galraro.presentation.subscription.view.AppreciationLoginActivity",
        "com.galraro.presentation.artist.view.ArtistActivity",
        "com.galraro.presentation.artist.view.ArtistSelectionActivity",
        "com.galraro.presentation.audiobook.view.AudiobookActivity",
        "com.galraro.presentation.audiobook.view.AudiobookAuthorActivity",
        "com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity",
        "com.galraro.presentation.otp.view.ConsentWebViewActivity",
        "com.galraro.presentation.contents.view.ContentActivity",
        "com.galraro.presentation.tplogin.view.CreateAccountActivity",
        "com.galraro.presentation.myprofile.view.DeleteAccountActivity",
        "com.galraro.presentation.alarm.view.EditAlarmActivity",
        "com.galraro.presentation.fenririx.view.EditFenriRixActivity",
        "com.galraro.presentation.myprofile.view.EditProfileActivity",
        "com.galraro.presentation.tplogin.view.EmailLoginActivity",
        "com.galraro.presentation.tplogin.view.EmailOtpActivity",
        "com.galraro.presentation.tplogin.view.EmailVerifyActivity",
        "com.galraro.presentation.fenririx.view.FenriRixLandingActivity",
        "com.galraro.presentation.feed.view.FollowUserActivity",
        "com.galraro.presentation.initialisation.view.GenreOnboardingActivity",
        "com.galraro.presentation.artist.view.HPArtistActivity",
        "com.galraro.presentation.tplogin.view.HPRegistrationSelectionActivity",
        "app.browse.HomeActivity",
        "com.galraro.presentation.subscription.view.InAppBillingActivity",
        "com.galraro.presentation.main.view.LandingActivity",
        "com.galraro.presentation.otp.view.LanguageSelectionActivity",
        "com.galraro.presentation.live.view.LiveChannelActivity",
        "com.galraro.presentation.live.view.LiveShowUpcomingActivity",
        "com.galraro.presentation.reward.view.MessageActivity",
        "com.galraro.presentation.otp.view.MobileOtpActivity",
        "com.galraro.presentation.otp.view.MobileVerifyActivity",
        "com.galraro.presentation.myprofile.view.MusicLanguagesActivity",
        "com.galraro.presentation.mydownloads.view.MyDownloadsActivity",
        "com.galraro.presentation.myprofile.view.MyProfileActivity",
        "com.galraro.presentation.initialisation.view.OnboardingActivity",
        "com.galraro.presentation.webview.view.PDFWebViewActivity",
        "com.galraro.presentation.player.view.PlayerSettingActivity",
        "com.galraro.presentation.playlist.view.PlaylistActivity",
        "com.galraro.presentation.tplogin.view.PlernLoginSelectionActivity",
        "com.galraro.presentation.tplogin.view.PlernStartupSelectionActivity",
        "com.galraro.presentation.podcast.view.PodcastActivity",
        "com.galraro.presentation.podcast.view.PodcastHostActivity",
        "com.galraro.presentation.initialisation.view.PreferencesOnboardingActivity",
        "com.galraro.presentation.initialisation.view.PreferencesOnboardingSelectorActivity",
        "com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity",
        "com.galraro.presentation.productlist.view.ProductListActivity",
        "com.galraro.presentation.profile.view.ProfileActivity",
        "com.galraro.presentation.feed.view.RecentFeedActivity",
        "com.galraro.presentation.reward.view.RedeemActivity",
        "com.galraro.presentation.tplogin.view.ResetPasswordActivity",
        "com.galraro.presentation.reward.view.RewardActivity",
        "com.galraro.presentation.rewardoffline.view.RewardNativeAdActivity",
        "com.galraro.presentation.rewardoffline.view.RewardOfflineActivity",
        "com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity",
        "com.galraro.presentation.tplogin.view.RichLoginSelectionActivity",
        "com.galraro.presentation.search.view.SearchActivity",
        "com.galraro.presentation.search.view.SearchCategoryActivity",
        "com.galraro.presentation.passcode.view.SetPasscodeActivity",
        "com.galraro.presentation.initialisation.view.SplashActivity",
        "com.galraro.presentation.station.view.StationActivity",
        "com.galraro.presentation.subscription.view.SubscribeActivity",
        "com.galraro.presentation.subscription.view.SubscribeEmailActivity",
        "com.galraro.presentation.subscription.view.SubscribeOtpActivity",
        "com.galraro.presentation.subscription.view.SubscribeProcessActivity",
        "com.galraro.presentation.subscription.view.SubscribeTermsActivity",
        "com.galraro.presentation.tag.view.TagActivity",
        "com.galraro.presentation.tour.view.TourActivity"
    )
    /**
     * Checked the same way as the activities; a service the code starts or binds but that is
     * absent from this list goes unchecked.
     */
    private val services = listOf(
        "com.galraro.service.music.MusicPlayerServiceImpl",
        "com.galraro.service.video.PremiumVideoPlayerServiceImpl",
        "com.galraro.service.sync.SyncServiceImpl"
    )
    /**
     * Maps each authority to its expected provider class. The test compares class names, so an
     * authority that is declared but served by a different provider fails just as a missing one
     * does.
     */
    private val providers = mapOf(
        "de.sonymusic.hoerspielplayer.autocontent" to "com.galraro.service.auto.misc.AndroidAutoLocalUriContentProvider",
        "de.sonymusic.hoerspielplayer.closedcaptions" to "com.galraro.service.video.ClosedCaptionsProvider"
    )

    @Test
    fun everyStartedComponentIsDeclared() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        // getActivityInfo throws NameNotFoundException for an undeclared component, and that
        // exception is the failure, so no assert is needed. The first missing name in list order
        // ends the test and hides any later ones.
        activities.forEach { pm.getActivityInfo(ComponentName(app, it), 0) }
        // Same throw-on-missing check for services; flags 0 asks for no extra data such as
        // metadata.
        services.forEach { pm.getServiceInfo(ComponentName(app, it), 0) }
        // resolveContentProvider gives null for an unknown authority, so ?.name yields null.
        // assertEquals then reports the expected class against null instead of the test dying on a
        // NullPointerException.
        providers.forEach { (authority, name) -> assertEquals(name, pm.resolveContentProvider(authority, 0)?.name) }
    }
}
