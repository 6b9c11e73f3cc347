package app.ui.callbacks2

import com.galraro.R
import androidx.core.content.ContextCompat
import app.helpers.applyThemeColor
import app.binding.VariantViewBinding
import app.bottomsheet.BottomSheetProductPicker
import app.tracklist.TrackRowHolder
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import app.dranera.MediaContentType
import app.player.callbacks.ProductCarouselAdapter
import com.galraro.data.product.model.TrackProduct
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.presentation.player.view.binding
import com.galraro.presentation.playlist.view.PlaylistActivity
import menu.PlaylistMenuCallback

/**
 * The no-argument view updates of several screens, run once their view is shown or their step
 * is done; [kind] selects the body, [first] and [second] hold what it works on.
 */
class UiUpdateAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The download icon of an episode row is tinted by whether the episode is downloaded,
            // as the chapter rows tint theirs.
            0 -> {
                val binding = (second as EpisodeViewHolder).binding
                val colorRes = if ((first as Episode).isDownloaded) R.color.chapter_downloaded else R.color.chapter_not_downloaded
                binding.downloadIcon.setColorFilter(ContextCompat.getColor(binding.root.context, colorRes))
            }
            // The tempo badge of a track row shows the beats per minute.
            5 -> (first as TrackRowHolder).binding.tv_tempo.text = (second as Int?).toString()
            // The premium video player's description shows the track's description once it is
            // shown, as the live show's is set directly.
            10 -> (first as PremiumVideoPlayerActivity).playerBinding.description?.text = second as String?
            // The collapsed player's artist line shows the artist names once it is shown, as the
            // title line beside it shows the title.
            11 -> (first as CollapsedPlayerContentView).binding!!.artistText.text = second as String
            // The expanded player's waveform transition has ended: the song details settle on the
            // track now playing, as WaveformBindingUpdate shows them.
            12 -> {
                val view = first as ExpandedPlayerContentView
                val track = second as TrackProduct?
                view.binding.songDetails.setSongDetails(
                    track?.getDisplayName(view.context) ?: "",
                    track?.getCreatorString(view.context, view.config) ?: "",
                    track?.isExplicit ?: false
                )
            }
            // The expanded player's artwork carousel is shown: its items take the playing
            // content's type, which picks their badge.
            13 -> {
                val adapter = (first as ExpandedPlayerContentView).binding.artworkScrollView.adapter as ProductCarouselAdapter
                adapter.repeatMode = second as MediaContentType?
                adapter.notifyDataSetChanged()
            }
            // A tap on the HP player's carousel area acts as a tap on the artwork in its middle:
            // the adapter's click handler gets that product, as an artwork's own click hands it on.
            14 -> {
                val view = first as HPPlayerContentView
                val adapter = second as ProductCarouselAdapter
                val position = view.binding.productCarousel.currentItem
                if (position >= 0 && adapter.products.isNotEmpty()) {
                    adapter.clickHandler?.invoke(adapter.products[position % adapter.products.size])
                }
            }
            // The artwork carousel shows the highlight overlay over a release that is not the
            // selected one (or over every release while highlighting is forced): the overlay
            // covers the artwork at the carousel's image size, as the release's frame is sized
            // when it is bound.
            15 -> {
                val overlay = (first as VariantViewBinding).thirdView
                val size = (second as ProductCarouselAdapter).imageSize
                overlay.layoutParams.height = size
                overlay.layoutParams.width = size
            }
            // After the sub-profile passcode the playlist menu opens, as it does at once for
            // other users.
            17 -> {
                val view = first as PlaylistActivity
                val dialog = BottomSheetProductPicker(view, PlaylistMenuCallback(16, second as Playlist, view))
                view.collectionCallback = dialog
                dialog.show()
            }
            // The podcast's similar shelf shows its see-all label: it takes the theme colour, as
            // the podcast host screen's see-all labels do (SeeAllLabelStyler).
            19 -> {
                val holder = first as app.podcast.ui.PodcastViewHolder
                holder.binding.seeAllText.applyThemeColor((second as app.podcast.ui.ArtistSeeAllState).settings)
            }
            // The album header's artist row is tapped: the album's artist opens, as a tap on the
            // artist line opens it (AlbumPresenter.openArtist reads the same release's artists).
            21 -> (first as com.galraro.presentation.album.view.AlbumActivity).presenter.openArtist()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
