/*
 * Handles one of three share actions from the story share dialog, chosen by label. Label 0 builds
 * a web link from the site host and the product's type and id, wraps it in a Single and subscribes
 * with callbacks bound to the share presenter; a non-public playlist is fetched through the
 * playlist repository before the link is emitted. Any other label shows a progress dialog through
 * DialogHolder and checks that the target story app is installed and can take the share intent. It
 * then either downloads the product image at a padded size or saves a sticker from the icon alone
 * and hands it to the presenter.
 */
package app.bottomsheet

import android.content.pm.PackageManager
import android.view.View
import app.helpers.ViewUtils
import app.sync2.TrackShareTracker
import ads.DialogHolder
import app.resources.ResourceUtils
import io.reactivex.Single
import app.functions.ValueMapper
import app.callbacks2.TraceAndCallbackDispatcher
import app.dranera.DispatchingCallback
import com.galraro.R
import kotlinx.coroutines.CoroutineScope
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track

/**
 * The label picks the branch of invoke: 0 shares a link, 1 an Instagram story, and every other
 * value a Facebook story, while presenter supplies the product and the share presenter for all
 * three.
 */
class ProductShareSuspendLambda(
    val label: Int,
    val presenter: StoryShareDialog
) : suspend (CoroutineScope, View) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View) {
        when (label) {
            0 -> { // share link
                    val sharePresenter = presenter.presenter
                    val product = presenter.product
                    val tracker = sharePresenter.shareTracker
                     val builder = tracker.urlBuilder
                     val context = builder.context
                     val baseUrl = "https://" + context.getString(R.string.site_url)
                    // Each supported type maps to its own path segment, then the id, then the
                    // country query; an Artist with id 42 gives the site host plus /artists/42 and
                    // that query. Album and Release share the albums path, and any other type
                    // yields null.
                    val url: String? = when (product) {
                        is Artist -> "$baseUrl/artists/${product.id}${builder.getCountryQuery()}"
                        is Album, is Release -> {
                             "$baseUrl/albums/${product.id}${builder.getCountryQuery()}"
                        }
                        is Station -> "$baseUrl/stations/${product.id}${builder.getCountryQuery()}"
                        is Playlist -> "$baseUrl/playlists/${product.id}${builder.getCountryQuery()}"
                        is Track -> {
                             val isVideo = product.isVideo
                             // Tracks split on isVideo, so the same id lands under /videos/ or
                             // /songs/.
                             if (isVideo) "$baseUrl/videos/${product.id}${builder.getCountryQuery()}" else "$baseUrl/songs/${product.id}${builder.getCountryQuery()}"
                        }
                        is Profile -> {
                             val username = product.username
                            // A non-null username wins, so a profile with username abc and id 7
                            // links to /profiles/abc; only a null username falls back to the id.
                            val profileId = if (username != null) username else product.id
                             "$baseUrl/profiles/${profileId}${builder.getCountryQuery()}"
                        }
                        is Podcast -> "$baseUrl/podcasts/${product.id}${builder.getCountryQuery()}"
                        is Audiobook -> "$baseUrl/audiobooks/${product.id}${builder.getCountryQuery()}"
                        else -> null
                    }
                    // Private playlists are loaded first; the link itself is the fallback value
                    val observable = if (url == null) app.helpers.CommonHelpers.failedSingle("Cannot share this product") else if (product is Playlist) {
                         // Only a playlist with isPublic false goes through getPlaylist with true
                         // as the second argument, its result mapped together with the link, while
                         // a public one emits the link directly.
                         if (!product.isPublic) ad.e_2(tracker.playlistRepository.getPlaylist(product.id, true).map(ValueMapper(url, 2)), null, url, 1) else Single.just(url)
                    } else Single.just(url)
                    // Schedulers are applied to the Single before it is wrapped with the
                    // presenter-bound dispatcher, and the final subscriber is given both the share
                    // presenter and the product.
                    ViewUtils.subscribe(ad.h_2(ViewUtils.applySchedulers(observable), TraceAndCallbackDispatcher(sharePresenter, 8), 1), DispatchingCallback(11, sharePresenter, product))
                    return
                }
            1 -> { // Instagram story
                     val sharePresenter = presenter.presenter
                     DialogHolder.show((sharePresenter.getDialog() as StoryShareDialog).context, false)
                     val dialog = sharePresenter.getDialog() as StoryShareDialog
                     var isAppInstalled = false
                     // isAppInstalled becomes true only when openApp returns without
                     // NameNotFoundException; any other exception leaves invoke.
                     try { ViewUtils.openApp(dialog.context, "com.instagram.android"); isAppInstalled = true } catch (_: PackageManager.NameNotFoundException) {}
                     val canResolve = ViewUtils.resolveIntent(dialog.context, dialog.createInstagramShareIntent(null)) != null
                     // Both the installed flag and a resolvable share intent are required;
                     // otherwise the progress dialog is dismissed, DialogHolder.dialog is cleared
                     // and the not-installed toast is shown.
                     if (isAppInstalled && canResolve) {
                         val product = dialog.product
                         val imageUrl = dialog.getProductImage(product)
                         val iconRes = StoryShareDialog.getIconResId(product)
                         if (imageUrl != null) {
                             // The thumbnail width is the image view width minus padding on both
                             // sides, so 300px minus 2 × 16px gives 268px.
                             val imageSize = ResourceUtils.dimenPx(R.dimen.imageViewWidth, dialog.context) - ResourceUtils.dimenPx(R.dimen.dialog_padding_large, dialog.context) * 2
                             // BitmapCallback gets 0 here and 1 in the Facebook branch, in step
                             // with the true and false passed to openShare when no image exists.
                             dialog.imageManager.bindContext(dialog.context).setUrl(imageUrl).buildThumborUrl(imageSize).downloadAndLoad(onFinalUriFetched = BitmapCallback(dialog, iconRes, 0))
                         } else {
                             // Without a product image, a sticker is saved from the icon resource
                             // alone and passed straight to openShare.
                             dialog.presenter.openShare(dialog.saveStickerImage(null, iconRes), true)
                         }
                     } else { DialogHolder.dialog?.dismiss(); DialogHolder.dialog = null; ViewUtils.showToast(R.string.instagram_not_installed, dialog.context, 0) }
                }
            else -> { // Facebook story
                     val sharePresenter = presenter.presenter
                     DialogHolder.show((sharePresenter.getDialog() as StoryShareDialog).context, false)
                     val dialog = sharePresenter.getDialog() as StoryShareDialog
                     var isAppInstalled = false
                     try { ViewUtils.openApp(dialog.context, "com.facebook.katana"); isAppInstalled = true } catch (_: PackageManager.NameNotFoundException) {}
                     val canResolve = ViewUtils.resolveIntent(dialog.context, dialog.createFacebookShareIntent(null)) != null
                     if (isAppInstalled && canResolve) {
                           val product = dialog.product
                           val imageUrl = dialog.getProductImage(product)
                           val iconRes = StoryShareDialog.getIconResId(product)
                           if (imageUrl != null) {
                               val imageSize = ResourceUtils.dimenPx(R.dimen.imageViewWidth, dialog.context) - ResourceUtils.dimenPx(R.dimen.dialog_padding_large, dialog.context) * 2
                               dialog.imageManager.bindContext(dialog.context).setUrl(imageUrl).buildThumborUrl(imageSize).downloadAndLoad(onFinalUriFetched = BitmapCallback(dialog, iconRes, 1))
                           } else {
                               // Passes false where the Instagram branch passes true.
                               dialog.presenter.openShare(dialog.saveStickerImage(null, iconRes), false)
                           }
                       } else { DialogHolder.dialog?.dismiss(); DialogHolder.dialog = null; ViewUtils.showToast(R.string.facebook_not_installed, dialog.context, 0) }
                }
        }
    }
}
