/*
 * Shows a list of tracks in a RecyclerView, with optional volume header rows and an optional
 * loading footer for paging. Tracks arrive through addTracks or setTracks and are stored in items.
 * Headers are stored in the same list as plain strings. getItemViewType and onCreateViewHolder
 * turn each position into a header, track or footer holder, and onBindViewHolder fills it in. The
 * selected track and the explicit-content setting are kept as adapter state, and their setters
 * rebind only the affected rows.
 */
package app.tracklist

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import callbacks.ResultCallback
import app.feed.receivers.ClickAction
import app.helpers.durationAsTime
import app.helpers.hide
import app.helpers.inflate
import app.helpers.show
import app.helpers.showIf
import app.helpers.showIf as visibleIf
import app.playlist2.PlaylistViewLambda
import app.resources.ResourceUtils.dimenPx as dimensionPixels
import app.ui.callbacks2.UiUpdateAction
import com.galraro.R
import com.galraro.data.track.model.PluginMetadataType
import com.galraro.data.track.model.Track

class TrackListAdapter2(
    val context: Context,
    val config: AppConfig,
    val limit: Int? = null,
    val showVolumeHeaders: Boolean = false,
    val lyricsEnabled: Boolean,
    val chordChartsEnabled: Boolean,
    val itemListener: (Track, Int) -> Any?,
    val clickListener: (Track) -> Any?,
    val menuListener: (Track) -> Any?,
    val onLoadMore: PlaylistViewLambda? = null

): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var hasVolumes = false // custom flag for items with volumes
    private var highlightedTrackId: Int = 0
    private var animateHighlight = true
    /**
     * Paging is turned on only by passing onLoadMore, and the footer row exists only while this is
     * true.
     */
    private val hasPaging = onLoadMore != null
    var allowExplicit = true
    private var showFooter = hasPaging

    /**
     * Holds Track objects mixed with String volume headers, so every read casts according to the
     * view type.
     */
    val items = mutableListOf<Any>()

    init {
        // A capped count could cut off the footer, and then onLoadMore would never fire, so the
        // two options are rejected together.
        if(hasPaging && limit != null) { throw IllegalStateException("cannot have paging and limit display together") }
    }

    override fun getItemCount(): Int {
        // Capping at the limit hides the tail rows. For example, 30 items with limit 10 shows the
        // first 10.
        val count = items.size.plus(if(showFooter && hasPaging) 1 else 0)
        if (limit != null && count > limit) { return limit }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The extra position just past the last item is the footer, which is view type 2.
            position == items.size -> 2
            items[position] is Track -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Binding the footer, which happens as it scrolls into view, is what asks for the next
        // page.
        if(holder is ItemViewHolder) { onLoadMore?.invoke(); return }

        if(holder is TrackRowHolder) {

            val track: Track = items[position] as Track

            // The row is dimmed to half opacity if the track cannot be streamed, or if it is
            // explicit while explicit tracks are disallowed.
            holder.binding.root.alpha = if(track.allowStream && (!track.isExplicit || allowExplicit)) { 1.0f } else { .5f }

            // With volume headers, the number counts back to the nearest header. For items
            // [header, t1, t2] at position 2, bi reaches 2 at index 0, so t2 shows "2".
            holder.binding.trackNumber.text = if(hasVolumes && showVolumeHeaders) { var bi = 1
                while (items[position - bi] !is String) {
                    bi += 1
                    if (position < bi) {
                        break
                    }
                }
                bi.toString()
            } else {
                (position + 1).toString()
            }

            val ctx = holder.itemView.context

            holder.binding.titleText.text = track.getDisplayName(ctx)
            holder.binding.subtitle.text = track.getDisplayName(ctx)
            holder.binding.durationText.text = track.duration.durationAsTime(ctx, true)

            val explicitIcon: View = holder.binding.explicitIcon
            explicitIcon.hide()
            val offlineIcon: View = holder.binding.downloadedIcon
            offlineIcon.hide()
            val extraText: View = holder.binding.extraText
            extraText.show()
            val subtitle: View = holder.binding.subtitle
            subtitle.hide()
            val artistText: View = holder.binding.artistText
            artistText.show()

            holder.binding.artistText.text = track.getArtistString(ctx, config)

            explicitIcon.visibleIf(track.isExplicit)
            offlineIcon.visibleIf(track.isDownloaded, ClickAction(track, holder, this, 3))
            // The row for the selected track swaps its number for the playing icon.
            holder.binding.trackNumber.visibleIf(track.id != selectedTrackId)
            holder.binding.playingIcon.visibleIf(track.id == selectedTrackId)

            // Tempo is read from plugin metadata as a float and truncated. "120.7" gives 120, and
            // a value that cannot be parsed hides the tempo view.
            val tempo = track.pluginMetadata.find { it.type == PluginMetadataType.TEMPO.value }?.value?.toFloatOrNull()?.toInt()

            holder.binding.tempoView.visibleIf(config.tempoEnabled && tempo != null, UiUpdateAction(5, holder, tempo))

            val showLyricsAndChords = track.hasLyrics && lyricsEnabled || track.hasChordChart && chordChartsEnabled
            val showVideo = track.video != null || track.isVideo

            holder.binding.lyricsIcon.visibleIf(showLyricsAndChords)
            holder.binding.videoIcon.visibleIf(showVideo)
            holder.binding.blockchainIcon.visibleIf(track.isBlockchain)

            // Each visible icon reserves 16dp. If lyrics and blockchain show but video does not,
            // the title margin is 32dp, the video icon margin is 32dp and the lyrics icon margin
            // is 16dp.
            val c16 = if(showLyricsAndChords) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, holder.itemView.resources.displayMetrics).toInt() else 0
            val v16 = if(showVideo) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, holder.itemView.resources.displayMetrics).toInt() else 0
            val b16 = if(track.isBlockchain) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, holder.itemView.resources.displayMetrics).toInt() else 0

            (holder.binding.titleText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = v16 + c16 + b16
                holder.binding.titleText.layoutParams = this
            }

            (holder.binding.videoIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = c16 + b16
                holder.binding.videoIcon.layoutParams = this
            }

            (holder.binding.lyricsIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = b16
                holder.binding.lyricsIcon.layoutParams = this
            }

            if(highlightedTrackId == track.id) {

                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))

                // The flag is cleared after the first run, so the ten-second fade from the accent
                // color to white plays once per adapter instance.
                if (animateHighlight) {
                    val colorFrom = ContextCompat.getColor(holder.itemView.context, R.color.colorAccent)
                    val colorTo = ContextCompat.getColor(holder.itemView.context, R.color.white)
                    val colorAnimation = ObjectAnimator.ofObject(holder.itemView, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo)
                    colorAnimation.duration = 10000L
                    colorAnimation.start()
                    animateHighlight = false
                }

            } else {
                // The background is reset here because recycled holders may still carry a
                // highlighted color.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            }
        }

        if(holder is TitleViewHolder) {
            val text = items[position] as String
            holder.binding.titleText.apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    // The first header gets no top margin, and later headers are spaced from the
                    // rows above them.
                    topMargin = if(position == 0) { 0 } else { dimensionPixels(R.dimen.padding_small, holder.itemView.context) }
                    layoutParams = this
                }
            }
            holder.binding.titleText.text = text
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType) {

            2 -> {
                val v = parent.inflate(R.layout.item_loading)
                // The loading row wraps its content height, whatever height its layout inflates
                // with.
                v.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                v.requestLayout()
                ItemViewHolder(v)
            }

            0 -> TitleViewHolder(parent.inflate(R.layout.row_header))

            else -> TrackRowHolder(this, parent.inflate(R.layout.row_track_detail), itemListener,  clickListener, menuListener)
        }
    }

    fun indexOfTrack(trackId: Int): Int {
        return items.indexOfFirst { it is Track && it.id == trackId }
    }

    /**
     * Starts at -1 so that no row shows the playing icon until a track is selected.
     */
    private var selectedTrackId = -1
    fun setSelectedTrackId(trackId: Int) {

        // The old index is looked up before selectedTrackId changes, so both the previous and the
        // new row are rebound. An id that is not found gives -1 and is skipped.
        val fromIndex = items.indexOfFirst { it is Track && it.id == selectedTrackId }
        val toIndex = items.indexOfFirst { it is Track && it.id == trackId }
        selectedTrackId = trackId
        if(fromIndex >= 0) { notifyItemChanged(fromIndex)}
        if(toIndex >= 0) { notifyItemChanged(toIndex) }
    }

    /**
     * The JVM name keeps this method from clashing with the generated setter of the public
     * allowExplicit property.
     */
    @JvmName("updateAllowExplicit")
    fun setAllowExplicit(allow: Boolean) {

        // Only explicit tracks are redrawn, and only when the value actually changes.
        val refresh = allowExplicit != allow
        allowExplicit = allow

        if(refresh) { items.forEachIndexed { i, it ->
            if(it is Track && it.isExplicit) { notifyItemChanged(i) } }
        }
    }

    fun addTracks(items_: List<Any>) {
        // checks that this list only contains tracks
        items_.forEach {

            // The check compares exact classes, so a subclass of Track is rejected as well.
            if(it.javaClass != Track::class.java) {
                throw ClassCastException("items must be of type List<Track> when set externally")
            } else if ((it as Track).volumeNumber > 1 && !hasPaging) { // volumes are only checked when paging is off
                hasVolumes = true
            }

        }
        items.addAll(items_)

        if(hasVolumes && showVolumeHeaders) {

            var currentVolume = 0

            var i = 0
            while (i < items.size) {

                val item = items[i] as Track

                // currentVolume starts at 0, so the first track gets a header. Volumes [1,1,2]
                // become [header1, t, t, header2, t], because i moves past each inserted header.
                if(item.volumeNumber != currentVolume) {

                    items.add(i, context.getString(R.string.track_list_volume_header, item.volumeNumber))
                    currentVolume = item.volumeNumber
                    // skip past the inserted header
                    i++
                }
                i++
            }
        }

        // Headers can be inserted anywhere, so the whole list is refreshed instead of a range.
        notifyDataSetChanged()
    }

    // The playlist and artist screens' names: the whole list replaced (setTracks, updateTracks),
    // and the playing track marked.
    fun setTracks(tracks: List<Track>) {
        items.clear()
        // The volume flag is reset so that a new list without volumes does not keep the old
        // headers.
        hasVolumes = false
        addTracks(tracks)
    }

    fun updateTracks(tracks: List<Track>) = setTracks(tracks)

    fun setPlayingId(trackId: Int) = setSelectedTrackId(trackId)

    fun markDownloaded(position: Int, done: Long, total: Long) {
        val item: Track = items[position] as Track
        // Partial progress changes nothing. The track is marked downloaded and cached, and its row
        // is redrawn, only when done equals total.
        if(done == total) {
            item.isDownloaded = true
            item.isCached = true
            notifyItemChanged(position)
        }
    }
}
