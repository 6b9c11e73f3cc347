package app.bottomsheet

import androidx.recyclerview.widget.RecyclerView
import com.galraro.data.playlist.model.PlaylistTrack

abstract class BottomSheetAddProductAdapter(val onLoadMore: (() -> Any?)?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var pendingPosition: Int? = null

    val items = mutableListOf<Any?>()
    val tracks = mutableListOf<PlaylistTrack>()

    val selectedIndexes = mutableListOf<Int>()
    var firstVisible = 0
    var lastVisible = 0

    var showFooter = false

    var expanded = false
    val footerEnabled = true

    /** The preview player's position and duration in ms, pushed to every live adapter while a sample plays. */
    var playbackPosition = 0
    var playbackDuration = 0

    companion object {
        val instances = mutableListOf<BottomSheetAddProductAdapter>()
    }

    /**
     * The footer row counts only when showFooter is set, so the footer position is always
     * items.size.
     */
    override fun getItemCount() = items.size + if (showFooter && footerEnabled) 1 else 0


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Every attach adds this adapter to the shared list once; detaching removes it again.
        if (!instances.contains(this)) instances.add(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        instances.remove(this)
    }

    /**
     * Item holders are bound from items by position; binding the footer holder triggers
     * onLoadMore, so scrolling to the footer requests the next page.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, p: Int) {
        when (h) {
            is AudiobookFooterAdapter -> bindItem(h, items[p])
            is BaseDialog -> onLoadMore?.invoke()
            else -> {}
        }
    }

    protected abstract fun bindItem(holder: AudiobookFooterAdapter, item: Any?)

    /** Whether the next [submitTracks] batch starts a fresh list rather than continuing the current one. */
    var isFirstLoad = true

    /** A batch of the sheet's tracks: a first load replaces the list, a later page is added after it. */
    fun submitTracks(tracks: List<Any?>) {
        if (isFirstLoad) this.items.clear()
        this.items.addAll(tracks)
        notifyDataSetChanged()
    }

    fun setItems(items: List<Any?>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    // Replaces the current selection with the given indexes
    fun appendSelectedIndexes(indexes: List<Int>) {
        // The previous selection is discarded, not appended to, despite the method name.
        this.selectedIndexes.clear()
        this.selectedIndexes.addAll(indexes)
        notifyDataSetChanged()
    }

    // Replaces the current tracks with the given ones
    fun appendTracks(tracks: List<PlaylistTrack>) {
        // The previous tracks are discarded, not appended to, despite the method name.
        this.tracks.clear()
        this.tracks.addAll(tracks)
        notifyDataSetChanged()
    }

    /** [appendTracks] as the search page calls it: the sheet's playlist tracks, matched by track id. */
    fun setTracks(tracks: List<*>) = appendTracks(tracks.filterIsInstance<PlaylistTrack>())

}
