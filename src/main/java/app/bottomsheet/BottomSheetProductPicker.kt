package app.bottomsheet

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.formatDuration
import app.helpers.hide
import app.helpers.putExtras
import app.helpers.show
import app.helpers.startActivity
import app.galsalin.AppConfig
import app.model.AvailabilityState
import app.model.CollectionState
import app.model.ItemType
import app.model.OptionType
import app.playlist.picker.BottomSheetProductPresenter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.sync.notification.PlaylistSyncListener
import com.google.android.material.snackbar.Snackbar
import databinding.ProductPickerBinding
import app.videoplayer2.PremiumVideoPlayerCallback

/**
 * The options sheet of one product (add to collection or playlist, queue, download, share, go to
 * artist, ...). The caller's [chooserCallback] sets [product], [itemType] and the callbacks before
 * the sheet is built; each picked option goes to [ProductActionHandler] and the presenter.
 */
class BottomSheetProductPicker(
    context: Context,
    val chooserCallback: (BottomSheetProductPicker) -> Any?
) : BaseBottomSheetDialog(context), PlaylistSyncListener {

    constructor(view: View, chooserCallback: (BottomSheetProductPicker) -> Any?) : this(view.context, chooserCallback)

    val binding: ProductPickerBinding by lazy { LayoutBinder(this, 1).invoke() as ProductPickerBinding }

    val presenter: BottomSheetProductPresenter =
        (context.applicationContext as TunedApplication).createFactory().bottomSheetProductPresenterProvider.get()
                as BottomSheetProductPresenter

    var product: Product? = null
    var itemType: ItemType? = null
    var historyEnabled = false
    var canDownloadToCloud = false
    var hasCreatorInfo = false
    var canRemoveFromPlaylist = false
    var collectionStatus = CollectionState.NONE
    var stationStatus = AvailabilityState.NONE
    var customImage: String? = null
    /** Set by the episode sheet configurers for a podcast episode opened from its podcast. */
    var isEpisodeMode = false
    var optionsHolder: Any? = null
    @JvmField
    var dismissable = false
    /** Whether the sheet's download changed the product, as its dismiss callbacks read it (false until one did). */
    @JvmField
    var dismissResult: Any? = false

    var onAction: ((Any?) -> Any?)? = null
    var onFavouriteChanged: ((Any?, Any?) -> Any?)? = null
    var onReady: (() -> Any?)? = null
    var onSelect: ((Any?) -> Any?)? = null
    var onCancel: (() -> Any?)? = null
    var onConfigure: ((Any?) -> Any?)? = null
    var onRetry: (() -> Any?)? = null
    @JvmField
    var onDismissCallback: ((Any?) -> Any?)? = null
    /** Run by the album confirmation's other button. */
    var onDismissAction: (() -> Any?)? = null
    /**
     * [onConfigure] under the name the collection screens set it by: the screen's own handler of a
     * picked option (its collection action), which tells whether it handled the option.
     */
    var onCollectionAction: ((Any?) -> Any?)?
        get() = onConfigure
        set(value) { onConfigure = value }

    /** The premium video player's speed, which the speed pickers start from. */
    var playbackSpeed: Float = 1f
    /** The premium video player's callback for a chosen speed (its kind 7 takes the speed). */
    lateinit var listener: PremiumVideoPlayerCallback
    /** Set for every picked option: whether the dismissal leads to another screen. */
    var isGoToNavigation = false
    /** Set for an episode opened from its podcast: the sheet offers no way to its host. */
    var hostHidden = false
    /** Whether the speed list is open over the sheet. */
    var speedMenuOpen = false
    /** Told the menu now showing after the speed picker's choice (EditProfileOptionHandler kind 8); nothing in this tree sets it. */
    var onMenuChanged: ((Any?) -> Any?)? = null
    /** The menu showing over the sheet, as far as the picker tracks one: whether the speed list is open. */
    val currentMenu: Boolean get() = speedMenuOpen

    var syncService: SyncServiceImpl? = null
    var serviceConnection: ServiceConnection? = null

    /** The product's id, or the id a configurer set where only the id is known (an episode or chapter link). */
    var id: Int? = null
        get() = field ?: product?.id

    val config: AppConfig
        get() = presenter.settings

    /** The id of the playlist the sheet was opened for (the playlist actions read it). */
    val playlistId: Int?
        get() = id

    /** The picked item's id, as the intent writers put it into the screen they open. */
    val selectedItemId: Int?
        get() = id

    /** Serializes the tracks the sheet hands on to the screens it opens. */
    val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chooserCallback(this)
        setContentView(binding.root)
        binding.optionsList.layoutManager = LinearLayoutManager(context)
        binding.optionsList.adapter = BottomSheetOptionsAdapter(options(), ProductActionHandler(this, 0))
        setOnDismissListener { LayoutBinder(this, 0).invoke() }

        presenter.view = this
        presenter.router = this
        presenter.productPickerType = itemType
        val product = product
        if (product == null) {
            // Only the id is known (a search hit, the player's track): the presenter gets the
            // product by it, then binds it and loads its statuses (ProductSheetFetchCallback kind 2).
            presenter.restoreState(Bundle().apply { putInt("product_id", id!!) })
            return
        }
        bindProduct(product)
        presenter.product = product
        presenter.loadStatuses()
    }

    /** Shows [product] in the sheet's header: its title, description and art (a configurer's custom image first). */
    fun bindProduct(product: Product) {
        this.product = product
        binding.titleText.text = product.getProductTitle(context)
        binding.subtitleText.text = product.getProductDescription(context, presenter.settings)
        Glide.with(context).load(customImage ?: product.getProductImage(context)).into(binding.coverImage)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.dispose()
        serviceConnection?.let { context.unbindService(it) }
    }

    override fun cancel() {
        onCancel?.invoke()
        super.cancel()
    }

    /** The options the item type offers, in the order the sheet lists them. */
    fun options(): List<OptionType> {
        val type = itemType!!
        val inCollection = collectionStatus == CollectionState.IN_COLLECTION
        val followable = type == ItemType.ARTIST || type == ItemType.PODCAST || type == ItemType.PROFILE
        val options = ArrayList<OptionType>()
        if (type.isSongType()) options += listOf(OptionType.PLAY_NEXT, OptionType.ADD_TO_QUEUE)
        // A queue row's sheet (the queue sheet's onRetry removes it from the queue).
        if (type == ItemType.SONG_QUEUE) options += OptionType.REMOVE_FROM_QUEUE
        if (type == ItemType.ALBUM || type.name.startsWith("PLAYLIST")) options += OptionType.ADD_TO_QUEUE
        if (type.isTrackItemType() || type == ItemType.ALBUM) options += OptionType.ADD_TO_PLAYLIST
        options += when {
            followable && inCollection -> OptionType.UNFOLLOW
            followable -> OptionType.FOLLOW
            inCollection -> OptionType.REMOVE_FROM_COLLECTION
            else -> OptionType.ADD_TO_COLLECTION
        }
        if (canDownloadToCloud && !type.isVideoType()) options += OptionType.DOWNLOAD
        if (type == ItemType.ARTIST && stationStatus == AvailabilityState.READY) options += OptionType.START_STATION
        if (type.isTrackItemType() || type == ItemType.ALBUM) options += OptionType.GO_TO_ARTIST
        if (type.isSongType()) options += OptionType.GO_TO_ALBUM
        if (type == ItemType.MIX) options += OptionType.CLEAR_VOTE_DISABLED
        if (type == ItemType.EPISODE || type == ItemType.PODCAST_EPISODE) options += listOf(OptionType.GO_TO_PODCAST, OptionType.GO_TO_HOST)
        if (type == ItemType.AUDIOBOOK) options += OptionType.GO_TO_SINGER
        if (type == ItemType.AUDIOBOOK_CHAPTER) options += OptionType.GO_TO_SERIES
        if (type == ItemType.PLAYLIST_OWNER || type == ItemType.PLAYLIST_VERIFIED_OWNER) {
            options += listOf(OptionType.ADD_SONGS, OptionType.ADD_VIDEOS, OptionType.CHANGE_PLAYLIST_NAME, OptionType.REMOVE_PLAYLIST)
        }
        if (type == ItemType.PLAYLIST_READ || type == ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER) options += OptionType.MAKE_PUBLIC
        if (historyEnabled) options += OptionType.REMOVE_FROM_HISTORY
        options += OptionType.SHARE
        return options
    }

    private val optionsAdapter: BottomSheetOptionsAdapter
        get() = binding.optionsList.adapter as BottomSheetOptionsAdapter

    /** Puts [replacement] in the place of the first of [targets] listed; nothing when none is. */
    private fun replaceOption(replacement: OptionType?, vararg targets: OptionType) {
        val items = optionsAdapter.items.toMutableList()
        val index = items.indexOfFirst { it in targets }
        if (index < 0) return
        items.removeAt(index)
        if (replacement != null) items.add(index, replacement)
        optionsAdapter.setItems(items)
    }

    fun refreshCollectionOption(state: CollectionState) {
        collectionStatus = state
        val inCollection = state == CollectionState.IN_COLLECTION
        replaceOption(
            if (inCollection) OptionType.REMOVE_FROM_COLLECTION else OptionType.ADD_TO_COLLECTION,
            OptionType.ADD_TO_COLLECTION, OptionType.REMOVE_FROM_COLLECTION
        )
        replaceOption(if (inCollection) OptionType.UNFOLLOW else OptionType.FOLLOW, OptionType.FOLLOW, OptionType.UNFOLLOW)
    }

    /**
     * The product's collection state as the configurers set it before the sheet is built; on a
     * sheet already showing the option flips at once.
     */
    fun setCollectionState(state: CollectionState) {
        if (isShowing) refreshCollectionOption(state) else collectionStatus = state
    }

    /** The collection changed through this sheet: the option flips and the owner hears of it. */
    fun trackFavourite(inCollection: Boolean) {
        refreshCollectionOption(if (inCollection) CollectionState.IN_COLLECTION else CollectionState.NOT_IN_COLLECTION)
        onFavouriteChanged?.invoke(inCollection, product)
    }

    /**
     * The sheet's product left the favourites (SheetAction 0, the audiobook sheet of the library
     * page): the owner's action (ProductAction 2) takes it off the page's favourite lists.
     */
    fun onUnfavourited() {
        onAction?.invoke(product!!)
    }

    fun updateStationStatus(state: AvailabilityState) {
        stationStatus = state
        optionsAdapter.setItems(options())
    }

    fun syncDownloadStatus(productId: Int) {
        if (syncService?.isProductSyncing(productId) == true) {
            replaceOption(OptionType.DOWNLOAD_IN_PROGRESS, OptionType.DOWNLOAD)
        }
    }

    fun showRemoveDownloadOption() = replaceOption(OptionType.REMOVE_DOWNLOAD, OptionType.DOWNLOAD, OptionType.DOWNLOAD_IN_PROGRESS)

    fun removeDownloadOption() = replaceOption(null, OptionType.DOWNLOAD, OptionType.DOWNLOAD_IN_PROGRESS)

    // The sync service reports every product it syncs; only this sheet's product moves its download option.
    override fun onSyncQueued(syncStatus: SyncStatus) = showSyncProgress(syncStatus)

    override fun onSyncStart(syncStatus: SyncStatus) = showSyncProgress(syncStatus)

    override fun onSyncProductStart(syncStatus: SyncStatus) = showSyncProgress(syncStatus)

    override fun onSyncProgress(progress: Long, total: Long, syncStatus: SyncStatus) {}

    override fun onSyncProductComplete(syncStatus: SyncStatus) {
        if (syncStatus.currProductId == id) showRemoveDownloadOption()
    }

    override fun onSyncCompleted(syncStatus: SyncStatus) {}

    override fun onSyncCancelled(syncStatus: SyncStatus) = restoreDownloadOption(syncStatus)

    override fun onSyncError(syncStatus: SyncStatus) = restoreDownloadOption(syncStatus)

    override fun onSyncStopped(syncStatus: SyncStatus) = restoreDownloadOption(syncStatus)

    private fun showSyncProgress(syncStatus: SyncStatus) {
        if (syncStatus.currProductId == id) syncDownloadStatus(syncStatus.currProductId)
    }

    private fun restoreDownloadOption(syncStatus: SyncStatus) {
        if (syncStatus.currProductId == id) replaceOption(OptionType.DOWNLOAD, OptionType.DOWNLOAD_IN_PROGRESS)
    }

    /** Shows how far the audiobook has been listened to, e.g. "12:00 / 3:45:00". */
    fun updateAudiobookProgress() {
        val audiobook = product as Audiobook
        binding.progressLayout.show()
        if (audiobook.totalTime > 0) {
            binding.progressIndicator.progress = (audiobook.totalElapsedTime * 100 / audiobook.totalTime).toInt()
        }
        binding.progressText.text = "${audiobook.totalElapsedTime.formatDuration(context, true)} / " +
            audiobook.totalTime.formatDuration(context, true)
    }

    fun hideProgress() = binding.loadingIndicator.hide()

    /**
     * Hands [tracks] to the player: next in the queue when [playNext], otherwise at its end (a new
     * playback when nothing plays). The connection unbinds itself once the tracks are queued.
     */
    fun startPlayback(tracks: List<Track>, playNext: Boolean, shuffle: Boolean) {
        context.bindService(
            Intent(context, MusicPlayerServiceImpl::class.java),
            AddToQueueConnection(this, tracks, shuffle, playNext),
            Context.BIND_AUTO_CREATE
        )
    }

    fun showSnackbar() = Snackbar.make(binding.root, R.string.something_went_wrong, Snackbar.LENGTH_SHORT).show()

    /**
     * Sends the user to the upgrade page; [fromOption] is true when a picked option needs a higher
     * tier, and the sheet then closes.
     */
    fun openContentScreen(fromOption: Boolean) {
        context.startActivity(ContentActivity::class) { putExtras("content_key" to "upgrade") }
        if (fromOption) dismiss()
    }

    /** Opens the add-to-playlist sheet for these tracks; [isVideo] keeps it on video playlists. */
    fun showOptionsDialog(trackIds: List<Int>, isVideo: Boolean) {
        AddToPlaylistSheet(context, trackIds, isVideo).show()
        dismiss()
    }

    fun openArtist(artistId: Int) {
        context.startActivity(ArtistActivity::class) { putExtra("artist_id", artistId) }
        dismiss()
    }

    fun openPodcastHost(host: PodcastHostInfo) {
        context.startActivity(PodcastHostActivity::class) { putExtra(PodcastHostActivity.EXTRA_HOST_ID, host.id) }
        dismiss()
    }

    /** A downloaded episode is handed back to its owner to play; [downloaded] says it is on the device. */
    fun onPodcastPlayRequest(downloaded: Boolean) {
        dismissResult = downloaded
        dismiss()
    }

    fun onAudiobookPlayRequest(downloaded: Boolean) {
        dismissResult = downloaded
        dismiss()
    }

    /**
     * The play requests under the names the deferred runnable posted for them calls
     * (DeferredCallRunnable: kind 0 the episode's, any other kind the chapter's).
     */
    fun sendPodcastPlayStatus(downloaded: Boolean) = onPodcastPlayRequest(downloaded)

    fun sendAudiobookPlayStatus(downloaded: Boolean) = onAudiobookPlayRequest(downloaded)

    companion object {
        /** The sync product type of an item type, as its value; song and video types have none. */
        @JvmStatic
        fun toProductType(itemType: ItemType): String = toSyncProductType(itemType).value

        /** The sync product type of an item type, as the sync service's syncProduct takes it. */
        @JvmStatic
        fun toSyncProductType(itemType: ItemType): ProductType = when {
            itemType == ItemType.ALBUM -> ProductType.ALBUM
            itemType == ItemType.MIX -> ProductType.STATION
            itemType.name.startsWith("PLAYLIST") -> ProductType.PLAYLIST
            itemType == ItemType.PODCAST -> ProductType.PODCAST
            itemType == ItemType.AUDIOBOOK -> ProductType.AUDIOBOOK
            else -> throw IllegalArgumentException("$itemType has no sync type")
        }

        /** The index of the download option in [items], whichever state it shows; -1 when absent. */
        @JvmStatic
        fun findDownloadOptionIndex(items: List<OptionType>): Int =
            items.indexOfFirst { it == OptionType.DOWNLOAD || it == OptionType.DOWNLOAD_IN_PROGRESS }
    }

    /** The image loader the cover collage is built and fetched with (the application's one). */
    val thumborManager: app.image.ThumborImageManager
        get() = (context.applicationContext as TunedApplication).createFactory().appComponent.thumborImageManager

    /** The player's media session, whose controller tells what is playing now. */
    val mediaSession: android.support.v4.media.session.MediaSessionCompat
        get() = (context.applicationContext as TunedApplication).createFactory().appComponent.mediaSession

    /** The product's title, as the sheet's header shows it (the credits sheet takes it as its title). */
    val title: String?
        get() = product?.getProductTitle(context)

    /**
     * The add-songs option's result (OptionsCallback 18/19): the sheet's playlist with its [products]
     * (its tracks) opens in the edit-tracks sheet, as the playlist screen's own add songs opens it
     * (PlaylistActivity.openEditTracks). The edit's result comes back to this sheet
     * (PlaylistCallbackLambda 2: the track count, and the cover when its first four changed).
     */
    fun setProducts(products: List<Product>) {
        val playlist = product as com.galraro.data.playlist.model.Playlist
        val tracks = products.map { it as Track }
        val trackIds = tracks.map { it.id }
        val releaseIds = tracks.map { it.releaseId }.distinct()
        val type = when {
            playlist.isVideo -> com.galraro.data.playlist.model.PlaylistType.VIDEO
            config.isAlbumView -> com.galraro.data.playlist.model.PlaylistType.ALBUM
            else -> com.galraro.data.playlist.model.PlaylistType.SONG
        }
        PlaylistDialog(
            context,
            playlist.id,
            type,
            ArrayList(tracks.map { com.galraro.data.playlist.model.PlaylistTrack(it.playlistTrackId, it.id) }),
            ArrayList(releaseIds),
            app.playlist2.PlaylistCallbackLambda(this, type, releaseIds, trackIds, 2)
        ).show()
    }
}
