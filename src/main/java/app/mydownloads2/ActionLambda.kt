/*
 * Runs one of several actions picked by kind, each casting the call argument and the stored arg
 * and target to the types that branch expects. Kinds 0, 3 and any other value fill an Intent with
 * product list extras. Kinds 1, 5 and 6 set up a BottomSheetProductPicker with an item type, a
 * product or image, and callbacks. Kinds 2 and 4 turn an image File into JPEG bytes for a playlist
 * presenter or an upload. What id and arg mean differs per kind, every kind returns Unit, and a
 * value of the wrong type throws ClassCastException.
 */
package app.mydownloads2

import app.api.uploadPlaylistCover
import app.extensions.imageUrlFor
import app.extensions.io
import app.helpers.putExtras
import app.helpers.subscribeBy
import app.image.decodeBitmap
import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent
import app.bottomsheet.AddToPlaylistSheet
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.PickerActionHandler
import app.bottomsheet.PlayerControlsDialog
import app.bottomsheet.QueueCallbacks
import app.bottomsheet.VideoQueueDialog
import app.landing.SheetAction
import app.likes.ui.StationOverviewView
import app.login.facebook.ScreenImageTask
import app.model.ItemType
import app.player.callbacks.PlayerDeferredAction2 as PlayerDeferredAction
import com.galraro.R
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.playlist.view.PlaylistActivity
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Function object that runs one of several actions, chosen by [kind]:
 * intent extras for product list screens, product picker sheet setup and playlist cover updates.
 */
class ActionLambda(
    private val id: Int,
    private val arg: Any?,
    private val target: Any?,
    private val kind: Int
) : (Any) -> Any {

    /**
     * Only reorders its parameters into the primary constructor, moving id from third to first
     * place; target must be a KeyEvent.Callback here.
     */
    constructor(arg: Any?, target: KeyEvent.Callback, id: Int, kind: Int) : this(id, arg, target, kind)

    /**
     * Another argument order for the primary constructor, with id second and target untyped.
     */
    constructor(arg: Any?, id: Int, target: Any?, kind: Int) : this(id, arg, target, kind)

    /**
     * The caller must pass what the chosen kind casts p1 to, for example an Intent for kind 0 or a
     * File for kind 2.
     */
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val intent = p1 as Intent

                // Stores the enum constant's name as a String, not the enum itself.
                val extrasPair = Pair("product_list_type", (arg as ProductListType).name)
                val target = target as MyDownloadsActivity
                // Here id is a string resource, resolved through the activity into the screen
                // title.
                val activityName = Pair("activity_name", target.getString(id))

                intent.putExtras(extrasPair, activityName)
            }
            1 -> {
                val sheet = p1 as BottomSheetProductPicker
                val target = target as ExpandedPlayerContentView
                val arg = arg as String

                sheet.apply {
                    itemType = ItemType.SONG_PLAYER
                    id = this@ActionLambda.id

                    customImage = arg
                    onReady = PlayerDeferredAction(target, this@ActionLambda.id, sheet, 1)
                    onFavouriteChanged = SheetAction(sheet, 1)
                }
            }
            2 -> {
                val file = p1 as File
                // In this kind arg is the activity and target is a Ref.ObjectRef whose element
                // holds a String.
                val activity = arg as PlaylistActivity
                activity.isTrackEdited = false
                val bmp = decodeBitmap(id, file.path)
                val stream = ByteArrayOutputStream()
                // If decoding returns null nothing is written, so coverImage below becomes an
                // empty byte array; otherwise JPEG bytes at quality 90.
                bmp?.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                with(activity.presenter) {
                    coverImage = stream.toByteArray()
                    coverFileName = file.path
                    coverMimeType = (target as Ref.ObjectRef<*>).element as String
                    // The same string set as the MIME type is stored as the playlist's "en" cover
                    // entry; a null playlist skips this assignment.
                    playlist?.coverImage = listOf(LocalisedString("en", (target).element as String))
                    // saveCover runs only while the flag is set, and the flag is cleared
                    // afterwards, so another call does not save again until something sets it
                    // back.
                    if (activity.shouldRefreshOnExit) {
                        saveCover()
                        activity.shouldRefreshOnExit = false
                    }
                }
            }
            3 -> {
                val intentWithExtras = p1 as Intent
                val extraPairs = Pair("product_list_type", "ALBUM_MORE_FROM_ARTIST")
                val info = arg as ArtistInfo
                val extrasPair = Pair("product_list_id", info.id)
                // Wraps the single id into a one-element IntArray, e.g. id 42 becomes [42], sent
                // as excluded_product_id.
                val filterExcludedId = listOf(id).toIntArray()
                val activity = target as AlbumActivity

                // The title formats see_more_from_x with the artist's display name from the
                // activity.
                intentWithExtras.putExtras(extraPairs, extrasPair, Pair("excluded_product_id", filterExcludedId),
                        Pair("activity_name", activity.getString(R.string.see_more_from_x, info.getDisplayName(activity))
                        ))
            }
            4 -> {
                val file = p1 as File
                // Same decoding and JPEG encoding as kind 2, with the same empty-array result if
                // the bitmap is null.
                val bmp = decodeBitmap(id, file.path)
                val stream = ByteArrayOutputStream()
                bmp?.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                val sheet = arg as AddToPlaylistSheet
                with(sheet.presenter) {
                    val updatePlaylist = (target as Playlist)
                    // sheet.coverImage must be non-null here, since the upload call asserts it
                    // with !!.
                    val playlistId = updatePlaylist.id
                    (io(uploadPlaylistCover(facade.api, playlistId, stream.toByteArray(),
                            file.path, (sheet.coverImage!!)))).subscribeBy()
                    // Called right after the upload is subscribed, not from its result.
                    sheet.sendUpdatedPlaylist(updatePlaylist)
                }
            }
            5 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.SONG_QUEUE
                val track = arg as Track
                sheet.product = track
                val target = target as PlayerControlsDialog
                // customImage is left unchanged when the config hides source artwork or there is
                // no source playlist.
                val config = target.config

                // Use the source playlist artwork when it is not disabled
                if (!config.hideSourceArtwork && track.playerSource!!.sourcePlaylist != null) {
                    // Reached only when the check above passed; playerSource must be non-null, or
                    // the !! in that check throws.
                    sheet.customImage = imageUrlFor(sheet.context, track.playerSource!!.sourceImage)
                }

                sheet.onRetry = ScreenImageTask(target, id, 6)
                sheet.onDismissCallback = PickerActionHandler(target, 2)
            }
            6 -> {
                val sheet = p1 as BottomSheetProductPicker
                sheet.itemType = ItemType.VIDEO_QUEUE
                sheet.product = arg as Track
                val target = target as VideoQueueDialog

                // Mirrors kind 5 for video, but with no custom image and different callback
                // objects.
                sheet.onRetry = ScreenImageTask(target, id, 7)
                sheet.onDismissCallback = QueueCallbacks(target, 0)
            }
            else -> {
                // Handles every kind not matched above, including negative values.
                val intent = p1 as Intent
                val argument = arg as ProductListType

                // Only the two download types listed below are allowed; any other throws
                // IllegalArgumentException before the intent is changed.
                val text = when (argument) {
                    ProductListType.MY_DOWNLOADS_PODCASTS -> (target as StationOverviewView).context.getString(R.string.my_downloads_podcasts)
                    ProductListType.MY_DOWNLOADS_STATIONS -> (target as StationOverviewView).context.getString(R.string.my_downloads_stations)
                    else -> throw IllegalArgumentException("station product type not supported")
                }

                // Unlike kind 3, product_list_id here is this object's own id.
                intent.putExtras(Pair("product_list_type", argument.name),
                        Pair("activity_name", text),
                        Pair("product_list_id", id))
            }
        }

        // Unit is returned for every kind, so callers can rely only on the side effects.
        return Unit
    }
}
