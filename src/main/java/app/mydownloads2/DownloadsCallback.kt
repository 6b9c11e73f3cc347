/*
 * Bundles several callbacks for the downloads screen into one class, where the constructor's type
 * number chooses which branch of invoke runs and what obj must be. Branches handle the back press,
 * configure the product list adapter and fill in an alert dialog. The adapter branch installs type
 * 3 and type 4 instances of this same class, so those branches later run for single products. Type
 * 3 starts playback, loads an album through the presenter or opens a detail activity, and type 4
 * shows a bottom sheet.
 */
package app.mydownloads2

import android.widget.Toast

import actions.ReleaseAction

import app.bottomsheet.BottomSheetProductPicker

import app.intent.ActivityClickListener
import app.intent.AudiobookExtraSetter
import app.intent.MultiActionLambda
import app.intent.PlaylistAction
import app.intent.PodcastAction
import app.intent.StationAction

import app.library.adapter.ProductListAdapter
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter

import app.mydownloads.MyDownloadsCallback

import androidx.activity.OnBackPressedCallback

import callbacks.ResultCallback

import com.galraro.data.album.model.Release
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.service.music.MusicPlayerServiceImpl

import androidx.appcompat.app.AlertDialog

import facade.ProductMapper

import app.helpers.applySchedulers
import app.helpers.startActivity
import app.helpers.startService
import app.helpers.subscribeBy

import lambdas.FacadeIdFunction

import navigation.Navigator

class DownloadsCallback(val outerClass: MyDownloadsActivity, val type: Int) : ResultCallback {
    override operator fun invoke(obj: Any?): Any? {

        return when (type) {
            0 -> (obj as OnBackPressedCallback?)!!.run {
                // The toast shows only when the initial load is over and other activities lie
                // below this one in the task. For example, initialLoad false and isTaskRoot false
                // keeps the activity open, while any other combination finishes it.
                if (!outerClass.initialLoad && !outerClass.isTaskRoot) {
                    Toast.makeText(outerClass, 2131952669, Toast.LENGTH_SHORT).show()
                } else {
                    Navigator.finish(
                        outerClass
                    )
                }
                Unit
            }
            1 -> (obj as ProductListAdapter?)!!.run {
                isLoading = true
                // More pages are reported only for a sub-profile user, and with no current user
                // this falls back to false.
                hasMorePages = outerClass.presenter.myDownloadsFacade.userRepository.currentUser?.isSubProfile ?: false
                itemFactory = DownloadsCallback(outerClass, 3)
                onItemClick = DownloadsCallback(outerClass, 4)
            }
            2 -> (obj as AlertDialog.Builder?)!!.run {
                setTitle(2131952185)
                setMessage(2131952184)
                setPositiveButton(2131952206, ActivityClickListener(outerClass, 5))
                // setCancelable is the last expression, so this branch returns the builder itself,
                // and the back key cannot dismiss the dialog.
                setCancelable(false)
            }
            3 -> (obj as Product?)!!.let { product ->
                outerClass.presenter.run {
                    when (product) {
                        is Track -> {
                            val mydownloadsview = view
                            val isStreaming = myDownloadsFacade.downloadManager.isStreamingEnabled
                            val adapter = mydownloadsview.binding.recyclerView.adapter as ProductListShelfAdapter
                            // Only streamable Track items from the shown list are queued, in list
                            // order, and index points into that filtered list. With items T1
                            // (streamable), an album, T2 (not streamable) and T3 (streamable),
                            // tapping T3 queues T1 and T3 with index 1, while tapping T2 gives
                            // index -1.
                            val tracks = adapter.items.filterIsInstance<Track>().filter { it.allowStream }
                            // With no streamable track in the list, the tap starts nothing.
                            if (tracks.isNotEmpty()) {
                                val index = tracks.indexOfFirst { it.id == product.id }
                                mydownloadsview.startService(
                                    MusicPlayerServiceImpl::class,
                                    PlayTracksAction(tracks, index, isStreaming, mydownloadsview)
                                )
                            }
                        }
                        is Release -> if (config.isStreamingEnabled) {
                            // The album is requested only once; results go to the presenter callbacks
                            if (albumRequest == null) {
                                val albumId = product.albumId
                                val facade = myDownloadsFacade
                                val productSource = facade.productRepository.getProduct(albumId, ProductType.ALBUM.value)
                                val request = ad.j(
                                    ad.j(productSource, ProductMapper(facade), 0),
                                    FacadeIdFunction(facade, albumId, 17),
                                    0
                                ).applySchedulers()
                                // Storing the request before subscribing makes the null check
                                // above skip later Release taps for as long as albumRequest stays
                                // set. The disposable is kept on the presenter alongside it.
                                albumRequest = request
                                albumDisposable = request.subscribeBy(
                                    MyDownloadsCallback(this, 5),
                                    MyDownloadsCallback(this, 6)
                                )
                            }
                        } else router.startActivity(
                            AlbumActivity::class,
                            ReleaseAction(product, 18),
                            2
                        )
                        is Station -> router.startActivity(StationActivity::class, StationAction(product, 4), 2)
                        is Playlist -> router.startActivity(PlaylistActivity::class, PlaylistAction(product, 6), 2)
                        is Podcast -> router.startActivity(PodcastActivity::class, PodcastAction(product, 2), 2)
                        is Audiobook -> router.startActivity(AudiobookActivity::class, AudiobookExtraSetter(product, 2), 2)
                    }
                }
                // Product kinds not matched above fall through the when with no action, and this
                // branch returns Unit.
                Unit
            }
            else -> (obj as Product?)!!.run {
                // The presenter's view serves as the sheet's context and is also handed to
                // MultiActionLambda together with the product.
                val myDownloadsview = outerClass.presenter.view
                BottomSheetProductPicker(context = myDownloadsview, chooserCallback = MultiActionLambda(6, this, myDownloadsview))
                    .show()
            }
        }
    }
}
