package app.library.adapter

import app.galsalin.AppConfig
import app.binding.SwitchableLayoutBinding
import app.content.layout.ImageStyle
import app.dispatch2.AlbumHost
import app.image.ThumborImageManager
import com.galraro.R
import factories.DefaultItemFactory
import handlers.UiHandler
import androidx.viewbinding.ViewBinding
import swipeadapter.SwipeOwner
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.live.model.LiveShow
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.product.model.Product
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.data.track.model.Track

abstract class ProductListAdapter(initializer: (ProductListAdapter) -> Unit,
                                  val config: AppConfig,
                                  val imageManager: ThumborImageManager) : SwipeOwner<AlbumHost>() {

    override fun getSwipeLayoutId(): Int = R.id.swipe_layout

    var showFooterRow = false

    var placeholderVisible = true

    internal var explicitFilter = true

    var loading = false

    /** [loading] under the name the downloads screen sets it by. */
    @set:JvmName("setIsLoading")
    var isLoading: Boolean
        get() = loading
        set(value) { loading = value }

    var error = false

    var hasMorePages = false

    var hasHeaderRow = false

    var maxItemCount: Int? = null

    var pageLimit: Int? = null

    var pageSize = 0

    /** How many pages of [pageSize] the loaded items fill; 0 before the page size is known. */
    val pageCount: Int
        get() = if (pageSize > 0) (items.size + pageSize - 1) / pageSize else 0

    val hasClickAction: Boolean

    var hasFooterAction: Boolean

    var selectionDisabled = false

    /** Set by the content page's row binders: whether the signed-in profile is a sub-profile. */
    var isSubProfileUser = false

    /** Set by the content page's row binders: whether the row shows its items expanded. */
    var isExpanded = false

    /** Whether rows show their items' details; the audiobook author's list turns it on. */
    var showDetails = false

    var items: List<Product> = ArrayList()
        @JvmName("assignItems")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Shows [value]'s products in place of the current items. */
    fun setItems(value: List<*>) {
        items = value.filterIsInstance<Product>()
    }

    val handler = UiHandler(this, 10)

    internal var imageShape = ImageStyle.SQUARE

    var initialized = true

    /** A tag row's follow controls show once the list is [initialized], as the card rows' check does. */
    val tagActionsVisible: Boolean get() = initialized

    var itemFactory: (Product) -> Any? = DefaultItemFactory(14)

    var onItemClick: ((Product) -> Any?)? = null

    var onItemLongClick: ((Product) -> Any?)? = null

    var onLoadMore: (() -> Any?)? = null

    /**
     * Whether the rows offer their actions, and the action that asks for a failed page again, as
     * the artist screen's list set-up (ArtistScreenHandlers 3) sets them; no screen in this tree
     * builds that kind, and no row here reads them.
     */
    var showActions = true
    var onRetry: (() -> Any?)? = null

    /** The app config under the name the tag screen's list setup reads. */
    val configuration: AppConfig get() = config

    var onHeaderClick: ((Product) -> Any?)? = null

    var headerAction: (() -> Unit)? = null

    /** A row's menu action (its ic_menu); the grid adapter reads it as onItemMenuClick. */
    var onMenuClick: ((Product) -> Any?)? = null

    /** A row's second action (its options button or swipe); the list adapter reads it as onSwipeAction. */
    var onSecondaryClick: ((Product) -> Any?)? = null

    val onItemMenuClick: ((Product) -> Any?)? get() = onMenuClick

    val onSwipeAction: ((Product) -> Any?)? get() = onSecondaryClick

    var swipeEnabled = false

    /** An audiobook shelf item's action indicator, shown where the card rows show their action view. */
    val showAudiobookAction: Boolean get() = swipeEnabled

    /** A tap on a tier-locked playlist or station while the tier check is on; given the row's context. */
    var onLockedClick: ((android.content.Context) -> Any?)? = null

    init {
        // The initializer runs before the two flags below, so they see whatever callbacks it
        // assigned.
        initializer(this)

        // Captured once here; assigning onLoadMore later does not change it.
        hasClickAction = onLoadMore != null

        hasFooterAction = headerAction != null
    }

    /**
     * Both the flag captured at construction and the current headerAction must be set, so clearing
     * headerAction later hides the leading slot.
     */
    fun hasFooter() = hasFooterAction && headerAction != null

    /** Redraws the rows after a row's action (a tap may change what a row shows). */
    fun refresh() = notifyDataSetChanged()

    fun setExplicitFilter(value: Boolean) {
        // Rows are refreshed only on a real change, and only explicit tracks, since other rows do
        // not depend on the filter.
        val changed = explicitFilter != value
        explicitFilter = value

        if (changed) items.forEachIndexed { index, product ->
            if (product is Track && product.isExplicit) notifyItemChanged(index)
        }
    }

    fun setImageShape(shape: ImageStyle) {
        imageShape = shape
    }

    fun appendItems(value: List<Product>) {
        // Any append ends the placeholder state, so the header row stops being counted.
        placeholderVisible = false
        items = items + value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val footerCount = if (hasFooter()) 1 else 0
        val headerCount = if (hasHeaderRow && placeholderVisible) 1 else 0
        // The load-more row is never counted while the placeholder header is.
        val loadMoreCount = if (showFooterRow && hasClickAction && headerCount == 0) 1 else 0

        var total = footerCount + headerCount + loadMoreCount + items.size
        // The cap applies only when the total exceeds it, and the leading slot is added back on
        // top. For example, with a cap of 10, one leading slot and 25 rows in total, the count
        // becomes 11.
        maxItemCount?.let { if (total > it) total = it + footerCount }

        return total
    }

    override fun getItemViewType(position: Int) = when {
        // When the leading slot is present, it takes position 0 and shifts every product index by
        // one.
        position == 0 && hasFooter() -> 14
        // The row right after the products, at items.size or items.size + 1 when shifted, is type
        // 0.
        position == items.size && !hasFooter() -> 0
        position == items.size + 1 && hasFooter() -> 0
        else -> when (val product = items[position - if (hasFooter()) 1 else 0]) {
            is Track -> with(product) {
                when {
                    isVideo -> 7
                    else -> 1
                }
            }

            is Artist -> 2
            is Album -> 3
            is Release -> 4
            is Playlist -> 5
            is Station -> 6
            is Tag -> if (product.tagType == TagType.USERS) 15 else 8
            is Profile -> 11
            is Podcast -> 12
            is Episode -> 13
            is PodcastHost -> 17
            is LiveShow -> 18
            is Audiobook -> 19
            is AudiobookAuthor -> 20
            else -> throw IllegalArgumentException("Invalid product type")
        }
    }

    override fun onBindViewHolder(viewHolder: AlbumHost, position: Int) {
        when (viewHolder) {
            is ProductViewHolder -> {
                val viewType = getItemViewType(position)
                // Converts the adapter position to an index in items by removing the leading slot,
                // e.g. position 3 with the slot becomes item 2.
                val itemIndex = position - if (hasFooter()) 1 else 0
                val viewBinding = viewHolder.binding

                when (viewType) {
                    1 -> bindTrack(viewBinding, itemIndex)
                    7 -> bindVideoTrack(viewBinding, itemIndex)
                    2 -> bindArtist(viewBinding, itemIndex)
                    // The cast holds because type 3 is returned only for Album.
                    3 -> bindAlbum(viewBinding, itemIndex, items[itemIndex] as Album)
                    4 -> bindAlbum(viewBinding, itemIndex, null)
                    5 -> bindPlaylist(viewBinding, itemIndex)
                    6 -> bindStation(viewBinding, itemIndex)
                    8 -> bindTag(viewBinding, itemIndex)
                    15 -> bindUserTag(viewBinding, itemIndex)
                    20 -> bindAudiobookAuthor(viewBinding, itemIndex)
                    18 -> bindLiveShow(viewBinding, itemIndex)
                    17 -> bindPodcastHost(viewBinding, itemIndex)
                    13 -> bindEpisode(viewBinding, itemIndex)
                    12 -> bindPodcast(viewBinding, itemIndex)
                    19 -> bindAudiobook(viewBinding, itemIndex)
                    21 -> bindExtra(viewBinding, itemIndex)
                    11 -> bindProfile(viewBinding, itemIndex)
                    // Type 0 gets no item binding here.
                    0 -> {}
                }
            }

            is LoadMoreViewHolder -> bindHeader(viewHolder.binding)
            else -> if (!hasHeaderRow || !placeholderVisible) onLoadMore?.invoke()
        }
    }

    /** A card row of this adapter: a [ProductViewHolder] around [binding] with the given row actions. */
    fun CardViewHolder(binding: ViewBinding,
                       onClick: ((Product) -> Any?)?,
                       onLongClick: ((Product) -> Any?)? = null,
                       onMoreClick: ((Product) -> Any?)? = null,
                       onSwipeClick: ((Product) -> Any?)? = null) =
        ProductViewHolder(this, binding, onClick, onLongClick, onMoreClick, onSwipeClick)

    abstract fun bindVideoTrack(binding: ViewBinding, position: Int)

    abstract fun bindTrack(binding: ViewBinding, position: Int)

    abstract fun bindAlbum(binding: ViewBinding, position: Int, album: Album?)

    abstract fun bindArtist(binding: ViewBinding, position: Int)

    abstract fun bindPlaylist(binding: ViewBinding, position: Int)

    abstract fun bindStation(binding: ViewBinding, position: Int)

    abstract fun bindTag(binding: ViewBinding, position: Int)

    abstract fun bindUserTag(binding: ViewBinding, position: Int)

    abstract fun bindHeader(header: SwitchableLayoutBinding)

    abstract fun bindAudiobookAuthor(binding: ViewBinding, position: Int)

    abstract fun bindLiveShow(binding: ViewBinding, position: Int)

    abstract fun bindPodcastHost(binding: ViewBinding, position: Int)

    abstract fun bindEpisode(binding: ViewBinding, position: Int)

    abstract fun bindPodcast(binding: ViewBinding, position: Int)

    abstract fun bindAudiobook(binding: ViewBinding, position: Int)

    abstract fun bindExtra(binding: ViewBinding, position: Int)

    abstract fun bindProfile(binding: ViewBinding, position: Int)

    /**
     * The screen the padded shelf rows ([MediaItemAdapter2]) hand their card controls to; the
     * adapter's initializer sets it (the product list screen and the content page).
     */
    lateinit var callback: MediaItemCallback

    /**
     * Whether the list mixes product kinds (the landing page's album and playlist shelves, kinds 0
     * and 27 of ProductListActions2, set it); no row here reads it.
     */
    var mixedContent = false
}
