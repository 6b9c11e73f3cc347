/*
 * Runs one album-screen action, chosen by an integer step fixed at construction. Each action works
 * on the activity's presenter, or on the presenter's view, router and album, or on the activity's
 * bindings. Every instance serves a single action, so each clickable element needs its own
 * instance, which is then called as a suspend function that takes a scope and a view. Calling it
 * ignores both arguments and performs the action at once, without suspending. Most actions first
 * check that the presenter holds an album and do nothing when it is null.
 */
package app.album.dialog

import app.mydownloads2.ActionLambda
import android.view.View
import android.widget.ImageView
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.StoryShareDialog
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import app.device.info.DeviceInfo
import ads.ImageDialog
import app.intent.MultiActionLambda
import kotlinx.coroutines.CoroutineScope
import app.helpers.ViewUtils
import kotlin.coroutines.Continuation

/**
 * Click handlers of the album screen, selected by [step].
 */
class AlbumUpdateCoroutine(val activity: AlbumActivity, completion: Continuation<*>?, val step: Int) : suspend (CoroutineScope, View?) -> Unit {

    /**
     * The coroutine scope and the clicked view are both ignored; the work runs synchronously on
     * whatever thread invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        run()
    }

    /**
     * Holds the whole dispatch, so the action can also be triggered directly, outside a coroutine.
     */
    fun run() {
        val albumPresent = activity.presenter
        when (step) {
            0 -> {
                albumPresent.openArtist()
            }
            1 -> {
                albumPresent.album?.let { album ->
                    val albumView = albumPresent.view
                    val picker = BottomSheetProductPicker(
                        albumView,
                        MultiActionLambda(26, album, albumView)
                    )
                    // The picker is stored on the view before it is shown, so the view always
                    // refers to the picker that is currently open.
                    albumView.collectionController = picker
                    picker.show()
                }
            }
            2 -> {
                // Nothing opens if there is no primary release, if its artist list is null or
                // empty, or if there is no album; only the first artist is ever used.
                albumPresent.album?.let { album ->
                    album.primaryRelease?.artists?.firstOrNull()?.let { artist ->
                        val router = albumPresent.router
                        val albumId = albumPresent.album!!.id
                        ViewUtils.startActivity(
                            router,
                            ProductListActivity::class,
                            ActionLambda(artist, albumId, router, 3),
                            2
                        )
                    }
                }
            }
            3 -> {
                albumPresent.album?.let { album ->
                    StoryShareDialog(albumPresent.router, album, null).show()
                }
            }
            4 -> {
                albumPresent.toggleFavourite()
            }
            5 -> {
                albumPresent.album?.primaryRelease?.let { release ->
                    release.image?.let { urlImage ->
                        ImageDialog(albumPresent.view, urlImage).show()
                    }
                }
            }
            6 -> {
                albumPresent.album?.let { album ->
                    albumPresent.tracksSource = albumPresent.loadTracks(album)
                    albumPresent.tracksSubscription = albumPresent.subscribeTracks()
                }
            }
            7 -> {
                albumPresent.album?.let { album ->
                    albumPresent.artistSource = albumPresent.loadArtist(album)
                    albumPresent.artistSubscription = albumPresent.subscribeArtist()
                }
            }
            8 -> {
                // A visible download or re-download icon takes precedence over the completed icon;
                // if none of the three icons is visible, the tap does nothing.
                if (ViewUtils.isVisible(activity.binding.contentInclude.syncDownload as ImageView) ||
                    ViewUtils.isVisible(activity.binding.contentInclude.syncReDownload as ImageView)
                ) {
                    albumPresent.downloadAll()
                } else if (ViewUtils.isVisible(activity.binding.contentInclude.syncCompleted as ImageView)) {
                    albumPresent.refreshTracks()
                }
            }
            9 -> {
                activity.bindingsAttached = false
                ViewUtils.fadeIn(activity.binding.contentLayout, 0L, null, 15)
                // The cast throws ClassCastException if the facade's device info is not a
                // DeviceInfo.
                val deviceInfo = albumPresent.albumFacade.deviceInfo as DeviceInfo
                // The boolean is stored as its string form under the hint key, after the content
                // fade-in has already started.
                deviceInfo.preferences.putEncrypted("album_hint_status", true.toString())
            }
            else -> {
                // Every step not listed above, including negative values, plays the whole album,
                // but only while the album progress bar is not visible.
                if (!ViewUtils.isVisible(activity.binding.progressBarAlbum)) {
                    albumPresent.playAll()
                }
            }
        }
    }
}
