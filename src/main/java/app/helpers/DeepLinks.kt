package app.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.dialog.UpgradeDialog
import app.feed.receivers.IntentExtraSetter
import app.feed.receivers.ServiceConnectionCallback
import app.player.callbacks.IntentExtrasBuilder
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.myprofile.view.MyProfileActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import utils.launchUri

/**
 * Opens one of the app's own links (no host, or the deep_link_host or site_url host) inside the app
 * by its first path segment: the paths of the app's share links (ProductShareSuspendLambda) open
 * their screen by the id in the second segment (a profile also by its username), a song plays,
 * "contents/{key}" opens that content page, "profile" the user's profile and "pop/premium" the
 * upgrade offer. A link without the id it needs opens nothing; another host's link goes to the system, and a path of
 * the app's own host that none of these takes opens in the browser (see [browseSitePage]).
 */
fun Context.handleDeepLink(uri: Uri) {
    val host = uri.host
    if (!host.isNullOrEmpty() && host != getString(R.string.deep_link_host) && host != getString(R.string.site_url)) return launchUri(uri)
    val key = uri.pathSegments.getOrNull(1)
    val id = key?.toIntOrNull()
    val config = (applicationContext as TunedApplication).applicationComponent.appConfig
    fun open(screen: KClass<out Activity>, kind: Int) = id?.let { startActivity(screen, init = IntentExtrasBuilder(it, kind)) }
    when (uri.pathSegments.getOrNull(0)) {
        "artists" -> open(if (config.useHpScreens) HPArtistActivity::class else ArtistActivity::class, 20)
        "albums" -> open(AlbumActivity::class, 22)
        "stations" -> open(StationActivity::class, 21)
        "playlists" -> open(PlaylistActivity::class, 27)
        "podcasts" -> open(PodcastActivity::class, 24)
        "audiobooks" -> open(AudiobookActivity::class, 23)
        "songs" -> id?.let { bindService(MusicPlayerServiceImpl::class, ServiceConnectionCallback(1, Ref.ObjectRef<Uri>().apply { element = uri }, this)) }
        "videos" -> id?.let { startActivity(if (config.isPremium) PremiumVideoPlayerActivity::class else BasicVideoPlayerActivity::class) { putExtras("video_id_key" to it) } }
        "profiles" -> key?.let { startActivity(ProfileActivity::class) { if (id != null) putExtras("profile_id" to id) else putExtras("profile_username" to key) } }
        "contents" -> key?.let { startActivity(ContentActivity::class, init = IntentExtraSetter(it, 6)) }
        "profile" -> startActivity(MyProfileActivity::class)
        "pop" -> if (key == "premium") UpgradeDialog(this, false).show() else browseSitePage(uri)
        else -> browseSitePage(uri)
    }
}

/**
 * Opens a page of the app's own site (a link on its host, or a path alone) in the device's browser: handed to the system
 * as it is, the link would come back to the app, which takes its host (SplashActivity), and round again.
 */
private fun Context.browseSitePage(uri: Uri) {
    val page = if (uri.host.isNullOrEmpty()) uri.buildUpon().scheme("https").authority(getString(R.string.site_url)).build() else uri
    startActivity(Intent(Intent.ACTION_VIEW, page).apply { selector = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER) })
}
