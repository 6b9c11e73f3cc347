/*
 * Builds a content page from a Content model and updates its product rails as they load.
 * renderContent turns each typed item into a view. It builds headings, images, paragraphs, ads,
 * spacers and separators itself and passes every product rail to createShelf, which picks height,
 * layout manager, decorations and adapter. Views go into shelfViews and item types into itemTypes
 * under one shared item index. The presenter's later calls and the D-pad handler find shelves,
 * their tagged parts and their headings through these maps. The view registers as the presenter's
 * view and router, and both maps are emptied on each render and on destroy.
 */
package com.galraro.presentation.contents.view

import app.library.adapter.MediaItemGridAdapter as HeaderAdapter
import app.library.adapter.MediaItemAdapter as LeadingAdapter
import app.library.adapter.ShelfItemAdapter as TrailingAdapter
import ads.DialogHolder
import app.album.dialog.AlbumAdapter
import app.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import artists.ArtistShelfBinder
import app.bottomsheet.BottomSheetProductPicker
import app.carousel2.CarouselView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.page.model.Content
import com.galraro.data.product.model.Product
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.common.ExpandableTextView
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import app.library.adapter.MediaItemAdapter
import app.library.adapter.MediaItemAdapter2
import app.library.adapter.MediaItemGridAdapter
import app.library.adapter.ProductListAdapter as ProductListBaseAdapter
import app.library.adapter.ShelfItemAdapter
import com.galraro.presentation.view.HorizontalSeparator
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.LineScalePartyIndicator
import app.galsalin.AppConfig
import app.binding.ContentBinding
import androidx.appcompat.app.AlertDialog
import app.image.ThumborImageManager
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.helpers.onClick
import logging.log
import android.content.Intent
import android.widget.Toast
import app.auth.dialog.UpgradeDialog
import app.helpers.applySchedulers
import app.helpers.bindService
import app.helpers.putExtras
import app.helpers.startActivity
import app.library.adapter.MediaItemCallback
import app.library.adapter.PlayOnceConnection
import app.library.adapter.tempoText
import app.playback.PlayerCommands
import app.playback.playPlaylist
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import app.model.ItemType
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.textAppearance
import app.shelf.ContentShelfPresenter as ContentPresenter
import app.content.layout.EntityType
import app.content.layout.ProductClickHandler
import app.content.layout.ProductListGridBinder
import app.content.layout.GridSpanSizeLookup
import app.content.layout.ProductListHorizontalBinder
import shelf.ImageDisplay
import app.content.layout.ImageStyle
import app.content.layout.LayoutType
import app.content.layout.ProductListPaddedBinder
import app.content.layout.PaddingStyle
import app.content.layout.ProductListBinder
import app.helpers.applyThemeColor as applyPrimaryColor
import utils.applyShelfHeight
import app.helpers.dpToPx
import app.helpers.findActivity
import utils.findPreviousContentIndexInMap
import app.helpers.hide
import utils.launchUri
import app.helpers.localise
import app.helpers.fromHtml
import app.helpers.screenWidth
import utils.setHeadingStyle
import app.helpers.show
import app.ui2.ContentLoadedListener
import app.ui2.EdgeSpacingDecoration
import app.ui2.GridSpacingDecoration
import app.ui2.InsetDecoration
import app.ui2.OffsetDecoration
import app.ui2.SeparatorDecoration
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The view also acts as the MediaItemCallback for padded shelf rows, so those rows' card actions
 * (links, tempo, video, playlist and station playback, context menus) come back to the overrides
 * at the end of this class.
 */
class ContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleFrameLayout(context, attrs), MediaItemCallback {

    /**
     * Injected in init just before presenter.view and presenter.router are set to this instance,
     * so nothing may read it earlier; a lateinit read before injection throws.
     */
    @Inject
    lateinit var presenter: ContentPresenter

    /**
     * One shared manager serves every shelf adapter created here and the IMAGE and BANNER items,
     * which configure it call by call before loading.
     */
    @Inject
    lateinit var imageManager: ThumborImageManager

    /**
     * Read for flags that change behaviour here: album deep-link routing, whether see-all controls
     * appear and in which form, and which video player activity starts; it is also handed to the
     * adapters.
     */
    @Inject
    lateinit var config: AppConfig

    /**
     * Called once per renderContent, after the previous page's views are removed but before any
     * new view is built.
     */
    var contentLoadedListener: ContentLoadedListener? = null

    /**
     * The var above already generates a JVM setter named setContentLoadedListener whose erased
     * signature matches this function, so this function needs a different JVM name to avoid a
     * declaration clash.
     */
    @JvmName("listenForContentLoaded")
    fun setContentLoadedListener(listener: ContentLoadedListener) {
        contentLoadedListener = listener
    }
    /**
     * Whatever dialog is stored here is dismissed when the host pauses.
     */
    var dialog: AlertDialog? = null

    /**
     * Bound in init to the inflated view_content root; its contentContainer holds the single
     * vertical layout that renderContent builds.
     */
    val binding: ContentBinding
    /**
     * Pixel size of default_side_margin. Used as side padding for headings and paragraphs, as
     * inset margins for INSET images, as the vertical heading's start margin and as the shelf
     * fading edge length.
     */
    private val sideMargin: Int

    /**
     * Keyed by the item's position in the filtered list of typed items, not by its position in
     * content.items. Only items that produce a view get an entry, so keys can have gaps, for
     * example a PLAYLIST_TRACKS item without a numeric PlaylistId, an AD without AdId, or an
     * unsupported type.
     */
    val shelfViews = LinkedHashMap<Int, View>()
    /**
     * Every typed item gets an entry here, including those that produce no view, so keys run from
     * 0 to the filtered count minus one. Heading lookups and the D-pad walk depend on this having
     * no gaps.
     */
    val itemTypes = LinkedHashMap<Int, Content.Item.Type>()

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Order matters: the layout must be inflated and bound before sideMargin or the retry button
     * can be used, and injection must finish before the presenter is touched.
     */
    init {
        // Inflating with this as parent but attachToRoot false gives the root layout params from
        // this FrameLayout; it is then added by hand so the bound view is the direct child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_content, this, false)
        addView(view)
        binding = ContentBinding.bind(view)
        // Anko's dimen returns the dimension resource already converted to whole pixels.
        sideMargin = dimen(R.dimen.default_side_margin)

        (context.applicationContext as TunedApplication).createFactory().inject(this)
        // Both roles point at the same instance: the presenter calls back for rendering and for
        // navigation such as openSeeAll results.
        presenter.view = this
        presenter.router = this

        // The page-level retry always asks the presenter for the home content, whatever page
        // failed.
        binding.retryButton.onClick {
            presenter.loadHome()
        }

        // The dispatch overrides below call super first, so the presenter's delegate still
        // receives pause and destroy before this view does its own cleanup.
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    fun openLink(url: String) {
        var uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") {
            uri = Uri.parse(
                uri.toString().replace(
                    "${uri.scheme}://",
                    "https://${context.getString(R.string.deep_link_host)}/",
                    false
                )
            )
        }

        // Because && binds tighter than ||, this reads (host present and foreign) OR first segment
        // not "contents". So an empty host with "contents" still counts as an in-app content link.
        if (!uri.host.isNullOrEmpty() && uri.host != context.getString(R.string.deep_link_host) || uri.pathSegments.getOrNull(0) != "contents") {
            // The same host test applies to albums, plus the config flag. With the flag off, album
            // links leave the app through launchUri even on the deep link host.
            if (!uri.host.isNullOrEmpty() && uri.host != context.getString(R.string.deep_link_host) || uri.pathSegments.getOrNull(0) != "albums" || !config.albumRoutingEnabled) {
                context.launchUri(uri)
            } else {
                // A missing or non-numeric album id does nothing: no load and no external launch.
                uri.pathSegments.getOrNull(1)?.toIntOrNull()?.let {
                    presenter.loadAlbum(it)
                }
            }
        } else {
            // A "contents" link with no second segment is silently ignored.
            uri.pathSegments.getOrNull(1)?.let {
                presenter.loadContentByKey(it)
            }
        }
    }

    /**
     * Combines a colour given as hex digits without '#' and an alpha given as a 0–100 percentage
     * into an ARGB int. Example: colour "1A2B3C" with alpha "100" gives 100 × 2.55 → 255 →
     * "#FF1A2B3C". Alpha "0" gives "#001A2B3C", fully transparent. A missing or non-numeric alpha
     * means opaque. A null or empty colour returns null without parsing.
     */
    fun parseBackgroundColor(colour: String?, alpha: String?): Int? {
        return when {
            colour.isNullOrEmpty() -> null
            else -> {
                // Percent to byte: values outside 0–100 produce out-of-range bytes, which are
                // clamped below; "150" gives 383, which becomes 255.
                var alphaInt = alpha?.toIntOrNull()?.let {
                    (it * 2.55f).roundToInt()
                } ?: 0xFF

                if (alphaInt < 0) alphaInt = 0
                if (alphaInt > 0xFF) alphaInt = 0xFF

                // %02X always yields two uppercase hex digits, e.g. 10 → "0A", so the string has
                // the "#AARRGGBB" shape.
                val alphaHex = String.format("%02X", alphaInt and 0x000000FF)

                // toColorInt throws IllegalArgumentException for a string it cannot parse, such as
                // a colour that already carries '#' or has eight digits. That case is logged and
                // yields null, so callers just skip the background.
                return try {
                    "#$alphaHex$colour".toColorInt()
                } catch (e: IllegalArgumentException) {
                    log("color string #$alphaHex$colour is not valid")
                    null
                }
            }
        }
    }

    /**
     * Reads the BgColour and BgAlpha options. When the options are null or the colour is missing
     * or invalid, the view keeps whatever background it already had.
     */
    fun applyBackground(options: Map<String, String>?, view: ViewGroup) {
        parseBackgroundColor(
            options?.get("BgColour"),
            options?.get("BgAlpha")
        )?.let {
            view.setBackgroundColor(it)
        }
    }

    /**
     * Called through the lifecycle host; super runs first so registered components, the presenter
     * included, see the pause before dialogs are dismissed.
     */
    override fun dispatchPause() {
        super.dispatchPause()

        // DialogHolder is a shared static slot. Its dialog is dismissed and the slot emptied so no
        // later pause sees the same dialog again.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null

        dialog?.dismiss()
    }

    /**
     * Restricts D-pad focus movement on the page. Left and right only reach children while a shelf
     * list item has focus, otherwise the key is consumed with no movement. Up may be redirected
     * from a shelf to the heading above it. Returning false without calling super keeps the key
     * from the children and reports it unhandled.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return when {
            // The focus check goes through the activity's current focus. A view directly inside a
            // RecyclerView is a shelf row item, so sideways moves scroll within that shelf.
            event?.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || event?.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Horizontal moves are only passed on while focus is inside a shelf list
                if (context.findActivity()?.currentFocus?.parent is RecyclerView) super.dispatchKeyEvent(event) else true
            }
            event?.keyCode == KeyEvent.KEYCODE_DPAD_UP -> {
                // Null when the page has no built layout, and -1 when nothing inside it has focus;
                // -1 then finds no shelf below and the key goes to normal handling.
                val focusedItemIndex = focusedItemIndex ?: return super.dispatchKeyEvent(event)
                val focusedView = shelfViews[focusedItemIndex]
                // Only frames built by createShelf carry this tag, so headings, images and other
                // items fall through to normal handling.
                val recyclerView = focusedView?.findViewWithTag<RecyclerView>("shelf_recyclerview")
                // Index among the RecyclerView's attached children, not the adapter position: 0
                // means the topmost visible child.
                val focusIndex = recyclerView?.indexOfChild(recyclerView.focusedChild) ?: -1

                if (recyclerView == null || focusIndex < 0) return super.dispatchKeyEvent(event)

                // Vertical MediaItemAdapter lists keep normal focus search unless focus is on
                // their topmost visible child. Horizontal ShelfItemAdapter shelves always take the
                // custom path. Adapters that are none of these three aliases keep normal handling.
                val passToSuper = when (val adapter = recyclerView.adapter) {
                    is HeaderAdapter -> focusIndex >= 0
                    is LeadingAdapter -> recyclerView.indexOfChild(recyclerView.focusedChild) != 0
                    else -> adapter !is TrailingAdapter
                }

                if (passToSuper) return super.dispatchKeyEvent(event)

                // Move focus up to the nearest item above that is not spacing, a separator or a paragraph
                val previousHeading = (focusedItemIndex - 1 downTo 0).firstOrNull {
                    val type = itemTypes[it]
                    type != Content.Item.Type.SPACING && type != Content.Item.Type.SEPARATOR && type != Content.Item.Type.PARAGRAPH
                } ?: -1

                return when {
                    // The heading is only a target when the focused item's type supports see-all,
                    // since that is when renderContent may have made the heading clickable. It is
                    // made focusable on demand, and the result of requestFocus becomes the return
                    // value.
                    previousHeading >= 0 && itemTypes[focusedItemIndex]?.canSeeAll == true -> {
                        shelfViews[previousHeading]?.let {
                            it.isFocusable = true
                            it.isFocusableInTouchMode = true
                            it.requestFocus()
                        } ?: false
                    }
                    else -> false
                }
            }
            else -> return super.dispatchKeyEvent(event)
        }
    }

    /**
     * super runs first so components are destroyed before the maps are emptied. Later presenter
     * calls for an old index then find no view and skip the shelf work.
     */
    override fun dispatchDestroy() {
        super.dispatchDestroy()
        shelfViews.clear()
        itemTypes.clear()
    }

    /**
     * The first child of contentContainer is the vertical layout renderContent adds after clearing
     * the container. The value is the focused child's position in that layout, where a carousel,
     * if present, occupies position 0.
     */
    private val focusedItemIndex: Int?
        get() {
            // The safe cast yields null before any render, or if the first child is not a
            // LinearLayout, so callers fall back to default key handling.
            val mainContainer = binding.contentContainer.getChildAt(0) as? LinearLayout ?: return null
            return mainContainer.indexOfChild(mainContainer.focusedChild)
        }

    /**
     * Builds one rail as a FrameLayout holding a RecyclerView tagged "shelf_recyclerview", a
     * hidden error view with a retry button tagged "shelf_error_view" and a hidden loading view
     * tagged "shelf_loading_view". A SHELF with a vertical heading also gets an overlay. The frame
     * is added to parent and returned. The tags are how showShelfContent, updateShelfItems and
     * dispatchKeyEvent reach the parts later.
     */
    fun createShelf(
        parent: _LinearLayout,
        type: EntityType,
        contentIndex: Int,
        layoutType: LayoutType,
        paddingStyle: PaddingStyle = PaddingStyle.STANDARD,
        spanOverride: Int?,
        extras: Bundle?,
        onItemClick: ((Product, ItemType, Int) -> Unit)? = null,
        onRetry: () -> Unit,
        onLoadMore: (() -> Unit)? = null
    ): _FrameLayout {
        val shelfLayout = _FrameLayout(parent.context)
        // Defaults to LANDSCAPE and drives height, list decoration and heading style. The binders
        // resolve the same extra with their own default (LANDSCAPE for TAG, SQUARE otherwise), so
        // when the extra is absent the two can differ.
        val imageStyle = ImageStyle.fromValue(extras?.getString("item_display_type"), ImageStyle.LANDSCAPE)

        // Only SHELF and HORIZONTAL_GRID get a fixed height up front; GRID and VERTICAL_LIST
        // shelves leave height to the list's wrap-content size.
        when (layoutType) {
            LayoutType.SHELF -> {
                when (type) {
                    EntityType.SONG_VIDEO -> shelfLayout.applyShelfHeight(shelfLayout.context, imageStyle)
                    EntityType.TAG -> shelfLayout.applyShelfHeight(shelfLayout.context, imageStyle, isPortrait = true)
                    EntityType.AUDIOBOOK -> shelfLayout.applyShelfHeight(shelfLayout.context, isBox = true)
                    else -> shelfLayout.applyShelfHeight(shelfLayout.context)
                }
            }
            LayoutType.HORIZONTAL_GRID -> {
                when (type) {
                    // Album grids reserve one album grid item's size as a minimum height instead
                    // of a computed shelf height.
                    EntityType.ALBUM -> shelfLayout.minimumHeight = shelfLayout.context.dimen(R.dimen.album_grid_item_size)
                    EntityType.ARTIST -> shelfLayout.applyShelfHeight(shelfLayout.context, rowCount = 2)
                    else -> shelfLayout.applyShelfHeight(shelfLayout.context)
                }
            }
            else -> { }
        }

        // The same raw strings are also passed to ProductListHorizontalBinder below, so a vertical
        // list's rows can use the shelf's colours.
        val backgroundColour = extras?.getString("background_color")
        val backgroundAlpha = extras?.getString("background_alpha")
        parseBackgroundColor(backgroundColour, backgroundAlpha)?.let {
            shelfLayout.setBackgroundColor(it)
        }

        val recyclerView = FadingEdgeRecyclerView(shelfLayout.context).apply {
            // Every branch below must leave a layout manager set; the tag must stay in sync with
            // the lookups in dispatchKeyEvent, updateShelfItems and showShelfContent.
            tag = "shelf_recyclerview"

            when (layoutType) {
                LayoutType.SHELF -> {
                    addItemDecoration(InsetDecoration(null, null, 7))
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                LayoutType.HORIZONTAL_GRID -> {
                    when (type) {
                        EntityType.ALBUM -> {
                            addItemDecoration(OffsetDecoration(3, 0))
                            // A three-row horizontal grid; the artist branch uses two rows. In
                            // each branch the first OffsetDecoration argument equals the row
                            // count.
                            layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false).also { it.spanSizeLookup = GridSpanSizeLookup(this, 0) }
                        }
                        EntityType.ARTIST -> {
                            addItemDecoration(OffsetDecoration(2, 0))
                            layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false).also { it.spanSizeLookup = GridSpanSizeLookup(this, 1) }
                        }
                        else -> {
                            addItemDecoration(InsetDecoration(null, null, 7))
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        }
                    }
                }
                LayoutType.GRID -> {
                    // Nested scrolling is off so the outer page, not this list, handles vertical
                    // scrolling of grids and large vertical lists.
                    isNestedScrollingEnabled = false
                    addItemDecoration(GridSpacingDecoration(0, 0, 3))
                    // Two columns, matching the span count of 2 given to MediaItemGridAdapter for
                    // GRID.
                    layoutManager = GridLayoutManager(context, 2)
                }
                LayoutType.VERTICAL_LIST -> {
                    when (imageStyle) {
                        ImageStyle.LANDSCAPE_LARGE, ImageStyle.SQUARE_LARGE -> {
                            isNestedScrollingEnabled = false
                            addItemDecoration(GridSpacingDecoration(1, 0, 2))
                            // One column, matching the span count of 1 given to
                            // MediaItemGridAdapter for large vertical styles.
                            layoutManager = GridLayoutManager(context, 1)
                        }
                        else -> {
                            when (paddingStyle) {
                                PaddingStyle.PADDED -> {
                                    addItemDecoration(EdgeSpacingDecoration(false))
                                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                }
                                else -> {
                                    when (type) {
                                        // An unpadded VERTICAL_LIST of tags is laid out
                                        // horizontally like a shelf, while its adapter is still
                                        // the vertical-list MediaItemAdapter chosen below.
                                        EntityType.TAG -> {
                                            addItemDecoration(InsetDecoration(null, null, 7))
                                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                        }
                                        else -> {
                                            addItemDecoration(SeparatorDecoration(context).also {
                                                // The divider drawable must exist; a null drawable
                                                // throws here.
                                                it.drawable = ContextCompat.getDrawable(context, R.drawable.divider_light)!!
                                            })
                                            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The row binders take one-argument handlers: a row's product goes to onItemClick with
        // the item type its product stands for and this row's index.
        val productMenuClick = onItemClick
        // The originals are captured under new names before the locals below shadow the
        // parameters, so the wrappers do not call themselves.
        val loadMoreClick = onLoadMore
        // A safe call skips evaluating its arguments when the receiver is null. For rails built
        // without onItemClick (live broadcasts, podcast hosts, authors, tags), shelfItemType is
        // therefore never run, and its exception for unsupported products cannot occur.
        val onItemClick: (Product) -> Unit = { productMenuClick?.invoke(it, shelfItemType(it), contentIndex) }
        // Always non-null for the binders; for a rail given no onLoadMore, such as DISCOVER_BYTAG,
        // it does nothing.
        val onLoadMore: () -> Unit = { loadMoreClick?.invoke() }

        // The when covers every LayoutType value, as an expression must. An IllegalStateException
        // thrown inside it, including the error calls for unsupported combinations such as PODCAST
        // in HORIZONTAL_GRID, is caught, and the fallback ShelfItemAdapter is used with the layout
        // manager and decorations already set above.
        recyclerView.adapter = try {
            when (layoutType) {
                LayoutType.SHELF -> {
                    ShelfItemAdapter(
                        ProductListBinder(
                            this,
                            ImageStyle.fromValue(extras?.getString("item_display_type"),
                                when (type) {
                                    EntityType.TAG -> ImageStyle.LANDSCAPE
                                    else -> ImageStyle.SQUARE
                                }
                            ),
                            extras?.getBoolean("display_title", true) ?: true,
                            spanOverride,
                            onItemClick,
                            onLoadMore,
                            extras?.getInt("playlistId"),
                            contentIndex,
                            extras?.getBoolean("route_to_content"),
                            extras?.getBoolean("include_additional_tag_content"),
                            1
                        ),
                        config,
                        imageManager
                    )
                }
                LayoutType.HORIZONTAL_GRID -> {
                    when (type) {
                        EntityType.ALBUM -> {
                            // The album grid adapter keeps its own album list, which
                            // updateShelfItems appends to directly instead of going through the
                            // product-list path.
                            AlbumAdapter(
                                imageManager,
                                config,
                                spanOverride,
                                presenter.isCurrentUserSubProfile(),
                                ProductClickHandler(this, 5),
                                onItemClick,
                                onLoadMore
                            )
                        }
                        EntityType.ARTIST -> {
                            ShelfItemAdapter(
                                ArtistShelfBinder(
                                    this,
                                    spanOverride,
                                    onItemClick,
                                    onLoadMore,
                                    3
                                ),
                                config,
                                imageManager
                            )
                        }
                        else -> error("this shelf type does not support LIST display type")
                    }
                }
                LayoutType.GRID -> {
                    // The span count of 2 matches the two-column GridLayoutManager set for GRID
                    // above. No entity type is rejected here, so every rail type can be shown as a
                    // grid.
                    MediaItemGridAdapter(
                        imageManager,
                        config,
                        2,
                        ProductListBinder(
                            this,
                            ImageStyle.fromValue(extras?.getString("item_display_type"),
                                when (type) {
                                    EntityType.TAG -> ImageStyle.LANDSCAPE
                                    else -> ImageStyle.SQUARE
                                }
                            ),
                            extras?.getBoolean("display_title", true) ?: true,
                            spanOverride,
                            onItemClick,
                            onLoadMore,
                            extras?.getInt("playlistId"),
                            contentIndex,
                            extras?.getBoolean("route_to_content"),
                            extras?.getBoolean("include_additional_tag_content"),
                            0
                        )
                    )
                }
                LayoutType.VERTICAL_LIST -> {
                    when (type) {
                        EntityType.STATION, EntityType.AUDIOBOOK, EntityType.PODCAST, EntityType.PROFILE, EntityType.LIVE_BROADCAST, EntityType.PLAYLIST, EntityType.ALBUM, EntityType.TAG, EntityType.ARTIST, EntityType.SONG_VIDEO, EntityType.AUDIOBOOK_AUTHOR -> {
                            val playlistId = extras?.getInt("playlistId")
                            // The same imageStyle value chose the layout manager above, so the
                            // large styles always pair a one-column grid manager with this
                            // one-span grid adapter.
                            when (imageStyle) {
                                ImageStyle.LANDSCAPE_LARGE, ImageStyle.SQUARE_LARGE -> {
                                    MediaItemGridAdapter(
                                        imageManager,
                                        config,
                                        1,
                                        ProductListGridBinder(
                                            this,
                                            imageStyle,
                                            spanOverride,
                                            onItemClick,
                                            onLoadMore,
                                            playlistId,
                                            contentIndex
                                        )
                                    )
                                }
                                else -> {
                                    when (paddingStyle) {
                                        PaddingStyle.PADDED -> {
                                            MediaItemAdapter2(
                                                ProductListPaddedBinder(
                                                    this,
                                                    spanOverride,
                                                    onItemClick,
                                                    onLoadMore,
                                                    playlistId,
                                                    contentIndex
                                                ),
                                                config,
                                                imageManager
                                            )
                                        }
                                        else -> {
                                            MediaItemAdapter(
                                                ProductListHorizontalBinder(
                                                    this,
                                                    spanOverride,
                                                    backgroundColour,
                                                    backgroundAlpha,
                                                    onItemClick,
                                                    onLoadMore,
                                                    playlistId,
                                                    contentIndex
                                                ),
                                                config,
                                                imageManager
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> error("this shelf type does not support VERTICAL_LIST display type")
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // Reached only through the catch above; it always renders as a horizontal-style shelf
            // adapter under whatever layout manager was chosen.
            ShelfItemAdapter(
                ProductListBinder(
                    this,
                    ImageStyle.fromValue(extras?.getString("item_display_type"),
                        when (type) {
                            EntityType.TAG -> ImageStyle.LANDSCAPE
                            else -> ImageStyle.SQUARE
                        }
                    ),
                    extras?.getBoolean("display_title", true) ?: true,
                    spanOverride,
                    onItemClick,
                    onLoadMore,
                    extras,
                    contentIndex,
                    extras?.getBoolean("route_to_content"),
                    extras?.getBoolean("include_additional_tag_content"),
                    2
                ),
                config,
                imageManager
            )
        }

        // Children are stacked in add order: the list at the bottom, then the error view, the
        // loading view and, last, the vertical heading on top at the left.
        shelfLayout.addView(recyclerView)
        recyclerView.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        val errorMessage = _LinearLayout(shelfLayout.context)
        errorMessage.orientation = LinearLayout.VERTICAL
        errorMessage.tag = "shelf_error_view"
        errorMessage.gravity = Gravity.CENTER
        // Both overlay views start hidden, so a new shelf first shows its empty list until
        // showShelfContent switches it to the loading state.
        errorMessage.hide()

        // Message
        val messageView = TextView(errorMessage.context)
        messageView.setTextColor(ContextCompat.getColor(messageView.context, R.color.darkBlue40))
        messageView.textSize = 14f
        messageView.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        messageView.setText(R.string.shelf_retry_message)
        errorMessage.addView(messageView)
        messageView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        // Retry button
        val retryButton = Button(ContextThemeWrapper(errorMessage.context, R.style.Widget_Galraro_TextColorButton), null, 0)
        // The button draws its look from the theme wrapper rather than a default style attribute,
        // since defStyleAttr is 0.
        retryButton.text = retryButton.context.getString(R.string.shelf_retry_button)
        // Each rail passes a retry that reloads only its own index through
        // presenter.loadRailContent.
        retryButton.onClick {
            onRetry()
        }
        errorMessage.addView(retryButton)
        retryButton.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        shelfLayout.addView(errorMessage)
        errorMessage.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        val loadingShelf = _LinearLayout(shelfLayout.context)
        loadingShelf.orientation = LinearLayout.VERTICAL
        loadingShelf.tag = "shelf_loading_view"
        loadingShelf.gravity = Gravity.CENTER
        loadingShelf.hide()

        // Indicator
        val indicatorView = AVLoadingIndicatorView(loadingShelf.context, null)
        indicatorView.setIndicator(LineScalePartyIndicator())
        // Drawn in the light accent colour while showShelfContent has the shelf in its loading
        // state.
        indicatorView.setIndicatorColor(ContextCompat.getColor(indicatorView.context, R.color.tuned_accent_colour_light))
        loadingShelf.addView(indicatorView)
        indicatorView.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        shelfLayout.addView(loadingShelf)
        loadingShelf.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        val verticalHeading = extras?.getString("vertical_heading")
        // Vertical headings exist only on SHELF layouts; in other layouts the Heading option has
        // no effect here.
        if (layoutType == LayoutType.SHELF && !verticalHeading.isNullOrEmpty()) {
            val headingHolder = _FrameLayout(shelfLayout.context)
            val headingView = VerticalTextView(headingHolder.context)
            headingView.text = verticalHeading
            headingView.textAppearance = R.style.TGBaseTextViewSectionHeadingDark
            headingView.setAllCaps(true)
            headingView.maxLines = 1
            headingHolder.addView(headingView)
            headingView.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                marginStart = sideMargin
                marginEnd = headingHolder.dimen(R.dimen.item_space)
            }

            // The style must be applied before the measurement below, because the heading's
            // measured width sets the list's left padding.
            when (type) {
                EntityType.SONG_VIDEO -> headingView.setHeadingStyle(imageStyle)
                EntityType.TAG -> headingView.setHeadingStyle(imageStyle, true)
                EntityType.ALBUM -> {
                    if (layoutType == LayoutType.HORIZONTAL_GRID) {
                        // Album grid headings take the album item size as their width instead of a
                        // heading style.
                        headingView.layoutParams.width = headingHolder.context.dimen(R.dimen.album_grid_item_size)
                    } else {
                        headingView.setHeadingStyle()
                    }
                }
                else -> headingView.setHeadingStyle()
            }

            //set the fading edge and the fading length when it has heading
            headingHolder.measure(0, 0)
            // measure(0, 0) passes UNSPECIFIED specs, so the holder reports its natural width
            // including the heading's margins. Example: sideMargin 16 px, heading 40 px and
            // item_space 8 px measure to 64, giving a left padding of 48 that starts the first
            // item just past the heading.
            recyclerView.leftPadding = headingHolder.measuredWidth - sideMargin
            recyclerView.setLeftFadingEdgeEnabled(true)
            // The left fade spans one side margin so items scrolling under the heading fade out
            // before they reach it.
            recyclerView.setFadingEdgeLength(sideMargin)

            shelfLayout.addView(headingHolder)
            // Full height lets the heading column span the whole shelf beside the list.
            headingHolder.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT)
        }

        shelfLayout.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        // The frame is attached to parent here; callers also store the returned frame in
        // shelfViews under their item index.
        parent.addView(shelfLayout)
        return shelfLayout
    }

    /**
     * Hides every stored view after a boundary index up to and including contentIndex. If the
     * boundary is a heading, the helper is asked again from there with its flag set, which moves
     * the boundary back so the heading is hidden too. When a lookup returns null the boundary is
     * -1 and hiding starts at 0.
     */
    fun hideShelvesUpTo(contentIndex: Int) {
        var toHeadingIndex = itemTypes.findPreviousContentIndexInMap(contentIndex, false) ?: -1
        if (itemTypes[toHeadingIndex] == Content.Item.Type.HEADING) {
            toHeadingIndex = itemTypes.findPreviousContentIndexInMap(toHeadingIndex, true) ?: -1
        }
        (toHeadingIndex.inc()..contentIndex).forEach { index ->
            shelfViews[index]?.hide()
        }
    }

    /** The item type a shelf row's product menu opens with; other products have no menu here. */
    private fun shelfItemType(product: Product): ItemType = when (product) {
        is Track -> if (product.isVideo) ItemType.VIDEO else ItemType.SONG
        is Release, is Album -> ItemType.ALBUM
        is Station -> ItemType.MIX
        is Playlist -> ItemType.PLAYLIST
        is Podcast -> ItemType.PODCAST
        is Audiobook -> ItemType.AUDIOBOOK
        is Artist -> ItemType.ARTIST
        is Profile -> ItemType.PROFILE
        else -> throw IllegalArgumentException("This product: ${product.javaClass.name} type is not supported")
    }

    /**
     * The picker reports the chosen action, and the presenter receives it together with the
     * product and item type captured when the menu was opened.
     */
    fun showProductMenu(product: Product, itemType: ItemType) {
        BottomSheetProductPicker(context) { action ->
            presenter.onProductAction(action, product, itemType)
        }.show()
    }

    /**
     * Rebuilds the whole page from content. The order is: clear old views, notify the listener,
     * show the container and hide the page error views, empty both maps, build every item into a
     * new vertical layout, attach that layout, and finally tell the presenter.
     */
    fun renderContent(content: Content) {
        binding.contentContainer.removeAllViews()

        contentLoadedListener?.onContentLoaded(content)

        val container = binding.contentContainer
        container.show()
        binding.errorLayout.hide()
        binding.retryButton.hide()
        binding.errorText.hide()

        // Chooses Light instead of Dark text styles for both headings and paragraphs on this page.
        val useSecondatyTextColour = content.usesSecondaryTextColour
        // Cleared before rebuilding so indices from the previous content cannot reach old views.
        shelfViews.clear()
        itemTypes.clear()

        val contentLayout = _LinearLayout(container.context)
        contentLayout.orientation = LinearLayout.VERTICAL

        val carousel = content.carousel
        // When present, the carousel becomes the layout's first child, ahead of every item view.
        if (!carousel.isNullOrEmpty()) {
            contentLayout.addView(CarouselView(contentLayout.context, builder = { it.carouselKey = carousel }))
        }

        // Items with a null type are dropped, so indices below count typed items only. In [A,
        // B(null), C], C gets index 1, and callbacks use that index.
        val itemList = ArrayList<Content.Item>()
        for (item in content.items) {
            if (item.type != null) {
                itemList.add(item)
            }
        }

        itemList.forEachIndexed { index, item ->
            itemTypes[index] = item.type!!

            when (item.type) {
                // Builds a heading row. The see-all control or route icon is only added when the
                // rules below allow it.
                Content.Item.Type.HEADING -> {
                    val headingLayout = _LinearLayout(contentLayout.context)
                    headingLayout.orientation = LinearLayout.HORIZONTAL
                    headingLayout.setPadding(sideMargin, 0, sideMargin, 0)
                    applyBackground(item.options, headingLayout)

                    // Falls back to an empty title when the item has no text or localisation
                    // returns null. The title is passed to openSeeAll even when it is not
                    // displayed.
                    val headingTitle = item.text?.let { headingLayout.context.localise(it) } ?: ""
                    // toBoolean is true only for "true", ignoring case. So a missing DisplayTitle
                    // or "TRUE" shows the title, and "false", "no" or "0" hide it.
                    val displayTitle = item.options?.get("DisplayTitle")?.toBoolean() != false

                    val titleView = TextView(headingLayout.context)
                    titleView.textAppearance =
                        if (useSecondatyTextColour)
                            R.style.TGBaseTextViewSectionHeadingLight
                        else
                            R.style.TGBaseTextViewSectionHeadingDark

                    // Introduce title if it's wanted
                    if (displayTitle)
                        titleView.text = headingTitle

                    titleView.setPadding(0, 0, titleView.resources.dpToPx(8), 0)
                    headingLayout.addView(titleView)
                    // Zero width with weight 1 lets the title take all remaining space, pushing
                    // any see-all control or route icon to the right end.
                    titleView.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    // Show the see-all control only when the next item (skipping spacing, separators
                    // and paragraphs) supports see-all and the app config allows it
                    var seeAllItemIndex = index.inc()

                    // Example: [HEADING, SPACING, SEPARATOR, TAGGED_ALBUMS] moves from 1 to 3. If
                    // only skippable items follow, it stops at the list size and no see-all is
                    // offered.
                    while (seeAllItemIndex < itemList.size && (itemList[seeAllItemIndex].type == Content.Item.Type.SPACING || itemList[seeAllItemIndex].type == Content.Item.Type.SEPARATOR || itemList[seeAllItemIndex].type == Content.Item.Type.PARAGRAPH)) {
                        seeAllItemIndex++
                    }
                    if (seeAllItemIndex >= itemList.size) {
                        seeAllItemIndex = itemList.size
                    }

                    val seeAllItemType = if (itemList.size > seeAllItemIndex) itemList[seeAllItemIndex].type else null

                    // Example: a heading followed by a spacer and a see-all-capable rail, with
                    // seeAllEnabled on, gets a control, and a tap opens see-all for that rail
                    // under the heading's title.
                    if (itemList.size > seeAllItemIndex && seeAllItemType?.canSeeAll == true && config.seeAllEnabled) {
                        val seeAllItem = itemList[seeAllItemIndex]

                        // Only one of the two controls is ever added; showShelfContent and
                        // updateShelfItems look for the image by tag first and fall back to the
                        // text.
                        if (config.showNewSeeAllButton) {
                            val seeAllText = TextView(headingLayout.context)
                            seeAllText.applyPrimaryColor(config)
                            seeAllText.tag = "seeall_textview"
                            seeAllText.textAppearance = R.style.TGBaseTextViewSectionHeadingLink
                            headingLayout.addView(seeAllText)
                            seeAllText.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                                gravity = Gravity.BOTTOM
                            }
                        } else {
                            val seeAllImage = ImageView(headingLayout.context)
                            seeAllImage.tag = "seeall_imageview"
                            seeAllImage.setImageDrawable(ContextCompat.getDrawable(seeAllImage.context, R.drawable.ic_close_circle))
                            seeAllImage.setColorFilter(ContextCompat.getColor(seeAllImage.context, R.color.black50), PorterDuff.Mode.SRC_IN)
                            headingLayout.addView(seeAllImage)
                            seeAllImage.layoutParams = LinearLayout.LayoutParams(
                                headingLayout.context.dimen(R.dimen.default_circle_radius),
                                headingLayout.context.dimen(R.dimen.default_circle_radius)
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }

                        // The click makes the whole row clickable; showShelfContent later turns
                        // that off while the rail loads, and updateShelfItems turns it back on.
                        headingLayout.onClick {
                            presenter.openSeeAll(seeAllItem, headingTitle)
                        }
                    } else {
                        // Without see-all, a non-empty Route option gives the heading an icon and
                        // makes a tap open the route through openLink.
                        val route = item.options?.get("Route")
                        if (!route.isNullOrEmpty()) {
                            val routeImage = ImageView(headingLayout.context)
                            routeImage.setImageDrawable(ContextCompat.getDrawable(routeImage.context, R.drawable.ic_close_circle))
                            routeImage.setColorFilter(ContextCompat.getColor(routeImage.context, R.color.black50), PorterDuff.Mode.SRC_IN)
                            headingLayout.addView(routeImage)
                            routeImage.layoutParams = LinearLayout.LayoutParams(
                                headingLayout.context.dimen(R.dimen.default_circle_radius),
                                headingLayout.context.dimen(R.dimen.default_circle_radius)
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }

                            headingLayout.onClick {
                                openLink(route)
                            }
                        }
                    }

                    contentLayout.addView(headingLayout)
                    headingLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    // Stored so dispatchKeyEvent can move focus here and the shelf methods can
                    // find the see-all control.
                    shelfViews[index] = headingLayout
                }
                Content.Item.Type.IMAGE, Content.Item.Type.BANNER -> {
                    val route = item.options?.get("Route")
                    val imageDisplayValue = item.options?.get("ImageDisplay")
                    val referenceName = item.options?.get("ReferenceName")
                    val imgDisplay = ImageDisplay.fromValue(imageDisplayValue)

                    // Full-width images span the screen; inset images lose one side margin on each
                    // side.
                    val width = when (imgDisplay) {
                        ImageDisplay.FULLWIDTH -> contentLayout.context.screenWidth()
                        ImageDisplay.INSET -> contentLayout.context.screenWidth() - sideMargin * 2
                    }

                    // Height is width times Ratio, 0.25 when absent. Example: a 1080 px screen
                    // gives 1080 × 270 full width, or 984 × 246 inset with a 48 px side margin.
                    val ratio = item.options?.get("Ratio")?.toFloat() ?: 0.25f

                    val height = (width.toFloat() * ratio).toInt()

                    val holder = _FrameLayout(contentLayout.context)
                    // Only routed images are clickable; the click records the ReferenceName
                    // option, which may be null, before opening the link.
                    if (!route.isNullOrEmpty()) {
                        holder.onClick {
                            analytics.trackImageClick(referenceName)
                            openLink(route)
                        }
                    }

                    val imageView = ImageView(holder.context)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The item must have text; if localising it yields null, no image loads, but
                    // the empty holder still takes its full size.
                    imageView.context.localise(item.text!!)?.let { url ->
                        imageManager.with(imageView)
                        // The calls run in this order on the shared manager, requesting an image
                        // sized to the holder's own width and height.
                        imageManager.load(url)
                        imageManager.buildThumborUrl(width, height)
                        imageManager.into(imageView, null)
                    }
                    holder.addView(imageView)

                    contentLayout.addView(holder)
                    holder.layoutParams = LinearLayout.LayoutParams(width, height).apply {
                        // Inset images get margins equal to the width removed above, so they sit
                        // centred.
                        if (imgDisplay == ImageDisplay.INSET) {
                            leftMargin = sideMargin
                            rightMargin = sideMargin
                        }
                    }
                    shelfViews[index] = holder
                }
                // Only &lt; and &gt; are unescaped before fromHtml. So "&lt;b&gt;Hi&lt;/b&gt;"
                // renders as bold "Hi", while other entities are left for fromHtml to interpret.
                Content.Item.Type.PARAGRAPH -> {
                    val blagTitle = contentLayout.context.localise(item.text!!) ?: ""
                    val html = blagTitle.replace("&lt;", "<").replace("&gt;", ">")
                    val expandCollapse = item.options?.get("ExpandCollapse")?.toBoolean() ?: false

                    val paragraphView = ExpandableTextView(contentLayout.context)
                    paragraphView.setPadding(sideMargin, 0, sideMargin, 0)
                    applyBackground(item.options, paragraphView)
                    paragraphView.setTextViewProperties {
                        textAppearance =
                            if (useSecondatyTextColour)
                                R.style.TGBaseTextViewParagraphLight
                            else
                                R.style.TGBaseTextViewParagraphDark
                    }
                    // ExpandCollapse "true" starts the paragraph collapsed; missing or any other
                    // value starts it expanded.
                    paragraphView.expanded = !expandCollapse
                    paragraphView.text = html.fromHtml()
                    contentLayout.addView(paragraphView)
                    shelfViews[index] = paragraphView
                }
                // Each rail block reads the same options. DisplayType becomes the layout,
                // DisplaySubType the padding style, ListLimit the span override (null if not an
                // integer), Heading the vertical heading (SHELF only), and BgColour and BgAlpha
                // the shelf background. Retry and load-more reuse this item's index so presenter
                // calls reach this shelf.
                Content.Item.Type.TAGGED_STATIONS, Content.Item.Type.SUGGESTED_STATIONS, Content.Item.Type.RECOMMENDED_STATIONS, Content.Item.Type.TRENDING_STATIONS, Content.Item.Type.USER_STATIONS -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.STATION,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        paddingStyle = PaddingStyle.fromValue(displaySubType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading
                        ),
                        onItemClick = { product, itemType, _ ->
                            showProductMenu(product, itemType)
                        },
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // Same as the station rails, but ARTIST selects the two-row grid and
                // ArtistShelfBinder when DisplayType is a horizontal grid.
                Content.Item.Type.TAGGED_ARTISTS, Content.Item.Type.TRENDING_ARTISTS, Content.Item.Type.RECOMMENDED_ARTISTS, Content.Item.Type.USER_ARTISTS -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.ARTIST,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        paddingStyle = PaddingStyle.fromValue(displaySubType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading
                        ),
                        onItemClick = { product, itemType, _ ->
                            showProductMenu(product, itemType)
                        },
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // ALBUM selects the three-row AlbumAdapter grid for horizontal grids, which
                // updateShelfItems fills by appending.
                Content.Item.Type.TAGGED_ALBUMS, Content.Item.Type.TRENDING_ALBUMS, Content.Item.Type.NEW_RELEASES_ALBUMS, Content.Item.Type.USER_ALBUMS -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.ALBUM,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        paddingStyle = PaddingStyle.fromValue(displaySubType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading
                        ),
                        onItemClick = { product, itemType, _ ->
                            showProductMenu(product, itemType)
                        },
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // Playlist rails; in a padded vertical list their cards can start playback or open
                // menus through this view's callback overrides.
                Content.Item.Type.TAGGED_PLAYLISTS, Content.Item.Type.TRENDING_PLAYLISTS, Content.Item.Type.RECOMMENDED_PLAYLISTS, Content.Item.Type.ONBOARDING_TAG_PLAYLISTS, Content.Item.Type.TRENDING_PLAYLISTS_BYTAGTYPE -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.PLAYLIST,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        paddingStyle = PaddingStyle.fromValue(displaySubType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading
                        ),
                        onItemClick = { product, itemType, _ ->
                            showProductMenu(product, itemType)
                        },
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // Live rails take no DisplaySubType, so padding uses createShelf's default, and no
                // item click, so taps open no product menu here. Format sets the item display
                // type.
                Content.Item.Type.LIVEBROADCAST_LIVE, Content.Item.Type.LIVEBROADCAST_UPCOMING -> {
                    val displayType = item.options?.get("DisplayType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    val liveChannelId = item.options?.get("LiveChannelId")
                    val format = item.options?.get("Format")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.LIVE_BROADCAST,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading,
                            "live_channel_id" to liveChannelId,
                            "item_display_type" to format
                        ),
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // Without a numeric PlaylistId no shelf is built, though itemTypes still records
                // this index's type.
                Content.Item.Type.PLAYLIST_TRACKS -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val playlistId = item.options?.get("PlaylistId")?.toIntOrNull()
                    if (playlistId != null) {
                        val limit = item.options?.get("ListLimit")?.toIntOrNull()
                        val heading = item.options?.get("Heading")
                        val backgroundColour = item.options?.get("BgColour")
                        val backgroundAlpha = item.options?.get("BgAlpha")
                        val format = item.options?.get("Format")
                        // SONG_VIDEO sizes the shelf and styles the heading by the Format-driven
                        // image style.
                        shelfViews[index] = createShelf(parent = contentLayout,
                            type = EntityType.SONG_VIDEO,
                            contentIndex = index,
                            layoutType = LayoutType.fromValue(displayType),
                            paddingStyle = PaddingStyle.fromValue(displaySubType),
                            spanOverride = limit,
                            extras = bundleOf(
                                "playlistId" to playlistId,
                                "background_color" to backgroundColour,
                                "background_alpha" to backgroundAlpha,
                                "vertical_heading" to heading,
                                "item_display_type" to format
                            ),
                            onItemClick = { product, itemType, _ ->
                                showProductMenu(product, itemType)
                            },
                            onRetry = { presenter.loadRailContent(index) },
                            onLoadMore = { presenter.loadMoreRailContent(index) })
                    }
                }
                // Podcast rails; Format sets the image style used for the adapter binders.
                Content.Item.Type.TAGGED_PODCASTS, Content.Item.Type.USER_PODCASTS, Content.Item.Type.NEW_PODCASTS, Content.Item.Type.TRENDING_PODCASTS -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    val format = item.options?.get("Format")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.PODCAST,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        paddingStyle = PaddingStyle.fromValue(displaySubType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading,
                            "item_display_type" to format
                        ),
                        onItemClick = { product, itemType, _ ->
                            showProductMenu(product, itemType)
                        },
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // Uses the PODCAST entity type like the podcast rails but takes no subtype and no
                // item click.
                Content.Item.Type.PODCASTS_HOSTS -> {
                    val displayType = item.options?.get("DisplayType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    val format = item.options?.get("Format")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.PODCAST,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading,
                            "item_display_type" to format
                        ),
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // AUDIOBOOK gets box-shaped shelf height when shown as a SHELF.
                Content.Item.Type.TAGGED_AUDIOBOOKS, Content.Item.Type.USER_AUDIOBOOKS, Content.Item.Type.NEW_AUDIOBOOKS -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    val format = item.options?.get("Format")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.AUDIOBOOK,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        paddingStyle = PaddingStyle.fromValue(displaySubType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading,
                            "item_display_type" to format
                        ),
                        onItemClick = { product, itemType, _ ->
                            showProductMenu(product, itemType)
                        },
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // No subtype and no item click; AUDIOBOOK_AUTHOR only affects which adapters
                // accept the rail.
                Content.Item.Type.AUDIOBOOK_AUTHORS -> {
                    val displayType = item.options?.get("DisplayType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    val format = item.options?.get("Format")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.AUDIOBOOK_AUTHOR,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading,
                            "item_display_type" to format
                        ),
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // Tag rails pass no onLoadMore, so they never page. The three flags stay null when
                // missing, and the bundle lookups in createShelf then give false, false and true
                // (titles shown).
                Content.Item.Type.DISCOVER_BYTAG -> {
                    val displayType = item.options?.get("DisplayType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    val routeToContent = item.options?.get("RouteToContent")?.toBoolean()
                    val includeAdditionalTagContent = item.options?.get("IncludeAdditionalTagContent")?.toBoolean()
                    val displayTitle = item.options?.get("DisplayTitle")?.toBoolean()
                    val format = item.options?.get("Format")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.TAG,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading,
                            "route_to_content" to routeToContent,
                            "include_additional_tag_content" to includeAdditionalTagContent,
                            "display_title" to displayTitle,
                            "item_display_type" to format
                        ),
                        onRetry = { presenter.loadRailContent(index) })
                }
                // PROFILE rails; a tapped profile's menu uses ItemType.PROFILE from shelfItemType.
                Content.Item.Type.TAGGED_USERS -> {
                    val displayType = item.options?.get("DisplayType")
                    val displaySubType = item.options?.get("DisplaySubType")
                    val limit = item.options?.get("ListLimit")?.toIntOrNull()
                    val heading = item.options?.get("Heading")
                    val backgroundColour = item.options?.get("BgColour")
                    val backgroundAlpha = item.options?.get("BgAlpha")
                    shelfViews[index] = createShelf(parent = contentLayout,
                        type = EntityType.PROFILE,
                        contentIndex = index,
                        layoutType = LayoutType.fromValue(displayType),
                        paddingStyle = PaddingStyle.fromValue(displaySubType),
                        spanOverride = limit,
                        extras = bundleOf(
                            "background_color" to backgroundColour,
                            "background_alpha" to backgroundAlpha,
                            "vertical_heading" to heading
                        ),
                        onItemClick = { product, itemType, _ ->
                            showProductMenu(product, itemType)
                        },
                        onRetry = { presenter.loadRailContent(index) },
                        onLoadMore = { presenter.loadMoreRailContent(index) })
                }
                // Nothing is built unless the item has options with an AdId.
                Content.Item.Type.AD -> item.options?.let { options ->
                    options["AdId"]?.let { adId ->
                        val adView = AdView(contentLayout.context)
                        // Adaptive banner sizes take a width in dp. Example: 1080 px at density
                        // 2.75 gives 392 dp.
                        val adWidth = (adView.context.screenWidth() / adView.resources.displayMetrics.density).toInt()
                        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adView.context, adWidth))
                        adView.adUnitId = adId

                        adView.adListener = object : AdListener() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                // A failed load hides the banner; its entry in shelfViews stays.
                                adView.hide()
                            }
                        }

                        adView.loadAd(AdRequest.Builder().build())
                        contentLayout.addView(adView)
                        shelfViews[index] = adView
                    }
                }
                Content.Item.Type.SPACING -> {
                    // Example: "24" at density 2.0 gives a 48 px spacer. A missing or non-integer
                    // value gives a zero-height spacer that is still stored and given any
                    // background.
                    val spacingInDps: Int = item.options?.run { get("Spacing")?.toIntOrNull() } ?: 0
                    val spacer = _FrameLayout(contentLayout.context)
                    applyBackground(item.options, spacer)
                    contentLayout.addView(spacer)
                    val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, spacingInDps.toFloat(), contentLayout.resources.displayMetrics
                    ).toInt()
                    spacer.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, height)
                    shelfViews[index] = spacer
                }
                Content.Item.Type.SEPARATOR -> {
                    val separator = HorizontalSeparator(contentLayout.context)
                    contentLayout.addView(separator)
                    separator.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    shelfViews[index] = separator
                }

                else -> {
                    // Unsupported types are only logged; their itemTypes entry remains, so they
                    // still count as non-skippable items in the D-pad walk.
                    log("Unsupported Content Type: ${item.type}")
                }
            }
        }

        // The layout is attached only after every item is built; the presenter is told afterwards,
        // so any rail callbacks it triggers find their shelves in shelfViews.
        container.addView(contentLayout)
        presenter.onContentRendered(content)
    }

    /**
     * Moves a shelf out of its loading or error state, shows the list with the given items and
     * footer flag, then restores the heading's see-all. The view at contentIndex must be a
     * createShelf frame, since the tag lookups are asserted non-null. Types outside the listed
     * rails throw.
     */
    fun updateShelfItems(contentIndex: Int, type: Content.Item.Type, items: List<Any>, loadMore: Boolean) {
        shelfViews[contentIndex]?.let { shelfView ->
            with(shelfView) {
                findViewWithTag<View>("shelf_loading_view")!!.hide()
                findViewWithTag<View>("shelf_error_view")!!.hide()
                val recyclerView = findViewWithTag<RecyclerView>("shelf_recyclerview")!!
                recyclerView.show()
                when (type) {
                    Content.Item.Type.TAGGED_ALBUMS, Content.Item.Type.TRENDING_ALBUMS, Content.Item.Type.NEW_RELEASES_ALBUMS, Content.Item.Type.USER_ALBUMS -> {
                        when (val adapter = recyclerView.adapter) {
                            is ProductListBaseAdapter -> {
                                adapter.showFooterRow = loadMore
                                adapter.setItems(items)
                            }
                            is AlbumAdapter -> {
                                // Unlike the product-list path, this appends: each call's albums
                                // are added after those already shown, and the whole list is
                                // redrawn.
                                adapter.showFooter = loadMore
                                (adapter.albums as MutableList<Album>).addAll(items as Collection<Album>)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    Content.Item.Type.TAGGED_STATIONS, Content.Item.Type.SUGGESTED_STATIONS, Content.Item.Type.RECOMMENDED_STATIONS, Content.Item.Type.TRENDING_STATIONS, Content.Item.Type.USER_STATIONS,
                    Content.Item.Type.TAGGED_ARTISTS, Content.Item.Type.TRENDING_ARTISTS, Content.Item.Type.RECOMMENDED_ARTISTS, Content.Item.Type.USER_ARTISTS,
                    Content.Item.Type.TAGGED_PLAYLISTS, Content.Item.Type.TRENDING_PLAYLISTS, Content.Item.Type.RECOMMENDED_PLAYLISTS, Content.Item.Type.ONBOARDING_TAG_PLAYLISTS, Content.Item.Type.TRENDING_PLAYLISTS_BYTAGTYPE,
                    Content.Item.Type.LIVEBROADCAST_LIVE, Content.Item.Type.LIVEBROADCAST_UPCOMING, Content.Item.Type.PLAYLIST_TRACKS,
                    Content.Item.Type.TAGGED_PODCASTS, Content.Item.Type.USER_PODCASTS, Content.Item.Type.NEW_PODCASTS, Content.Item.Type.TRENDING_PODCASTS, Content.Item.Type.PODCASTS_HOSTS,
                    Content.Item.Type.TAGGED_AUDIOBOOKS, Content.Item.Type.USER_AUDIOBOOKS, Content.Item.Type.NEW_AUDIOBOOKS, Content.Item.Type.AUDIOBOOK_AUTHORS,
                    Content.Item.Type.DISCOVER_BYTAG,
                    Content.Item.Type.TAGGED_USERS -> {
                        val adapter = recyclerView.adapter as ProductListBaseAdapter
                        adapter.showFooterRow = loadMore
                        adapter.setItems(items)
                    }
                    else -> error("invalid shelf type: ${type.name}")
                }
            }
        }

        // Re-enable the heading's see-all now that the shelf has items
        itemTypes.findPreviousContentIndexInMap(contentIndex, false).let {
            // A null lookup becomes -1, which is never a key, so nothing is restored when no
            // earlier item exists.
            val heading = shelfViews[it ?: -1]
            if (itemTypes[it ?: -1] == Content.Item.Type.HEADING) {
                heading?.findViewWithTag<ImageView>("seeall_imageview")?.apply {
                    alpha = 1.0f
                } ?: heading?.findViewWithTag<View>("seeall_textview")?.apply {
                    alpha = 1.0f
                }

                // Undoes showShelfContent's disabling, so the heading is clickable again at full
                // opacity.
                heading?.isClickable = true
            }
        }
    }

    /**
     * Puts a shelf into its loading state: indicator shown, list and error view hidden. The
     * heading's see-all stays dimmed and unclickable until updateShelfItems runs for the same
     * index.
     */
    fun showShelfContent(contentIndex: Int) {
        shelfViews[contentIndex]?.apply {
            findViewWithTag<View>("shelf_loading_view")!!.show()
            findViewWithTag<View>("shelf_recyclerview")!!.hide()
            findViewWithTag<View>("shelf_error_view")!!.hide()
        }

        // Dim and disable the heading's see-all while the shelf is loading
        itemTypes.findPreviousContentIndexInMap(contentIndex, false).let {
            val heading = shelfViews[it ?: -1]
            if (itemTypes[it ?: -1] == Content.Item.Type.HEADING) {
                heading?.findViewWithTag<ImageView>("seeall_imageview")?.apply {
                    // 0.4 opacity marks the control as unavailable while the rail loads.
                    alpha = 0.4f
                } ?: heading?.findViewWithTag<View>("seeall_textview")?.apply {
                    alpha = 0.4f
                }
                heading?.isClickable = false
            }
        }
    }

    companion object {
        /** A static the merged click lambdas and intent builders read before acting; they use no value of it. */
        @JvmField
        var initialSpacing: Int = 0
    }

    // The padded shelf rows' card controls (MediaItemAdapter2's callback).

    /** A blockchain badge's link opens as the page's other links do. */
    override fun openUrl(url: String) = openLink(url)

    /**
     * A null tempo is handed to tempoText as is; the text appears as a short toast.
     */
    override fun showTempo(tempo: Int?) {
        Toast.makeText(context, tempoText(context, tempo), Toast.LENGTH_SHORT).show()
    }

    /**
     * Plays [track] among the row's [tracks] in the video player, as the page's video shelves do:
     * only with the token's video right, else the upgrade prompt.
     */
    override fun playVideo(track: Track, tracks: List<Product>, adapter: ProductListBaseAdapter) {
        // With no token at all, the right counts as absent and the upgrade dialog is shown.
        val hasVideoRight = presenter.dataFacade.authentication.getToken()?.hasVideoPlayRight ?: false
        if (!hasVideoRight) {
            UpgradeDialog(context, false).show()
            return
        }
        // The whole row is serialised with Gson as JSON. start_index is the track's position by
        // equality, e.g. 2 for the third card, or -1 if the track is not in the list.
        val extras: Intent.() -> Any? = {
            putExtras("tracks_string" to gson.toJson(tracks), "start_index" to tracks.indexOf(track))
        }
        if (config.premiumVideoPlayer) context.startActivity(PremiumVideoPlayerActivity::class, false, extras)
        else context.startActivity(BasicVideoPlayerActivity::class, false, extras)
    }

    /** Loads the playlist's tracks (99, the page's whole-list size) and plays them from the start. */
    override fun playPlaylist(playlist: Playlist, adapter: ProductListBaseAdapter) {
        // Runs asynchronously: on success the music service is bound and the playlist plays from
        // its first track; on failure the error is only logged.
        presenter.dataFacade.playlists.getPlaylistTracks(playlist.id, 1, 99)
            .applySchedulers()
            .subscribe({ tracks ->
                context.bindService(MusicPlayerServiceImpl::class, PlayOnceConnection(context) { service ->
                    service.playPlaylist(tracks, playlist, null)
                })
            }, { log("playlist ${playlist.id} tracks could not be loaded: ${it.message}") })
    }

    /**
     * The position is not used; a playlist always opens the menu as ItemType.PLAYLIST.
     */
    override fun showContextMenu(playlist: Playlist, adapter: ProductListBaseAdapter, position: Int) =
        showProductMenu(playlist, shelfItemType(playlist))

    /**
     * Opens the station's detail through the presenter instead of playing it.
     */
    override fun showStationComponent(station: Station, adapter: ProductListBaseAdapter) =
        presenter.openProductDetail(station)

    /**
     * Binds the music service for this single command and starts the station through
     * PlayerCommands.
     */
    override fun playStation(station: Station, adapter: ProductListBaseAdapter) {
        context.bindService(MusicPlayerServiceImpl::class, PlayOnceConnection(context) { service ->
            PlayerCommands.playStation(service, station)
        })
    }
}
