/*
 * Works as one function object that the tag screen hands out as callbacks, with the constructor's
 * kind number choosing what each call does. The list kinds configure a ProductListAdapter. They
 * fill its item and click slots with further instances of this class, whose kinds either open a
 * detail activity through the presenter's router or show a product picker bottom sheet. They also
 * set its load-more slot to a TagScreenAction. The other kinds reload the presenter, recolor the
 * header from a bitmap, or set up an alert dialog. Each branch casts the argument with as, so an
 * argument of the wrong type for the kind throws ClassCastException.
 */
package app.intent

import menu.PlaylistMenuCallback as PlaylistSheetAction
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.tag.view.TagActivity

import app.library.adapter.ProductListAdapter
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.ViewUtils
import androidx.appcompat.app.AlertDialog

// One class for all tag screen callbacks; kind selects which one runs.
class TagProductActions(val activity: TagActivity, val kind: Int) : (Any?) -> Unit {

    /**
     * p1 is never null-checked, so a null argument fails the first cast in every branch.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            // Podcast list: the item-factory slot gets kind 6, which opens PodcastActivity, and
            // the click slot gets kind 7, which shows the product sheet; selection is turned off
            // whenever the configuration disables podcast actions.
            0 -> {
                (p1 as ProductListAdapter).apply {
                    selectionDisabled = !configuration.podcastActionsEnabled
                    itemFactory = TagProductActions(activity, 6)
                    onItemClick = TagProductActions(activity, 7)
                    onLoadMore = TagScreenAction(activity, 6)
                }
            }
            // Audiobook list, wired the same way with kinds 12 and 13 and load-more kind 10.
            1 -> {
                (p1 as ProductListAdapter).apply {
                    selectionDisabled = !configuration.audiobookActionsEnabled
                    itemFactory = TagProductActions(activity, 12)
                    onItemClick = TagProductActions(activity, 13)
                    onLoadMore = TagScreenAction(activity, 10)
                }
            }
            // Casts twice, first to Product and then to Station, so a product of any other type
            // throws here; the station reaches the launched screen through StationAction(station,
            // 0).
            2 -> {
                val product = p1 as Product
                activity.run {
                    val station = product as Station
                    val router = presenter.router
                    ViewUtils.startActivity(
                        router,
                        StationActivity::class,
                        StationAction(station, 0),
                        2
                    ) }
            }
            // Sheet branches differ only in the ProductSheetAction variant: 1 for stations, 2
            // albums, 4 podcasts, 3 artists and 0 audiobooks; playlists use a different callback.
            3 -> {
                val product = p1 as Product
                activity.run { BottomSheetProductPicker(this, ProductSheetAction(product, 1)).show() }
            }
            // Album detail launch, built like the station branch with AlbumAction.
            4 -> {
                val product = p1 as Product
                activity.run {
                    val album = product as Album
                    val router = presenter.router
                    ViewUtils.startActivity(
                        router,
                        AlbumActivity::class,
                        AlbumAction(album, 0),
                        2
                    ) }
            }
            5 -> {
                val product = p1 as Product
                activity.run { BottomSheetProductPicker(this, ProductSheetAction(product, 2)).show() }
            }
            6 -> {
                val product = p1 as Product
                activity.run {
                    val podcast = product as Podcast
                    val router = presenter.router
                    ViewUtils.startActivity(
                        router,
                        PodcastActivity::class,
                        PodcastAction(podcast, 0),
                        2
                    ) }
            }
            7 -> {
                val product = p1 as Product
                activity.run { BottomSheetProductPicker(this, ProductSheetAction(product, 4)).show() }
            }
            // Playlist detail launch through PlaylistAction.
            8 -> {
                val product = p1 as Product
                activity.run {
                    val playlist = product as Playlist
                    val router = presenter.router
                    ViewUtils.startActivity(
                        router,
                        PlaylistActivity::class,
                        PlaylistAction(playlist, 0),
                        2
                    ) }
            }
            9 -> {
                val product = p1 as Product
                // Unlike the other sheet branches, the playlist menu callback also receives the
                // activity itself, with leading argument 0.
                activity.run { BottomSheetProductPicker(this, PlaylistSheetAction(0, product, this)).show() }
            }
            // Artist detail launch; the target screen depends on the router config.
            10 -> {
                val product = p1 as Product
                activity.run {
                    val artist = product as Artist
                    val router = presenter.router
                    ViewUtils.startActivity(
                        router,
                        if (router.config.hpArtistEnabled) HPArtistActivity::class else ArtistActivity::class,
                        ArtistAction(artist, 0),
                        2
                    ) }
            }
            11 -> {
                val product = p1 as Product
                activity.run { BottomSheetProductPicker(this, ProductSheetAction(product, 3)).show() }
            }
            // Audiobook detail launch, passing extras through AudiobookExtraSetter rather than an
            // *Action class.
            12 -> {
                val product = p1 as Product
                activity.run {
                    val audiobook = product as Audiobook
                    val router = presenter.router
                    ViewUtils.startActivity(
                        router,
                        AudiobookActivity::class,
                        AudiobookExtraSetter(audiobook, 0),
                        2
                    ) }
            }
            13 -> {
                val product = p1 as Product
                activity.run { BottomSheetProductPicker(this, ProductSheetAction(product, 0)).show() }
            }
            14 -> {
                // The playlist is only cast, never used; a non-Playlist argument throws before the
                // reload runs.
                p1 as Playlist
                activity.presenter.reload()
            }
            15 -> {
                // Header branch: the bitmap both sets the header background and supplies the new
                // primary color.
                val bitmap = p1 as Bitmap
                activity.run {
                    // generate() runs synchronously on the calling thread.
                    val palette = Palette.Builder(bitmap).generate()
                    val color = primaryColor
                    // When the palette has no dark-muted swatch, getColorForTarget returns the
                    // color passed in, so primaryColor stays unchanged.
                    primaryColor = palette.getColorForTarget(Target.DARK_MUTED, color)
                    binding.headerBackground.background = BitmapDrawable(resources, bitmap)
                }
            }
            // Only adds to a builder the caller supplies; creating and showing the dialog happen
            // elsewhere.
            16 -> {
                (p1 as AlertDialog.Builder).apply {
                    setMessage(2131952076)
                    setPositiveButton(2131951972, TagDialogListener(activity, 0))
                    // With cancelable false, back presses and outside taps do not dismiss it; the
                    // positive button, handled by TagDialogListener kind 0, is how the user leaves
                    // it.
                    setCancelable(false)
                }
            }
            // Artist list: kinds 10 and 11, load-more kind 8.
            17 -> {
                (p1 as ProductListAdapter).apply {
                    selectionDisabled = !configuration.artistActionsEnabled
                    itemFactory = TagProductActions(activity, 10)
                    onItemClick = TagProductActions(activity, 11)
                    onLoadMore = TagScreenAction(activity, 8)
                }
            }
            // Album list: kinds 4 and 5, load-more kind 5.
            18 -> {
                (p1 as ProductListAdapter).apply {
                    selectionDisabled = !configuration.albumActionsEnabled
                    itemFactory = TagProductActions(activity, 4)
                    onItemClick = TagProductActions(activity, 5)
                    onLoadMore = TagScreenAction(activity, 5)
                }
            }
            // Playlist list: kinds 8 and 9, load-more kind 7.
            19 -> {
                (p1 as ProductListAdapter).apply {
                    selectionDisabled = !configuration.playlistActionsEnabled
                    itemFactory = TagProductActions(activity, 8)
                    onItemClick = TagProductActions(activity, 9)
                    onLoadMore = TagScreenAction(activity, 7)
                }
            }
            else -> {
                (p1 as ProductListAdapter).apply {
                    // Every kind not matched above, including negative values and values over 19,
                    // ends up here and treats the argument as a station list wired to kinds 2 and
                    // 3 and load-more kind 4.
                    selectionDisabled = !configuration.stationActionsEnabled
                    itemFactory =
                        TagProductActions(activity, 2)
                    onItemClick =
                        TagProductActions(activity, 3)
                    onLoadMore =
                        TagScreenAction(activity, 4)
                }
            }
        }
        return
    }
}
