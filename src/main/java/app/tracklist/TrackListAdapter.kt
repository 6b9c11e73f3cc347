/*
 * Shows a list of tracks as RecyclerView rows, with room for one extra row after the last track.
 * Tracks enter `items` through `setTracks` or `addTracks`. `getItemCount` and `getItemViewType`
 * decide which kind of row each position is, `onCreateViewHolder` builds a holder for that kind,
 * and `onBindViewHolder` fills track rows from `items` and the constructor flags. The `selection`
 * pair is shared state: it holds a track id and a row index, where an index of -1 matches every
 * row with that id. `setSelection` and `syncSelection` keep it current and redraw only the rows it
 * affects. Swipe handling comes from the `SwipeOwner` base through `swipeManager`.
 */
package app.tracklist

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import android.util.TypedValue
import android.view.ViewGroup
import com.galraro.R
import com.galraro.data.track.model.PluginMetadataType
import com.galraro.data.track.model.Track
import app.galsalin.AppConfig
import helpers.formatDuration
import app.helpers.inflate
import app.helpers.setVisible
import swipeadapter.SwipeOwner

class TrackListAdapter(
    config: AppConfig,
    showLyricsBadge: Boolean,
    showChordBadge: Boolean,
    onTrackSelected: (Track) -> Unit,
    onPlayClick: ((Track, Int) -> Unit)? = null,
    onClickListener: (Track, Int) -> Unit,
    onSelected: (Int, Int) -> Unit,
    onMoreSelectedListener: (Track) -> Unit,
    onFooterClick: (() -> Unit)? = null
) : SwipeOwner<RecyclerView.ViewHolder>() {
    /**
     * The constructor arguments are copied into these fields in `init`. Only `onSelected`,
     * `items`, `tracks`, `settings`, `differ`, `allowExplicit`, `selection` and `showFooter` can
     * be read from outside.
     */
    private val config: AppConfig
    private val showLyricsBadge: Boolean
    private val showChordBadge: Boolean
    private val onTrackSelected: (Track) -> Unit
    private val onPlayClick: ((Track, Int) -> Unit)?
    private val onClickListener: (Track, Int) -> Unit
    val onSelected: (Int, Int) -> Unit
    private val onMoreSelectedListener: (Track) -> Unit
    private val onFooterClick: (() -> Unit)?
    val items: ArrayList<Track> = ArrayList<Track>()
    /** The app's settings under the name the row holders read. */
    val settings: AppConfig get() = config
    /** The rows under the name the row actions and the queue sheets read. */
    @JvmField
    val tracks: ArrayList<Track> = items
    /**
     * Created once in `init` around a `DiffListener` that is given this adapter.
     */
    val differ: ItemTouchHelper
    /**
     * True only when an `onFooterClick` callback was supplied. It decides whether the extra row is
     * a footer (type 2) and whether `showFooter` can add that row at all.
     */
    private val hasFooterAction: Boolean
    var allowExplicit = true
    /**
     * The first value is the selected track's id and the second is its row index. (-1, -1) means
     * nothing is selected. Only `setSelection` writes it.
     */
    var selection: Pair<Int, Int> = Pair(-1, -1)
        private set

    /**
     * This is always false, so the extra row appears only through `showFooter` together with a
     * footer action.
     */
    private val hasMore = false
    var showFooter = false

    /**
     * A row's more-options tap by position (ClickHandlerContinuation 0): the more-selected listener
     * gets that row's track. The rows hand their own listeners on, so this is where it is used.
     */
    @JvmField
    val onMoreSelected: (Int) -> Unit = { position -> onMoreSelectedListener(items[position]) }

    /** Redraws the rows after a row action (a tap, a drag start) changed them. */
    fun refresh() = notifyDataSetChanged()

    /**
     * All fields are assigned before `differ` is built, so the `DiffListener` receives a fully
     * set-up adapter.
     */
    init {
        this.config = config
        this.showLyricsBadge = showLyricsBadge
        this.showChordBadge = showChordBadge
        this.onTrackSelected = onTrackSelected
        this.onPlayClick = onPlayClick
        this.onClickListener = onClickListener
        this.onSelected = onSelected
        this.onMoreSelectedListener = onMoreSelectedListener
        this.onFooterClick = onFooterClick
        this.hasFooterAction = onFooterClick != null
        differ = ItemTouchHelper(
            DiffListener(
                this
            ))
    }

    /**
     * Filter explicit content from view
     *
     * @param allowExplicit
     */
    @JvmName("updateAllowExplicit")
    fun setAllowExplicit(allowExplicit: Boolean) {
        // Rows are redrawn only when the flag actually changes. Only explicit rows are redrawn,
        // because only their dimming depends on this flag. For example, with explicit tracks at 2
        // and 5, rows 2 and 5 are notified.
        val apply = this.allowExplicit != allowExplicit
        this.allowExplicit = allowExplicit
        if (apply) {
            // `i` is advanced in step with the loop, so it always equals the current item's
            // position.
            var i = 0
            for (item in this.items) {
                if (item.isExplicit) {
                    notifyItemChanged(i)
                }
                i++
            }
        }
    }

    /**
     * Adds the list of given tracks to the the adapter
     *
     * @param value List<Track>
     */
    fun addTracks(value: List<Track>) {
        // New tracks are appended and every row is redrawn. The stored selection index is not
        // adjusted here; `syncSelection` works it out again from the track id.
        this.items.addAll(value)
        notifyDataSetChanged()
    }

    /** Replaces the rows with [value], as the playlist screen fills the list. */
    fun setTracks(value: List<Track>) {
        // Clearing first and then reusing `addTracks` gives a single full refresh that holds only
        // `value`.
        this.items.clear()
        addTracks(value)
    }

    override fun getItemCount(): Int {
        var count = items.size

        // The track rows, plus one trailing row when the footer is shown and has an action. With
        // 10 tracks, `showFooter` true and a callback present, the count is 11 and the last
        // position is 10.
        if (hasMore || (showFooter && hasFooterAction)) count++

        return count
    }

    override fun getItemViewType(position: Int): Int {
        // Every position before `items.size` is a track row (type 1). Only the position equal to
        // the size is the trailing row: type 2 when a footer action exists, otherwise type 0.
        if (position != items.size) return 1

        return if (hasFooterAction) 2 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                // The footer reuses a track layout but is forced to wrap its content height.
                // `requestLayout` makes that change take effect.
                val view = parent.inflate(R.layout.item_list_track).apply {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    requestLayout()
                }

                FooterViewHolder(view)
            }

            0 -> {
                val view = parent.inflate(R.layout.item_list_header_album)
                HeaderViewHolder(view)
            }

            else -> {
                val view = parent.inflate(R.layout.item_track_list)
                // Track rows get this adapter and three of the callbacks. The more-options
                // listener reaches rows through `onMoreSelected` instead.
                ItemHolderBase(
                    this,
                    view,
                    onTrackSelected,
                    onPlayClick,
                    onClickListener
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolderBase) {
            val context = holder.binding.root.context

            val listData = items[position]

            // The row is drawn at half opacity when the track can't be streamed, or when it is
            // explicit while explicit content is not allowed.
            holder.binding.content.alpha =
                if (!listData.allowStream || (listData.isExplicit && !allowExplicit))
                    0.5f
                else
                    1f

            holder.binding.trackTitle.text = listData.getDisplayName(context)
            holder.binding.trackDuration.text = formatDuration(listData.duration, context, true)
            holder.binding.trackArtist.text = listData.getArtistString(context, config)

            holder.binding.explicitIcon.setVisible(
                visible = listData.isExplicit
            )

            // downloaded badge
            holder.binding.downloadedIcon.setVisible(
                visible = listData.isDownloaded,
                onViewCreate = { _, view ->
                    view.contentDescription = view.context.getString(R.string.downloaded)
                }
            )

            // selection
            val (selectedId, selectedIndex) = selection
            // A row shows as selected when its id matches and the stored index is either this
            // position or -1. If the same track sits at rows 3 and 7, (id, -1) highlights both,
            // while (id, 7) highlights only row 7.
            val isSelected = selectedId == listData.id && (selectedIndex == position || selectedIndex == -1)

            holder.binding.selectedIndicator.setVisible(visible = isSelected)
            holder.binding.unselectedIndicator.setVisible(visible = !isSelected)

            // tempo badge
            val bpmValue = listData.pluginMetadata
                .firstOrNull { it.type == PluginMetadataType.TEMPO.value }
                ?.value?.toFloatOrNull()?.toInt()

            // The tempo comes from the first tempo metadata entry. It is parsed as a float and
            // truncated, so "128.6" shows 128. Text that isn't a number gives null, which hides
            // the badge, and so does a disabled `config.tempoEnabled`.
            holder.binding.tempoBadge.setVisible(
                visible = config.tempoEnabled && bpmValue != null,
                onViewCreate = { _, view ->
                    view.text = bpmValue.toString()
                }
            )

            // lyrics and video
            val hasLyrics = (listData.hasLyrics && showLyricsBadge) || (listData.hasChordChart && showChordBadge)
            val hasVideo = listData.video != null || listData.isVideo

            holder.binding.lyricsIcon.setVisible(visible = hasLyrics)
            holder.binding.videoIcon.setVisible(visible = hasVideo)
            holder.binding.blockchainIcon.setVisible(visible = listData.isBlockchain)

            // adjust badge end margins for items
            val sixteenDpDimenInt: Int = if (hasLyrics) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, holder.binding.root.resources.displayMetrics).toInt() else 0
            // Each visible badge adds 16dp, converted to pixels for the screen density. At density
            // 2 that is 32px per badge.
            val sixteenDpDimenInt2: Int = if (hasVideo) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, holder.binding.root.resources.displayMetrics).toInt() else 0
            val sixteenDpDimenInt3: Int =
                if (listData.isBlockchain) {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        holder.binding.root.resources.displayMetrics
                    ).toInt()
                } else {
                    0
                }

            (holder.binding.trackTitle.layoutParams as ViewGroup.MarginLayoutParams).let {
                // The title's end margin leaves room for every visible badge. With lyrics, video
                // and blockchain all shown, it is 48dp.
                it.marginEnd = sixteenDpDimenInt3 + sixteenDpDimenInt + sixteenDpDimenInt2
                holder.binding.trackTitle.layoutParams = it
            }

            (holder.binding.videoIcon.layoutParams as ViewGroup.MarginLayoutParams).let {
                // The margins stack so the video icon clears the lyrics and blockchain badges, and
                // the lyrics icon (below) clears only the blockchain badge.
                it.marginEnd = sixteenDpDimenInt + sixteenDpDimenInt3
                holder.binding.videoIcon.layoutParams = it
            }

            (holder.binding.lyricsIcon.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.marginEnd = sixteenDpDimenInt3
                holder.binding.lyricsIcon.layoutParams = it
            }

            // Binds the row's swipe state to this position on every bind, so recycled rows pick up
            // the new position.
            swipeManager.bind(holder.binding.root, position)
        } else if (holder is FooterViewHolder) {
            // The footer callback runs each time the footer row is bound, not when it is tapped.
            onFooterClick?.invoke()
        } else if (holder is HeaderViewHolder) {
        }
    }

    override fun getSwipeLayoutId(): Int {
        return 2131363846
    }

    /**
     * We must check and sync to make sure the selected item is still valid
     */
    fun syncSelection() {
        // The track id is kept and its index is looked up again. If the track moved from row 3 to
        // row 5, the selection becomes (id, 5) and rows 3 and 5 are redrawn. If the track is gone,
        // the index becomes -1.
        val (selectedTrackId, selectedIndex) = selection
        val syncedIndex = indexOfTrackId(selectedTrackId)

        if (selectedIndex != syncedIndex) {
            setSelection(Pair(selectedTrackId, syncedIndex))
        }
    }

    /**
     * Returns the first row with this id, or -1 when there is none.
     */
    fun indexOfTrackId(trackId: Int): Int {
        return items.indexOfFirst { it.id == trackId }
    }

    // Stores the given selection and refreshes the rows of the previous and the new selection
    fun setSelection(value: Pair<Int, Int>) {
        val (selectedTrackId, selectedIndex) = selection
        val (newTrackId, newIndex) = value
        var oldIndex = selectedIndex
        var newIndex2 = newIndex

        // A negative old index is resolved to the first row holding the old id, so that row's
        // highlight still gets cleared.
        if (oldIndex < 0) {
            for ((index, item) in items.withIndex()) {
                if (item.id == selectedTrackId) {
                    oldIndex = index
                    break
                }
            }
        }

        // The new index is resolved the same way, only so that the newly selected row can be
        // redrawn.
        if (newIndex2 < 0) {
            for ((index, item) in items.withIndex()) {
                if (item.id == newTrackId) {
                    newIndex2 = index
                    break
                }
            }
        }

        // The value is stored exactly as given, including a -1 index. The resolved indices are
        // used only for the redraws below.
        selection = value

        // Each affected row is redrawn when it was found. If both indices are the same row, that
        // row is notified twice.
        if (oldIndex >= 0) notifyItemChanged(oldIndex)
        if (newIndex2 >= 0) notifyItemChanged(newIndex2)
    }
}
