/*
 * Displays a mixed list of search results in a RecyclerView. Each result class maps to a fixed
 * view-type number, and binding is handed to abstract per-type methods that concrete subclasses
 * implement along with onCreateViewHolder. Callers replace the content through setItems, and that
 * one list is what item counts, view types and the click handlers in ResultViewHolder all index
 * into. An optional footer row follows the last item when showFooter is set and a footer callback
 * exists. Toggling filterExplicit rebinds only explicit song and video rows, and hiddenIds feeds
 * the check for whether every song is hidden.
 */
package app.search.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.AudiobookAuthorSearchResult
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.KaraokeSearchResult
import com.galraro.data.search.model.LiveChannelSearchResult
import com.galraro.data.search.model.LiveShowSearchResult
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.PodcastHostSearchResult
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.RecentSearchResult
import com.galraro.data.search.model.SearchCategory
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.TrendingTermsSearchResult
import com.galraro.data.search.model.VideoSearchResult
import app.galsalin.AppConfig
import app.binding.VariantViewBinding

abstract class BaseSearchResultsAdapter(
    val settings: AppConfig,
    val hideActions: Boolean,
    val onItemClick: (Any) -> Any?,
    val onItemLongClick: (Any) -> Any?,
    val onActionClick: (Any) -> Any?,
    val onFooterClick: (() -> Any?)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list shared with ResultViewHolder, which reads it by adapter position on each click;
     * setItems is the path that also notifies the view.
     */
    val items = ArrayList<Any>()
    /**
     * Redraws every row when run, for callers that post a full refresh to a handler instead of
     * calling notifyDataSetChanged directly.
     */
    val refreshRunnable = Runnable { notifyDataSetChanged() }
    var filterExplicit = true
        set(explicit) {
            // The change is computed before assignment so that setting the same value again
            // triggers no rebinds.
            val changed = field != explicit
            field = explicit
            if (changed) {
                // Only explicit songs and videos can render differently under the filter, so just
                // their indices are rebound; with items [song, explicit video, album], only index
                // 1 is notified.
                items.forEachIndexed { i, obj ->
                    if ((obj is SongSearchResult && obj.isExplicit) || (obj is VideoSearchResult && obj.isExplicit)) {
                        notifyItemChanged(i)
                    }
                }
            }
        }
    /**
     * Compared against SongSearchResult.id in allSongsHidden by equals, so stored ids must be of
     * the same type as those ids to match.
     */
    val hiddenIds = ArrayList<Any>()
    var showFooter = false
    var hasMore = false
    /**
     * Fixed at construction: an adapter built without a footer callback never shows the footer
     * row, whatever showFooter says.
     */
    val hasFooter = onFooterClick != null

    override fun getItemCount(): Int {
        // The footer adds one row past the items, e.g. 3 items with the footer on gives a count of
        // 4 and the footer at position 3.
        return items.size + if (showFooter && hasFooter) 1 else 0
    }

    /**
     * Position items.size exists only when the footer is counted, so it maps to 33. Every other
     * position maps by result class, and any unlisted class falls to 0. Because each branch is an
     * is test, a class matching two listed types takes the first matching branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // footer
            position == items.size -> 33
            else -> when (items[position]) {
                is StationSearchResult -> 1
                is ArtistSearchResult -> 2
                is ProfileSearchResult -> 3
                is AlbumSearchResult -> 4
                is PlaylistSearchResult -> 6
                is SongSearchResult -> 5
                is VideoSearchResult -> 7
                is PodcastSearchResult -> 8
                is EpisodeSearchResult -> 9
                is PodcastHostSearchResult -> 10
                is LiveChannelSearchResult -> 11
                is LiveShowSearchResult -> 12
                is KaraokeSearchResult -> 13
                is RecentSearchResult -> 31
                is TrendingTermsSearchResult -> 32
                is AudiobookSearchResult -> 34
                is AudiobookAuthorSearchResult -> 35
                else -> 0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Which holder arrives depends on the view type above and on the subclass's
            // onCreateViewHolder; a result whose class matches no branch is left unbound.
            holder is ResultViewHolder -> when (val obj = items[position]) {
                is StationSearchResult -> bindStation(holder.binding, obj)
                is ArtistSearchResult -> bindArtist(holder.binding, obj)
                is ProfileSearchResult -> bindProfile(holder.binding, obj)
                is AlbumSearchResult -> bindAlbum(holder.binding, obj)
                is SongSearchResult -> bindSong(holder.binding, obj)
                is PlaylistSearchResult -> bindPlaylist(holder.binding, obj)
                is VideoSearchResult -> bindVideo(holder.binding, obj)
                is PodcastSearchResult -> bindPodcast(holder.binding, obj)
                is EpisodeSearchResult -> bindEpisode(holder.binding, obj)
                is PodcastHostSearchResult -> bindPodcastHost(holder.binding, obj)
                is LiveChannelSearchResult -> bindLiveChannel(holder.binding, obj)
                is LiveShowSearchResult -> bindLiveShow(holder.binding, obj)
                is KaraokeSearchResult -> bindKaraoke(holder.binding, obj)
                is RecentSearchResult -> bindRecent(holder.binding, obj)
                is TrendingTermsSearchResult -> bindTrendingTerms(holder.binding, obj)
                is AudiobookSearchResult -> bindAudiobook(holder.binding, obj)
                is AudiobookAuthorSearchResult -> bindAudiobookAuthor(holder.binding, obj)
            }
            // The cast throws ClassCastException if this holder is paired with an item that is not
            // a SearchCategory.
            holder is CategoryViewHolder -> {
                val category = items[position] as SearchCategory
                bindCategory(holder.binding, category)
            }
            // Binding the footer row calls onFooterClick, so the callback fires each time the
            // footer is bound, for example as it scrolls into view.
            holder is DefaultViewHolder -> onFooterClick?.invoke()
        }
    }

    /**
     * Replaces the whole list and redraws all rows; hiddenIds and the footer flags keep their
     * current values.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun allSongsHidden(): Boolean {
        val songs = items.filterIsInstance(SongSearchResult::class.java)
        // With no songs this returns false, so a list without songs never counts as all hidden.
        // With songs whose ids are a and b and hiddenIds holding only a, the result is false.
        return songs.isNotEmpty() && songs.all { hiddenIds.contains(it.id) }
    }

    abstract fun bindCategory(binding: VariantViewBinding, category: SearchCategory)
    abstract fun bindKaraoke(binding: ViewBinding, result: KaraokeSearchResult)
    abstract fun bindLiveChannel(binding: ViewBinding, result: LiveChannelSearchResult)
    abstract fun bindLiveShow(binding: ViewBinding, result: LiveShowSearchResult)
    abstract fun bindPlaylist(binding: ViewBinding, result: PlaylistSearchResult)
    abstract fun bindPodcast(binding: ViewBinding, result: PodcastSearchResult)
    abstract fun bindPodcastHost(binding: ViewBinding, result: PodcastHostSearchResult)
    abstract fun bindRecent(binding: ViewBinding, result: RecentSearchResult)
    abstract fun bindSong(binding: ViewBinding, result: SongSearchResult)
    abstract fun bindStation(binding: ViewBinding, result: StationSearchResult)
    abstract fun bindTrendingTerms(binding: ViewBinding, result: TrendingTermsSearchResult)
    abstract fun bindProfile(binding: ViewBinding, result: ProfileSearchResult)
    abstract fun bindVideo(binding: ViewBinding, result: VideoSearchResult)
    abstract fun bindAlbum(binding: ViewBinding, result: AlbumSearchResult)
    abstract fun bindArtist(binding: ViewBinding, result: ArtistSearchResult)
    abstract fun bindAudiobook(binding: ViewBinding, result: AudiobookSearchResult)
    abstract fun bindAudiobookAuthor(binding: ViewBinding, result: AudiobookAuthorSearchResult)
    abstract fun bindEpisode(binding: ViewBinding, result: EpisodeSearchResult)
}
