/*
 * Shows a recent-items list of products as a grid or a list, with an empty state chosen by
 * recentType. The init block inflates the layout and wires a RecentPresenter from the application
 * factory, which gets this view as view and router and follows its lifecycle through a
 * LifecycleDelegate; the list is filled through showProducts and emptied through updateEmptyText.
 * The pending fields hold one playlist change that dispatchResume applies in place to the
 * adapter's item list, while onProductChanged removes an item at once. dispatchCreate registers
 * the update receiver and selects grid mode, which creates the adapter the other methods cast, and
 * dispatchDestroy unregisters the receiver.
 */
package app.landing

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.binding.ProductListBinding
import app.bottomsheet.BottomSheetProductPicker
import app.catalog.presenter.RecentPresenter
import app.catalog.presenter.RecentType
import app.feed.receivers.ReceiverDispatcher
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.resources.ResourceUtils
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.ui2.OffsetDecoration
import app.ui2.SeparatorDecoration
import com.google.gson.Gson
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import app.library.adapter.MediaItemAdapter
import app.library.adapter.MediaItemGridAdapter
import app.library.adapter.ProductListAdapter as ProductListBaseAdapter

class PlaylistProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleFrameLayout(context, attrs) {
    lateinit var presenter: RecentPresenter
    /**
     * When true, dispatchResume removes the pending playlist instead of updating it.
     */
    @JvmField var removeMode = false
    @JvmField var recentType: RecentType? = null
    /**
     * -1 means no pending change; dispatchResume matches this against product ids.
     */
    @JvmField var pendingId = -1
    /**
     * null leaves the cover untouched; blank text clears the value of every cover entry; other
     * text becomes the sole English cover.
     */
    @JvmField var pendingCover: String? = null
    /**
     * null leaves the name as it is; otherwise only an existing English name entry is replaced.
     */
    @JvmField var pendingName: String? = null
    /**
     * Any negative value, like -1 here, leaves the track count unchanged; pendingDuration follows
     * the same rule.
     */
    @JvmField var pendingTrackCount = -1
    @JvmField var pendingDuration = -1
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig
    val binding: ProductListBinding
    lateinit var gson: Gson

    init {
        // Inflated with attachToRoot false and added by hand, so the inflated root itself is what
        // ProductListBinding.bind receives.
        val view = LayoutInflater.from(context).inflate(R.layout.product_list, this, false).also {
            addView(it)
        }
        binding = ProductListBinding.bind(view)
        val component = (context.applicationContext as TunedApplication).createFactory()
        presenter = component.audiobookPresenterProvider1.get() as RecentPresenter
        imageManager = component.appComponent.thumborImageManager
        config = component.appComponent.appConfig
        gson = component.appComponent.gson
        presenter.view = this
        presenter.router = this
        binding.recyclerView.isNestedScrollingEnabled = false
        // Forwards this view's lifecycle dispatches to the presenter.
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    /**
     * Created after the init block, since property initializers run in declaration order;
     * registered for the playlist update action in dispatchCreate and unregistered in
     * dispatchDestroy.
     */
    private val updateReceiver = ReceiverDispatcher(this, 3)

    // Applies the playlist change recorded while the view was in the background.
    override fun dispatchResume() {
        super.dispatchResume()
        if (pendingId != -1) {
            val adapter = binding.recyclerView.adapter as ProductListBaseAdapter
            val products = adapter.items as MutableList<Product>
            var index = -1
            for (i in products.indices) {
                val product = products[i] as Product
                val id = product.id
                if (id == pendingId) {
                    index = i
                    break
                }
            }
            // If the playlist is no longer listed the method returns before the reset below, so
            // the pending change stays for a later resume.
            if (index == -1) {
                return
            }
            if (!removeMode) {
                // Update mode casts the matched item to Playlist, so it throws for other product
                // types.
                val product = products[index] as Playlist
                val cover = pendingCover
                if (cover != null) {
                    // A blank cover clears each existing entry's value but keeps the entries, e.g.
                    // two covers stay as two entries with null values.
                    if (cover.isBlank()) {
                        product.coverImage.forEach { it.value = null }
                    } else {
                        product.coverImage = listOf(LocalisedString("en", cover))
                    }
                }
                val name = pendingName
                if (name != null) {
                    val names: MutableList<LocalisedString> = product.name.toMutableList()
                    // Only an existing English entry is replaced and other languages are kept; a
                    // name with no en entry stays as it was.
                    val englishIndex = names.indexOfFirst { it.language == "en" }
                    if (englishIndex != -1) {
                        names[englishIndex] = LocalisedString("en", name)
                        product.name = names
                    }
                }
                if (pendingTrackCount >= 0) {
                    product.playlistTrackCount = pendingTrackCount
                }
                if (pendingDuration >= 0) {
                    product.duration = pendingDuration
                }
                products[index] = product
                // notifyItemChanged redraws the row from the edited object.
                adapter.notifyItemChanged(index)
            } else {
                products.removeAt(index)
                adapter.notifyItemRemoved(index)
                // Removing the last item switches the view to the empty state.
                if (adapter.itemCount == 0) {
                    updateEmptyText()
                }
            }
            // Every pending field is reset so the change is applied only once.
            pendingId = -1
            removeMode = false
            pendingCover = null
            pendingName = null
            pendingTrackCount = -1
            pendingDuration = -1
        }
    }

    override fun dispatchCreate(savedInstanceState: Bundle?) {
        super.dispatchCreate(savedInstanceState)
        ViewUtils.registerReceiverCompat(
            context,
            updateReceiver,
            IntentFilter("android.intent.action.PLAYLIST_UPDATE_ACTION"),
        )
        if (savedInstanceState != null) {
            // Restores the type saved by name; RecentType.valueOf throws on a name that is not an
            // enum constant.
            recentType = savedInstanceState.getString("recent_type")
                ?.let { RecentType.valueOf(it) }
        }
        // Grid is the starting mode, and this call creates the adapter that dispatchResume,
        // onProductChanged and showProducts cast to ProductListBaseAdapter.
        setViewMode(true)
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        context.unregisterReceiver(updateReceiver)
    }

    /**
     * Removes the product with this id right away, unlike the deferred change in dispatchResume,
     * and shows the empty state when none remain.
     */
    fun onProductChanged(productId: Int) {
        val adapter = binding.recyclerView.adapter as ProductListBaseAdapter
        val products = adapter.items as MutableList<Product>
        val index = products.indexOfFirst { it.id == productId }
        products.removeAt(index)
        adapter.notifyItemRemoved(index)
        if (adapter.itemCount == 0) {
            updateEmptyText()
        }
    }

    /**
     * Opens the product picker with a number chosen by the product's runtime type, tested in the
     * order shown so the first matching check wins; a product of none of these types opens
     * nothing.
     */
    fun showContextMenu(product: Product) {
        if (product is Artist) {
            val contextMenuParams = ProductPickerInitializer(product, this, 0)
            BottomSheetProductPicker(this.context, contextMenuParams).show()
        } else if (product is Album ||
            product is Release
        ) {
            val contextMenuParams = ProductPickerInitializer(product, this, 1)
            BottomSheetProductPicker(this.context, contextMenuParams).show()
        } else if (product is Playlist) {
            val contextMenuParams = ProductPickerInitializer(product, this, 2)
            BottomSheetProductPicker(this.context, contextMenuParams).show()
        } else if (product is Track) {
            val contextMenuParams = ProductPickerInitializer(product, this, 3)
            BottomSheetProductPicker(this.context, contextMenuParams).show()
        } else if (product is Station) {
            val contextMenuParams = ProductPickerInitializer(product, this, 4)
            BottomSheetProductPicker(this.context, contextMenuParams).show()
        } else if (product is Podcast) {
            val contextMenuParams = ProductPickerInitializer(product, this, 5)
            BottomSheetProductPicker(this.context, contextMenuParams).show()
        } else if (product is Audiobook) {
            val contextMenuParams = ProductPickerInitializer(product, this, 6)
            BottomSheetProductPicker(this.context, contextMenuParams).show()
        }
    }

    /**
     * Hides the list and shows the empty layout with a title and subtitle picked by recentType;
     * albums, artists and audiobooks use the alternate strings when the matching config flag is
     * set, e.g. ALBUMS with useAlternateAlbumsCopy true gives the _alt pair.
     */
    fun updateEmptyText() {
        ViewUtils.hide(binding.recyclerView, null)
        ViewUtils.show(binding.emptyLayout, null)

        val emptyTitleTextView = binding.emptyTitle
        val emptySubtitleTextView = binding.emptySubtitle

        val emptySubtitle: String
        val emptyTitle: String
        when (recentType) {
            RecentType.PLAYLISTS -> {
                emptyTitle = context.getString(R.string.recent_playlists_empty_title)
                emptySubtitle = context.getString(R.string.recent_playlists_empty_subtitle)
            }
            RecentType.ALBUMS -> {
                if (config.useAlternateAlbumsCopy) {
                    emptyTitle = context.getString(R.string.recent_albums_empty_title_alt)
                    emptySubtitle = context.getString(R.string.recent_albums_empty_subtitle_alt)
                } else {
                    emptyTitle = context.getString(R.string.recent_albums_empty_title)
                    emptySubtitle = context.getString(R.string.recent_albums_empty_subtitle)
                }
            }
            RecentType.ARTISTS -> {
                if (config.useAlternateArtistsCopy) {
                    emptyTitle = context.getString(R.string.recent_artists_empty_title_alt)
                    emptySubtitle = context.getString(R.string.recent_artists_empty_subtitle_alt)
                } else {
                    emptyTitle = context.getString(R.string.recent_artists_empty_title)
                    emptySubtitle = context.getString(R.string.recent_artists_empty_subtitle)
                }
            }
            RecentType.TRACKS -> {
                emptyTitle = context.getString(R.string.recent_tracks_empty_title)
                emptySubtitle = context.getString(R.string.recent_tracks_empty_subtitle)
            }
            RecentType.STATIONS -> {
                emptyTitle = context.getString(R.string.recent_stations_empty_title)
                emptySubtitle = context.getString(R.string.recent_stations_empty_subtitle)
            }
            RecentType.PODCASTS -> {
                emptyTitle = context.getString(R.string.recent_podcasts_empty_title)
                emptySubtitle = context.getString(R.string.recent_podcasts_empty_subtitle)
            }
            RecentType.EPISODES -> {
                emptyTitle = context.getString(R.string.recent_episodes_empty_title)
                emptySubtitle = context.getString(R.string.recent_episodes_empty_subtitle)
            }
            RecentType.AUDIOBOOKS -> {
                if (config.useAlternateAudiobooksCopy) {
                    emptyTitle = context.getString(R.string.recent_audiobooks_empty_title_alt)
                    emptySubtitle = context.getString(R.string.recent_audiobooks_empty_subtitle_alt)
                } else {
                    emptyTitle = context.getString(R.string.recent_audiobooks_empty_title)
                    emptySubtitle = context.getString(R.string.recent_audiobooks_empty_subtitle)
                }
            }
            else -> {
                // A null recentType or an unlisted value ends here, so recentType must be set
                // before the list can become empty.
                throw IllegalArgumentException("invalid type")
            }
        }

        emptyTitleTextView.text = emptyTitle
        emptySubtitleTextView.text = emptySubtitle
    }

    /**
     * Reverses updateEmptyText's visibility and hands the list to whichever adapter setViewMode
     * installed last.
     */
    fun showProducts(products: List<Product>) {
        ViewUtils.show(binding.recyclerView, null)
        ViewUtils.hide(binding.emptyLayout, null)

        val adapter = binding.recyclerView.adapter as ProductListBaseAdapter
        adapter.setItems(products)
    }

    fun setViewMode(isGrid: Boolean) {
        val recycler: RecyclerView = binding.recyclerView
        // All decorations are removed first so switching modes repeatedly does not stack offsets
        // or separators.
        while (recycler.itemDecorationCount > 0) {
            recycler.removeItemDecorationAt(0)
        }
        if (isGrid) {
            // The span count of 2 must match the 2 passed to MediaItemGridAdapter.
            val layoutManager = GridLayoutManager(context, 2)
            recycler.layoutManager = layoutManager

            val padding = ResourceUtils.dimenPx(R.dimen.margin_standard, context)
            val spacing = ResourceUtils.dimenPx(R.dimen.padding_half, context)
            // The sides and top use the standard margin; the bottom adds the action height to the
            // half padding, e.g. 56 px and 8 px give 64 px.
            recycler.setPadding(
                padding,
                padding,
                padding,
                ResourceUtils.dimenPx(R.dimen.list_item_action_height, context) + spacing,
            )
            recycler.addItemDecoration(OffsetDecoration(padding, 1))
            // A new adapter replaces the old one on every call, so products must be passed to
            // showProducts again after a mode switch.
            recycler.adapter = MediaItemGridAdapter(imageManager, config, 2, ProductActionHandler(this, 0))
        } else {
            val separatorDecoration = SeparatorDecoration(context)
            // The !! makes a missing divider drawable fail here.
            separatorDecoration.drawable = ContextCompat.getDrawable(this.context, R.drawable.divider_default)!!
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.addItemDecoration(separatorDecoration)
            // List mode has no side or top padding, and its bottom padding is the action height
            // alone, without the spacing that grid mode adds.
            recycler.setPadding(0, 0, 0, ResourceUtils.dimenPx(R.dimen.list_item_action_height, context))
            recycler.adapter = MediaItemAdapter(ProductActionHandler(this, 1), config, imageManager)
        }
    }
}
