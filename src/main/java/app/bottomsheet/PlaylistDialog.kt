/*
 * Shows a bottom-sheet dialog where pages add tracks to a playlist or take them out, with every
 * change held in pending lists until the sheet is dismissed. onCreate pulls the presenter's
 * dependencies from the application's component and picks which search and favorites pages to show
 * from the playlist type and config flags. onStart loads the playlist and registers a media
 * callback; onStop undoes both. dismiss sends the pending changes through the presenter (an album
 * playlist first fetches its albums' tracks), and close then reports the resulting ids through
 * onResult. A MediaPlayer plays track samples and can send the music player service a command
 * before and after a preview.
 */
package app.bottomsheet

import app.actions.SplashCompletionListener
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import androidx.core.os.bundleOf
import app.binding.PlaylistDialogBinding
import app.player.callbacks.PlaybackCallbackAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.playlist.model.PlaylistTrack
import com.galraro.data.playlist.model.PlaylistType
import com.galraro.service.music.MusicPlayerServiceImpl
import app.galsalin.AppConfig
import control.PresenterTrackCallback
import ads.DialogHolder
import app.helpers.ViewUtils
import java.util.Objects
import app.presentation.intents.IntentConfigurator
import app.fenririx.callbacks.TabSelectionHandler
import notifications.MediaNotifications
import app.playlist.picker.PlaylistPresenter
import app.playlist.picker.PlaylistActionHandler
import app.sync2.ReleaseTrackRequestBuilder
import app.ui2.Page
import app.ui2.ViewPagerAdapter
import java.util.Timer

class PlaylistDialog(
    context: Context,
    val playlistId: Int,
    val playlistType: PlaylistType,
    val playlistTracks: ArrayList<PlaylistTrack>,
    val albumIds: ArrayList<Int>,
    val onResult: (List<Int>?) -> Unit
) : BaseBottomSheetDialog(context) {

    /**
     * Track ids added in this sheet and not yet sent: addTrack appends, removeTracks drops them
     * again, and dismiss passes them to presenter.addTracks.
     */
    val removedIds = ArrayList<Int>()
    /**
     * Existing entries taken out in this sheet: dismiss sends their ids and track ids to
     * presenter.removeTracks, and addTrack moves one back to undo the removal.
     */
    val addedTracks = ArrayList<PlaylistTrack>()
    /**
     * Album ids to add; dismiss reads this list and the next only for an album playlist, fetching
     * each list's tracks.
     */
    val pendingAlbumAdds = ArrayList<Int>()
    val pendingAlbumRemovals = ArrayList<Int>()

    lateinit var presenter: PlaylistPresenter
    var sessionListener: PlaybackCallbackAdapter? = null
    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var config: AppConfig
    /**
     * Once true, close reports the lists through onResult; without it closing reports nothing.
     */
    var hasChanges = false
    val pendingItems = ArrayList<(Any?, Any?) -> Any?>()
    /**
     * Inflated on first use; setContentView in onCreate triggers it.
     */
    val lazyBinding = lazy { PlaylistDialogBinding.inflate(layoutInflater) }
    lateinit var mediaSession: MediaSessionCompat
    /**
     * Set by the first dismiss so later calls return before starting the requests again.
     */
    var dismissing = false

    @JvmName("bindingValue")
    fun getBinding(): PlaylistDialogBinding = lazyBinding.value

    // The names the presenter's callbacks and the pages read: the sheet's tracks, the pending
    // additions (track ids; album ids for an album playlist) and removals, which
    // PlaylistActionHandler clears once their request ends.
    val binding: PlaylistDialogBinding get() = getBinding()
    val tracks: ArrayList<PlaylistTrack> get() = playlistTracks
    val pager: ViewPagerAdapter get() = viewPagerAdapter
    /**
     * pendingAdditions is removedIds and pendingRemovals is addedTracks, so code using these
     * getters and code using the fields change the same lists.
     */
    val pendingAdditions: ArrayList<Int> get() = removedIds
    val pendingAdditionKeys: ArrayList<Int> get() = pendingAlbumAdds
    val pendingRemovals: ArrayList<PlaylistTrack> get() = addedTracks
    val pendingRemovalKeys: ArrayList<Int> get() = pendingAlbumRemovals

    /**
     * False when the window is null as well as when the decor view is detached.
     */
    fun isAttached(): Boolean = window?.decorView?.isAttachedToWindow == true

    /** An edit was made in a page; the sheet reports its lists when it closes. */
    fun markEdited() {
        hasChanges = true
    }

    /** Plays a track's sample as the preview. */
    fun playSample(url: String?) = playPreview(url)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(getBinding().root)

        window?.setSoftInputMode(36)
        val root = this.getContext().getApplicationContext() as TunedApplication
        val component = root.createFactory()
        val releaseRequestBuilder = component.playerStateControllerProvider18.get() as ReleaseTrackRequestBuilder
        val appModule = component.appComponent
        val sessionManager = appModule.analyticsTracker
        // Each dependency from the component is checked at once, so a missing one fails here with
        // a NullPointerException rather than later in a page.
        Objects.requireNonNull(sessionManager)
        presenter = PlaylistPresenter(releaseRequestBuilder, sessionManager)
        Objects.requireNonNull(appModule.getEventLogger())
        val localStore = appModule.appConfig
        Objects.requireNonNull(localStore)
        config = localStore
        val session = appModule.getMediaSession()
        Objects.requireNonNull(session)
        mediaSession = session
        // The presenter gets this sheet as its view before any page is built, so page callbacks
        // can reach the tracks and pending lists.
        presenter.view = this
        applyDisplayMode()

        ViewUtils.onClick(getBinding().closeButton) { dismiss() }
        val playlistType1 = playlistType
        getBinding().title.setText(
            when (playlistType1) {
                PlaylistType.VIDEO -> R.string.videos
                PlaylistType.ALBUM -> R.string.albums
                PlaylistType.SONG -> R.string.songs
            }
        )
        val myMusicTitle =
            if (config.altMyMusicTitle) {
                getContext().getString(R.string.title_playlist_my_music_digital_music_office)
            } else {
                getContext().getString(R.string.title_playlist_my_music)
            }
        val productsOnTuned =
            if (config.altProductsTitle) {
                getContext().getString(R.string.my_music_tab_products_on_tuned_digital_music_office)
            } else {
                getContext().getString(R.string.my_music_tab_products_on_tuned)
            }
        viewPagerAdapter = ViewPagerAdapter(getContext(), false)
        // With myMusicEnabled the first tab takes the my-music title (itself chosen by
        // altMyMusicTitle); otherwise the plain songs title.
        val songsTitle =
            if (!config.myMusicEnabled) {
                getContext().getString(R.string.my_music_tab_songs)
            } else {
                myMusicTitle
            }
        val pages =
            ArrayList(
                listOf(
                    Page(
                        title = songsTitle,
                        view = AddProductSearchView::class,
                        arguments =
                            bundleOf(
                                "playlist_type" to playlistType1,
                                "search_by_artist" to false,
                            )
                    ),
                    Page(
                        title = productsOnTuned,
                        view = AddProductSearchView::class,
                        arguments =
                            bundleOf(
                                "playlist_type" to playlistType1,
                                "search_by_artist" to true,
                            )
                    ),
                    Page(
                        title = getContext().getString(R.string.tab_favorite_songs),
                        view = AddProductSheetView::class,
                        arguments = bundleOf("product_list_type" to "FAV_SONGS")
                    ),
                    Page(
                        title = getContext().getString(R.string.tab_favorite_songs),
                        view = AddProductSheetView::class,
                        arguments = bundleOf("product_list_type" to "FAV_VIDEOS")
                    )
                )
            )
        // Pages are removed from the highest index down so earlier indexes stay valid. A SONG
        // playlist with artist search keeps songs, products and favorite songs; a VIDEO playlist
        // without it keeps songs and favorite videos; an ALBUM playlist without it keeps only the
        // first page.
        if (playlistType1 != PlaylistType.VIDEO) {
            pages.removeAt(3)
        }
        if (playlistType1 != PlaylistType.SONG) {
            pages.removeAt(2)
        }
        if (!config.artistSearchEnabled) {
            pages.removeAt(1)
        }
        // The tab strip shows only with two or more pages, so the single-page album case above
        // hides it.
        ViewUtils.setVisible(getBinding().tabLayout, pages.size > 1)
        viewPagerAdapter.pagerListener = PresenterCallbacks(this, 1)
        getBinding().tabLayout.addOnTabSelectedListener(TabSelectionHandler(this, 5))
        viewPagerAdapter.addPages(pages)
        val viewPager = getBinding().viewPager
        viewPager.setAdapter(viewPagerAdapter)
        viewPager.setOffscreenPageLimit(1)

        val viewPager2 = getBinding().viewPager
        // Swiping is off, so pages change only through the tabs.
        viewPager2.setUserInputEnabled(false)
        val tabLayout = getBinding().tabLayout
        // The mediator builds one tab per adapter page, titled from the adapter; it needs the
        // adapter set on the pager first, done above.
        val tabLayoutMediator =
            TabLayoutMediator(tabLayout, getBinding().viewPager) { tab, position ->
                tab.text = viewPagerAdapter.getPageTitle(position)
            }
        tabLayoutMediator.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window ends any sample; true lets stopPlayback send its second service
        // command if the preview sent the first.
        stopPlayback(true)
    }

    override fun onStart() {
        super.onStart()
        val bundle2 =
            bundleOf(
                "playlist_id" to playlistId,
                "playlist_type" to playlistType.name
            )
        // The playlist is loaded on every start, so data is fetched again each time the sheet
        // returns.
        presenter.load(bundle2)

        val page = viewPagerAdapter.viewAt(
            getBinding().tabLayout.getSelectedTabPosition()
        )
        // Only the selected page is resumed here; the others get no resume call.
        page?.dispatchResume()

        val mediaController = mediaSession.controller
        if (mediaController != null) {
            // The adapter is kept so onStop unregisters exactly the instance registered here.
            val playbackCallbackAdapter = PlaybackCallbackAdapter(this, 8)
            sessionListener = playbackCallbackAdapter
            mediaController.registerCallback(playbackCallbackAdapter)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
        // Every active page is paused before any is destroyed.
        for (view in viewPagerAdapter.getActiveViews()) {
            view.dispatchPause()
        }
        for (view in viewPagerAdapter.getActiveViews()) {
            view.dispatchDestroy()
        }
        sessionListener?.let { listener ->
            val mediaController = mediaSession.controller
            if (mediaController != null) {
                mediaController.unregisterCallback(listener)
            }
        }
        // Cleared so a later onStop without a fresh register unregisters nothing.
        sessionListener = null
    }

    var mediaPlayer: MediaPlayer? = null
    var timer: Timer? = null
    /**
     * Set when playPreview sends the service its first command; stopPlayback sends the second only
     * while it is set, then clears it.
     */
    var isServiceBound = false
    var playbackState = 0

    fun playPreview(s1: String?) {
        if (playbackState == 3) {
            ViewUtils.startService(this.getContext(), MusicPlayerServiceImpl::class, IntentConfigurator(6))
            isServiceBound = true
        }

        // An earlier preview player is released before a new one is made, so only one sample plays
        // at a time.
        this.mediaPlayer?.release()
        this.mediaPlayer = null
        val mediaPlayer =
            MediaPlayer()
                .also {
                    // Inside its own initializer the local name isn't in scope yet, so this
                    // assigns the field, letting stopPlayback stop and release this player.
                    mediaPlayer = it
                }
        mediaPlayer.setDataSource(s1)

        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )

        mediaPlayer.setOnPreparedListener(MediaPreparedListener(this))

        mediaPlayer.setOnCompletionListener(SplashCompletionListener(this, 1))
        // prepareAsync returns at once; MediaPreparedListener gets the sheet to act on once the
        // source is ready, and the completion listener ends the preview.
        mediaPlayer.prepareAsync()
    }

    /** The preview player reached its end (SplashCompletionListener kind 1): it stops as stopPlayback does. */
    fun onVideoFinished(resumePlayer: Boolean) = stopPlayback(resumePlayer)

    fun stopPlayback(z: Boolean) {
        timer?.cancel()
        // stop throws IllegalStateException in states where stopping isn't allowed, such as while
        // still preparing; it is ignored so release still runs.
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
        }
        mediaPlayer?.release()
        mediaPlayer = null

        MediaNotifications.update(null, false)

        if (z && isServiceBound) {
            ViewUtils.startService(this.getContext(), MusicPlayerServiceImpl::class, IntentConfigurator(7))
            isServiceBound = false
        }
    }

    /**
     * A row's sample could not be loaded (PlaylistActionHandler 8): the preview stops, as the
     * stop-preview listener stops it ([resumePlayer] lets the main player go on if the preview
     * paused it), and the failure is shown.
     */
    fun showSampleError(resumePlayer: Boolean) {
        stopPlayback(resumePlayer)
        Toast.makeText(getContext(), R.string.failed_to_load_song, Toast.LENGTH_SHORT).show()
    }

    override fun dismiss() {
        // Guards against repeat calls: the real close happens in close, after the
        // requests below finish.
        if (dismissing) return
        dismissing = true
        // An album playlist keeps album ids in its own pending lists, so the two kinds are handled
        // separately.
        if (playlistType == PlaylistType.ALBUM) {
            // With nothing pending the sheet closes at once and reports only if a page edit set
            // hasChanges.
            if (pendingAlbumAdds.isEmpty() && pendingAlbumRemovals.isEmpty()) {
                close(false)
            } else {
                // Set before the requests start, so close reports the lists whatever the requests
                // return.
                hasChanges = true
                if (pendingAlbumAdds.isNotEmpty()) {
                    // The add and removal requests start one after the other without waiting, and
                    // each is stored on the presenter.
                    presenter.addAlbumsRequest =
                        ViewUtils.subscribe(
                            ViewUtils.applySchedulers(
                                (presenter.repository as ReleaseTrackRequestBuilder).fetchTracksForAlbums(pendingAlbumAdds)
                            ),
                            PlaylistActionHandler(presenter, 5),
                            PlaylistActionHandler(presenter, 6)
                        )
                }
                if (pendingAlbumRemovals.isNotEmpty()) {
                    presenter.removeAlbumsRequest =
                        ViewUtils.subscribe(
                            ViewUtils.applySchedulers(
                                (presenter.repository as ReleaseTrackRequestBuilder).fetchTracksForAlbums(pendingAlbumRemovals)
                            ),
                            PresenterTrackCallback(10, presenter, playlistTracks),
                            PlaylistActionHandler(presenter, 4)
                        )
                }
                // DialogHolder's dialog stays up until close dismisses it; the sheet itself is not
                // closed here.
                DialogHolder.show(getContext(), false)
            }
        } else if (removedIds.isEmpty() && addedTracks.isEmpty()) {
            close(false)
        } else {
            hasChanges = true
            // Ids added here go to addTracks; removed entries go to removeTracks as entry ids with
            // their track ids.
            if (removedIds.isNotEmpty()) {
                presenter.addTracks(removedIds)
            }
            if (addedTracks.isNotEmpty()) {
                presenter.removeTracks(
                    addedTracks.map { it.id },
                    addedTracks.map { it.trackId }
                )
            }
            DialogHolder.show(getContext(), false)
        }
    }

    /**
     * Re-adding a track removed earlier in this sheet brings its entry back and cancels the
     * removal; otherwise the id is queued to add. For track 42 never touched, removedIds gets 42
     * and playlistTracks gets PlaylistTrack(-1, 42); the adapter then gets the whole list.
     */
    fun addTrack(i1: Int, api: BottomSheetAddProductAdapter) {
        // Undo a pending entry for this track if there is one, otherwise record the track id
        val index = addedTracks.indexOfFirst { it.trackId == i1 }
        if (index == -1) {
            removedIds.add(i1)
            playlistTracks.add(PlaylistTrack(-1, i1))
        } else {
            playlistTracks.add(addedTracks.removeAt(index))
        }
        api.appendTracks(playlistTracks)
    }

    /**
     * An empty list changes nothing. Only the first entry's track id is checked: if it was added
     * in this sheet, every copy of that id leaves removedIds and no request is sent; otherwise all
     * given entries are queued for removal.
     */
    fun removeTracks(list: List<PlaylistTrack>, api: BottomSheetAddProductAdapter) {
        val addedTrack = list.firstOrNull()
        if (addedTrack != null) {
            val trackId = addedTrack.trackId
            if (removedIds.contains(trackId)) {
                removedIds.removeAll { it == trackId }
                config
            } else {
                addedTracks.addAll(list)
            }
            playlistTracks.removeAll(list)
            api.appendTracks(playlistTracks)
        }
    }

    fun close(z: Boolean) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        if (hasChanges) {
            if (playlistType == PlaylistType.ALBUM) {
                // Album playlists report the albumIds list; others report the track ids in
                // playlistTracks, which addTrack and removeTracks keep current.
                onResult.invoke(albumIds)
            } else {
                onResult.invoke(playlistTracks.map { it.trackId })
            }
            // The already-in-playlist toast can show only when there were changes to report.
            if (z) {
                Toast.makeText(getContext(), R.string.already_in_playlist, 0).show()
            }
        }
        // super.dismiss closes the sheet itself, bypassing the override's guard and pending
        // requests.
        super.dismiss()
    }
}
