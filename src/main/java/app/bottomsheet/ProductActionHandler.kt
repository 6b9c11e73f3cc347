/*
 * Routes callbacks from the product bottom sheet by the integer `kind` given at construction. Kind
 * 0 acts on a chosen `OptionType`. Kinds 1 and 4 put a bitmap on the cover image, and kinds 2 and
 * 3 fill in an `AlertDialog.Builder`. Any other kind turns a `TypedTag` into localised text. For
 * option actions, the owner's `onConfigure` hook may claim the option first; otherwise the
 * presenter, router and view reached through `owner` do the work. Async actions store a cached
 * `Single` on the presenter so a second tap does not start a second request. The sheet is
 * dismissed last.
 */
package app.bottomsheet

import android.app.Dialog
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import callbacks.ResultCallback
import app.device.info.DeviceInfo
import app.helpers.clear
import app.helpers.isLargeScreen
import app.helpers.startActivity
import app.helpers.startActivity as launchVideoPlayer
import app.bottomsheet.OnResultListener as VideoPlayerListHandler
import app.bottomsheet.TuneIntentWriter as ProductIntentExtras
import app.helpers.localise
import app.helpers.share
import app.helpers.showAlert
import app.helpers.singleFromCallable
import app.helpers.subscribeRaw
import app.intent.ProductAction
import app.library.queries.AudiobookChapterHistorySaver
import app.library.queries.EpisodePlayedHistorySaver
import app.library.queries.RealmCache
import app.login.facebook.DismissAction
import app.model.ItemType
import app.model.OptionType
import app.myprofile.ui.EditProfileOptionHandler
import app.landing.SheetAction as PlaylistFormCallback
import app.playlist.picker.OptionsCallback
import app.playlist.picker.PickerTypeIndex
import app.playlist.picker.AudiobookFooterAdapter as ProductLoadHandler
import app.playlist.picker.VideoPlayerEventHandler
import app.presentation.intents.IntentConfigurator
import app.sync2.AudiobookSyncHandler2
import app.sync2.CatalogMapper
import app.sync2.ListForwardFunction
import app.sync2.MediaSyncHandler
import app.sync2.PodcastSyncAction
import app.sync2.TrackActionMapper as ProductIdMapper
import app.sync2.ProductSaveMapper
import app.sync2.ProductTrackListFunction
import app.sync2.ProductTrackMapper
import app.sync2.ProductTracksFunction
import app.sync2.ProductTracksMapper
import app.sync2.StationPlaybackMapper
import app.sync2.TrackCountMapper
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.realm.model.ProductType
import com.galraro.data.tag.model.TypedTag
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.model.PlaybackSpeed
import io.reactivex.Single
import app.bottomsheet.LayoutBinder as PickerDialogCallback

/**
 * One class serves several callback roles, and `kind` fixes which role an instance plays. This
 * file itself builds kind 2 and kind 3 instances to configure alert dialogs. Because `invoke`
 * casts `p1` to the type its kind expects, passing the wrong kind for a payload throws
 * `ClassCastException`.
 */
class ProductActionHandler(
    val owner: BottomSheetProductPicker,
    val kind: Int
) : ResultCallback {

    /**
     * Returns `Unit` for kinds 0 to 4, since the bitmap branches end in `setImageBitmap`, which
     * returns `Unit`. For any other kind it returns a `String`. A negative kind or one above 4
     * falls into the tag-name branch.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> handleAction(p1)
            1 -> {
                // The cover is cleared before the new bitmap is set, so any earlier image or
                // pending load on the view is dropped first.
                val inner = p1 as Bitmap
                run {
                    owner.binding.coverImage.clear()
                    owner.binding.coverImage.setImageBitmap(inner)
                }
            }
            2 -> {
                (p1 as AlertDialog.Builder).run {
                    // The message resource depends on whether the owner's product is a video
                    // track. `owner.product` must be a `Track` here, or the cast throws.
                    setMessage(if ((owner.product as Track).isVideo) 2131952770 else 2131952769)
                    // The positive button gets a `StationIdMapper` of kind 1 bound to the owner.
                    // The negative button passes null, so it only closes the dialog.
                    setPositiveButton(2131951973, StationIdMapper(owner, 1))
                    setNegativeButton(2131951970, null)
                }
                Unit
            }
            3 -> {
                (p1 as AlertDialog.Builder).run {
                    // Unlike kind 2, this variant sets a title and binds its positive button to a
                    // `StationIdMapper` of kind 0.
                    setTitle(2131952796)
                    setMessage(2131952795)
                    setNegativeButton(2131951971, null)
                    setPositiveButton(2131951974, StationIdMapper(owner, 0))
                }
                Unit
            }
            4 -> {
                // Same handling as kind 1: clear the cover image, then show the given bitmap.
                val inner = p1 as Bitmap
                run {
                    owner.binding.coverImage.clear()
                    owner.binding.coverImage.setImageBitmap(inner)
                }
            }
            else -> {
                // If `localise` yields null for the tag's display name, a single space is
                // returned, so callers always get a non-null string.
                owner.context.localise(
                    (p1 as TypedTag).displayName
                ) ?: " "
            }
        }
    }

    /**
     * Runs the chosen option and returns `Unit`. The `onConfigure` hook gets the first chance to
     * handle it. Only when the hook is absent or returns false or null does the built-in `when`
     * run. Unsupported product types reach `error(...)`, which throws `IllegalStateException` out
     * of this method before the navigation flag is set and before the dismiss step.
     */
    private fun handleAction(p1: Any?): Any {
        val optionType = p1 as OptionType
        // A missing hook and a null result both count as not handled. A non-Boolean result fails
        // the `as Boolean?` cast and throws.
        val handled = (owner.onConfigure?.invoke(optionType) as Boolean?) ?: false
        if (!handled) {
            val presenter = owner.presenter
            val facade = presenter.facade
            val settings = presenter.settings

            // Options are matched by their position in OptionType
            when (optionType.ordinal) {
                // Sharing needs no type check and no request guard here. `shareProduct` does the
                // whole job.
                38 -> presenter.shareProduct()
                0 -> {
                    // The details dialog opens only when the router holds a product. Setting
                    // `dismissable` after `show()` marks that a dialog is now up over the sheet.
                    val router = presenter.router
                    router.product?.let { product ->
                        ProductDetailsDialog(router.context, product, PickerDialogCallback(router, 0)).show()
                        router.dismissable = true
                    }
                }
                // Options 1 and 4 both call `checkUserAndLoad`, and options 3 and 6 both call
                // `loadProductState`. In this method the two options in each pair act the same.
                1 -> presenter.checkUserAndLoad()
                3 -> presenter.loadProductState()
                4 -> presenter.checkUserAndLoad()
                6 -> presenter.loadProductState()
                // Add to playlist
                22 -> {
                    // Tier gate, used by several options. With the tier check on and `contentTier`
                    // at 1, the content screen opens with `true`. At tier 2 or above, or with the
                    // check off, the action goes ahead.
                    if (settings.isTierCheckEnabled && facade.contentTier < 2) {
                        presenter.view.openContentScreen(true)
                    } else {
                        val type = presenter.productPickerType
                        // Songs and videos need no network here, because the single product id
                        // goes straight to the options dialog. The boolean flags the video case.
                        if (type != null && type.isSongType()) {
                            presenter.router.showOptionsDialog(
                                listOf(presenter.product!!).map { it.id },
                                false
                            )
                        } else if (type != null && type.isVideoType()) {
                            presenter.router.showOptionsDialog(
                                listOf(presenter.product!!).map { it.id },
                                true
                            )
                        } else if (type != ItemType.ALBUM) {
                            error("This type does not support add to playlist")
                        } else if (presenter.tracksRequest == null) {
                            val request = presenter.resolveProduct(
                                presenter.product!!.id,
                                presenter.productPickerType!!
                            )
                            presenter.tracksRequest = request
                            // Results go to `OptionsCallback` kinds 25 and 26, one for success and
                            // one for failure, which tell this flow apart from the other users of
                            // `tracksRequest`.
                            request.subscribeRaw(
                                OptionsCallback(presenter, 25),
                                OptionsCallback(presenter, 26)
                            )
                        }
                    }
                }
                23 -> {
                    // Passes the same tier gate as add-to-playlist. Then it shows an alert whose
                    // builder is filled by a new handler of kind 2, built on the presenter's view
                    // as owner.
                    if (settings.isTierCheckEnabled && facade.contentTier < 2) {
                        presenter.view.openContentScreen(true)
                    } else {
                        val view = presenter.view
                        view.context.showAlert(ProductActionHandler(view, 2))
                    }
                }
                // Play next
                20 -> {
                    val type = presenter.productPickerType
                    // `PickerTypeIndex.typeIndex` maps each `ItemType` ordinal to a group number.
                    // A null type becomes -1, which matches no allowed group, so the check below
                    // throws. Only groups 1 to 4 may play next.
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    if (index != 1 && index != 2 && index != 3 && index != 4) {
                        error("This type does not support play next")
                    }
                    val view = presenter.view
                    // The product must be a `Track`. It is played as a one-item list. Play next
                    // and add-to-queue differ only in the second argument: `true` here, `false`
                    // for add-to-queue.
                    val track = presenter.product as Track
                    // The offline flag comes from the download manager, so playback starts in
                    // offline mode when the app is offline.
                    view.startPlayback(listOf(track), true, facade.downloadManager.isOffline())
                }
                // Add to queue
                19 -> {
                    val type = presenter.productPickerType
                    // Single songs are queued at once. Albums and the five playlist types first
                    // load their tracks, and every other type, null included, throws.
                    if (type != null && type.isSongType()) {
                        val view = presenter.view
                        val track = presenter.product as Track
                        view.startPlayback(listOf(track), false, facade.downloadManager.isOffline())
                    } else if (type != ItemType.ALBUM &&
                        type != ItemType.PLAYLIST &&
                        type != ItemType.PLAYLIST_OWNER &&
                        type != ItemType.PLAYLIST_VERIFIED_OWNER &&
                        type != ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER &&
                        type != ItemType.PLAYLIST_PUBLIC
                    ) {
                        error("This type does not support add to queue")
                    } else if (presenter.tracksRequest == null) {
                        val request = presenter.resolveProduct(
                            presenter.product!!.id,
                            presenter.productPickerType!!
                        )
                        presenter.tracksRequest = request
                        request.subscribeRaw(
                            ProductLoadHandler(presenter, 13),
                            OptionsCallback(presenter, 0)
                        )
                    }
                }
                21 -> {
                    // Calls the view's retry hook if one is set. With no hook, nothing happens.
                    presenter.view.onRetry?.invoke()
                }
                40 -> {
                    val view = presenter.view
                    val product = view.product
                    // Opens a second product picker for the same product, wrapped in a
                    // `ProductAction` with kind 18. The sheet running this code is still dismissed
                    // at the end.
                    BottomSheetProductPicker(view.context, ProductAction(product!!, 18)).show()
                }
                // Mark as played
                41 -> {
                    val type = presenter.productPickerType
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    // Only picker groups 5, 6 and 7 may be marked as played. A null type gives -1
                    // and throws.
                    if (index != 5 && index != 6 && index != 7) {
                        error("This type does not support mark as played")
                    }
                    // While an earlier mark-played request is stored, another tap does nothing.
                    if (presenter.markPlayedRequest == null) {
                        val prod = presenter.product!!
                        val ptype = presenter.productPickerType!!
                        val history = when (ptype) {
                            ItemType.EPISODE,
                            ItemType.PODCAST_EPISODE -> {
                                val id = prod.id
                                // Episodes are saved with the current wall-clock time in
                                // milliseconds, the product id and `true`.
                                singleFromCallable(
                                    EpisodePlayedHistorySaver(System.currentTimeMillis(), id, true)
                                )
                            }
                            ItemType.AUDIOBOOK_CHAPTER -> {
                                // Chapters pass the whole `AudiobookChapter` with -1L in place of
                                // a time. The product must really be a chapter, or the cast
                                // throws.
                                singleFromCallable(
                                    AudiobookChapterHistorySaver(prod as AudiobookChapter, -1L, true)
                                )
                            }
                            else -> Single.error(Throwable("Cannot add history for this product"))
                        }
                        // `cache()` makes every subscriber share one run of the save and its
                        // result. Without it, each subscription would save the history again.
                        val request = history.cache()
                        presenter.markPlayedRequest = request
                        // The `else` branch above gives an erroring `Single` in place of throwing,
                        // so an odd type in an allowed group reaches the failure handler and does
                        // not crash.
                        request.subscribeRaw(OptionsCallback(presenter, 29), ProductLoadHandler(presenter, 0))
                    }
                }
                // Unmark as played
                42 -> {
                    val type = presenter.productPickerType
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    // Uses the same group check as mark-as-played, so only groups 5 to 7 can be
                    // unmarked.
                    if (index != 5 && index != 6 && index != 7) {
                        error("This type does not support unmark as played")
                    }
                    if (presenter.unmarkPlayedRequest == null) {
                        // The removal `Single` is built by the presenter. Its result goes to
                        // `ProductLoadHandler` kinds 9 and 10. Option 35 shares this request field
                        // and these handlers.
                        val request = presenter.buildRemoveHistory(
                            presenter.product!!,
                            presenter.productPickerType!!
                        )
                        presenter.unmarkPlayedRequest = request
                        request.subscribeRaw(
                            ProductLoadHandler(presenter, 9),
                            ProductLoadHandler(presenter, 10)
                        )
                    }
                }
                // Show artist
                9, 11, 12 -> {
                    val type = presenter.productPickerType
                    // Track item types take the first listed artist of the track. An empty artist
                    // list means nothing opens, and the sheet still closes.
                    if (type != null && type.isTrackItemType()) {
                        val track = presenter.product as Track
                        track.artists.firstOrNull()?.let {
                            presenter.router.openArtist(it.id)
                        }
                    } else if (type != ItemType.ALBUM) {
                        error("This type does not support show artist")
                    } else {
                        val product = presenter.product
                        // Albums use their primary release. Any other product must be a `Release`,
                        // or the cast throws. The first artist of that release is opened.
                        val release = if (product is Album) product.primaryRelease else product as Release
                        release.artists.firstOrNull()?.let {
                            presenter.router.openArtist(it.id)
                        }
                    }
                }
                // Show audiobook author
                10 -> {
                    val type = presenter.productPickerType
                    // An audiobook and a chapter take the same steps: the first author, if any,
                    // opens `AudiobookAuthorActivity`. The id is passed through an
                    // `IntentExtrasConfigurator` of kind 4.
                    if (type == ItemType.AUDIOBOOK) {
                        val audiobook = presenter.product as Audiobook
                        audiobook.authors.firstOrNull()?.let { author ->
                            val router = presenter.router
                            router.context.startActivity(
                                AudiobookAuthorActivity::class,
                                IntentExtrasConfigurator(author.id, 4),
                                2
                            )
                        }
                    } else if (type != ItemType.AUDIOBOOK_CHAPTER) {
                        error("This type does not support show artist")
                    } else {
                        val chapter = presenter.product as AudiobookChapter
                        chapter.authors.firstOrNull()?.let { author ->
                            val router = presenter.router
                            router.context.startActivity(
                                AudiobookAuthorActivity::class,
                                IntentExtrasConfigurator(author.id, 4),
                                2
                            )
                        }
                    }
                }
                // Show album
                24 -> {
                    val type = presenter.productPickerType
                    // Only song types have an album to show. The product is read as a `Track`, and
                    // its `releaseId` is passed into `AlbumActivity`.
                    if (type == null || !type.isSongType()) {
                        error("This type does not support show album")
                    }
                    val router = presenter.router
                    val releaseId = (presenter.product as Track).releaseId
                    router.context.startActivity(
                        AlbumActivity::class,
                        ProductIntentExtras(releaseId, router, 0),
                        2
                    )
                }
                // Show profile
                32 -> {
                    val type = presenter.productPickerType
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    // Only picker group 8 qualifies. The product is then read as a `Playlist`, and
                    // its `creatorId` opens `ProfileActivity`.
                    if (index != 8) {
                        error("This type does not support show profile")
                    }
                    val router = presenter.router
                    val creatorId = (presenter.product as Playlist).creatorId
                    router.context.startActivity(
                        ProfileActivity::class,
                        IntentExtrasConfigurator(creatorId, 2),
                        2
                    )
                }
                // Show podcast host
                33 -> {
                    val type = presenter.productPickerType
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    // Groups 6 and 7 read hosts from an `Episode`, and group 9 from a `Podcast`.
                    // In both cases only the first host is opened, and an empty host list does
                    // nothing.
                    when (index) {
                        6, 7 -> {
                            (presenter.product as Episode).hosts.firstOrNull()?.let {
                                presenter.router.openPodcastHost(it)
                            }
                        }
                        9 -> {
                            (presenter.product as Podcast).hosts.firstOrNull()?.let {
                                presenter.router.openPodcastHost(it)
                            }
                        }
                        else -> error("This type does not support show podcast host")
                    }
                }
                // Show podcast
                34 -> {
                    val type = presenter.productPickerType
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    // Only group 6 may open its podcast. The episode's `podcastId` is passed on
                    // with `ProductIntentExtras` kind 1.
                    if (index != 6) {
                        error("This type does not support show podcast")
                    }
                    val router = presenter.router
                    val podcastId = (presenter.product as Episode).podcastId
                    router.context.startActivity(
                        PodcastActivity::class,
                        ProductIntentExtras(podcastId, router, 1),
                        2
                    )
                }
                // Play video
                25 -> {
                    val type = presenter.productPickerType
                    if (type == null || !type.isSongType()) {
                        error("This type does not support play video")
                    }
                    // Needs a token with the video-play right. A missing token or a missing right
                    // opens the content screen with `false`, not a player.
                    val token = facade.tokenRepository.getToken()
                    if (token != null && token.hasVideoPlayRight) {
                        val view = presenter.view
                        // The track must carry a video, or `!!` throws. The single video is
                        // wrapped in a list for the player.
                        val videoBlob = (presenter.product as Track).video!!
                        val videoList = listOf(videoBlob)
                        // The view config picks the player. The premium player gets a list handler
                        // of kind 0 and the basic player one of kind 1. Both are started with
                        // `false`.
                        if (view.config.isPremiumVideoEnabled) {
                            view.context.launchVideoPlayer(
                                PremiumVideoPlayerActivity::class,
                                false,
                                VideoPlayerListHandler(view, videoList, 0)
                            )
                        } else {
                            view.context.launchVideoPlayer(
                                BasicVideoPlayerActivity::class,
                                false,
                                VideoPlayerListHandler(view, videoList, 1)
                            )
                        }
                    } else {
                        presenter.view.openContentScreen(false)
                    }
                }
                // Clear votes
                7 -> {
                    val type = presenter.productPickerType
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    // Clearing votes is only allowed for picker groups 10 and 11. A null type
                    // gives -1 and throws.
                    if (index != 10 && index != 11) {
                        error("This type does not support play video")
                    }
                    if (presenter.clearVotesRequest == null) {
                        val id = presenter.product!!.id
                        val ptype = presenter.productPickerType!!
                        // Mixes clear votes through the station repository. Artists use the artist
                        // repository with the scope string "All". Other types get an erroring
                        // `Single`, which is delivered to `OptionsCallback` kind 4.
                        val votes = when (ptype) {
                            ItemType.MIX -> facade.stationRepository.clearVotes(id)
                            ItemType.ARTIST -> facade.artistRepository.clearVotes(id, "All")
                            else -> Single.error(Throwable("This product type does not support clear votes"))
                        }
                        // The cached request is kept in `clearVotesRequest`, so a repeat tap while
                        // it is stored starts nothing.
                        val request = votes.cache()
                        presenter.clearVotesRequest = request
                        request.subscribeRaw(
                            OptionsCallback(presenter, 3),
                            OptionsCallback(presenter, 4)
                        )
                    }
                }
                // Add songs
                13, 14, 15 -> {
                    val type = presenter.productPickerType
                    val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                    // Groups 12 to 14 may add songs. They pass the tier gate first, then resolve
                    // the product's tracks under the shared `tracksRequest` guard. Here the
                    // results go to `OptionsCallback` kinds 18 and 19.
                    if (index == 12 || index == 13 || index == 14) {
                        if (settings.isTierCheckEnabled && facade.contentTier < 2) {
                            presenter.view.openContentScreen(true)
                        } else if (presenter.tracksRequest == null) {
                            val request = presenter.resolveProduct(
                                presenter.product!!.id,
                                presenter.productPickerType!!
                            )
                            presenter.tracksRequest = request
                            request.subscribeRaw(
                                OptionsCallback(presenter, 18),
                                OptionsCallback(presenter, 19)
                            )
                        }
                    } else {
                        error("This type does not support add songs")
                    }
                }
                // Change name
                17 -> {
                    // The tier gate comes before the type check here. A low tier opens the content
                    // screen even for a type that would otherwise throw.
                    if (settings.isTierCheckEnabled && facade.contentTier < 2) {
                        presenter.view.openContentScreen(true)
                    } else {
                        val type = presenter.productPickerType
                        val index = if (type == null) -1 else PickerTypeIndex.typeIndex[type.ordinal]
                        if (index == 12 || index == 13 || index == 14) {
                            val router = presenter.router
                            val playlist = router.product as Playlist
                            // The rename dialog reads the router's product as a `Playlist` and
                            // needs a non-null `playlistId`. It is seeded with the localised
                            // current name and the playlist's video flag.
                            AddToPlaylistDialog(
                                context = router.context,
                                playlistId = router.playlistId!!,
                                playlistName = router.context.localise(playlist.name),
                                preferVideo = playlist.isVideo,
                                onPlaylistChanged = PlaylistFormCallback(router, 2)
                            ).show()
                        } else {
                            error("This type does not support change name")
                        }
                    }
                }
                18 -> {
                    if (settings.isTierCheckEnabled && facade.contentTier < 2) {
                        presenter.view.openContentScreen(true)
                    } else {
                        val view = presenter.view
                        // Same pattern as option 23, but the alert builder is filled by a handler
                        // of kind 3, which adds a title.
                        view.context.showAlert(ProductActionHandler(view, 3))
                    }
                }
                30 -> {
                    // Options 30 and 31 both call `changeVisibility`, so each acts as a toggle
                    // handled by the presenter.
                    presenter.changeVisibility()
                }
                31 -> {
                    presenter.changeVisibility()
                }
                // Download
                26, 29 -> run download@{
                    val tokenResult = facade.tokenRepository.getToken()
                    // Downloading needs the catalogue-sync right on the token. Without a token or
                    // the right, the content screen opens with `false`.
                    if (tokenResult == null || !tokenResult.hasCatalogueSyncRight) {
                        presenter.view.openContentScreen(false)
                        return@download
                    }
                    val dm = facade.downloadManager

                    // When reward-offline is on and the user has no active subscription, the
                    // remaining reward time comes from the download manager. Zero or less, for
                    // example 0 ms, opens `RewardOfflineActivity` and stops the download.
                    if (settings.rewardOfflineEnabled) {
                        val userRepo = facade.userRepository
                        if (userRepo.currentUser.let { u -> u == null || !u.hasActiveSub }) {
                            val remainingMillis: Long
                            if (userRepo.currentUser.let { u -> u != null && u.hasActiveSub }) {
                                dm.clearRewardOfflineTimestamp()
                                remainingMillis = 0L
                            } else {
                                remainingMillis = dm.getRewardOfflineRemainingMillis()
                            }
                            if (remainingMillis <= 0L) {
                                val router = presenter.router
                                router.context.startActivity(RewardOfflineActivity::class, null, 4)
                                return@download
                            }
                        }
                    }

                    // If mobile-data streaming is disallowed and Wi-Fi is not connected, an alert
                    // built by `IntentConfigurator` kind 13 is shown and nothing is downloaded.
                    // With Wi-Fi connected, the download goes on.
                    if (!dm.isMobileDataStreamingAllowed()) {
                        val info = facade.adexRepository as DeviceInfo
                        if (!info.isWifiConnected()) {
                            info.isEmulator()
                            val view = presenter.view
                            view.context.showAlert(IntentConfigurator(13))
                            return@download
                        }
                    }

                    // The whole pipeline is built only when no download request is stored. A
                    // second tap during a download starts nothing.
                    if (presenter.downloadRequest == null) {
                        val prod = presenter.product!!
                        val ptype = presenter.productPickerType!!
                        val downloadSource = when (ptype) {
                            ItemType.ALBUM -> {
                                // Albums branch on the product's runtime class. `Album` and
                                // `Release` go through different chains, and any other class gets
                                // an erroring `Single`. Each `flatMap` starts only after the step
                                // before it succeeds, and any failure skips the rest and reaches
                                // the error handler.
                                when (prod) {
                                    is Album -> facade.getTracksForProduct(prod.id, ptype)
                                        .flatMap(PodcastSyncAction(facade, 6))
                                        .flatMap(ProductTracksFunction(facade, prod, 1))
                                        .flatMap(ProductTrackListFunction(facade, prod, 1))
                                        .flatMap(ListForwardFunction(facade, 3))
                                        .map(CatalogMapper.emptyFromSyncB)
                                    is Release -> facade.getTracksForProduct(prod.id, ptype)
                                        .flatMap(TrackCountMapper(facade, 9))
                                        .flatMap(ProductTracksMapper(facade, prod, 2))
                                        .flatMap(ProductTrackMapper(facade, prod, 2))
                                        .flatMap(PodcastSyncAction(facade, 7))
                                        .flatMap(ListForwardFunction(facade, 0))
                                        .map(CatalogMapper.emptyFromSyncC)
                                    else -> Single.error(Throwable("Cannot download product of this type"))
                                }
                            }
                            // Mixes, the five playlist types and albums all start from
                            // `getTracksForProduct` with the product id and picker type. Each type
                            // then runs its own chain of mappers.
                            ItemType.MIX -> facade.getTracksForProduct(prod.id, ptype)
                                .flatMap(TrackCountMapper(facade, 5))
                                .flatMap(StationPlaybackMapper(facade, prod))
                                .flatMap(ProductTracksMapper(facade, prod, 0))
                                .flatMap(ListForwardFunction(facade, 1))
                            ItemType.PLAYLIST,
                            ItemType.PLAYLIST_OWNER,
                            ItemType.PLAYLIST_VERIFIED_OWNER,
                            ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER,
                            ItemType.PLAYLIST_PUBLIC -> facade.getTracksForProduct(prod.id, ptype)
                                .flatMap(TrackCountMapper(facade, 6))
                                .flatMap(ProductTrackMapper(facade, prod, 0))
                                .flatMap(ProductSaveMapper(facade, prod, 0))
                                .flatMap(ListForwardFunction(facade, 2))
                            // All six song item types start from `observeDownloadLimit(1)`, not
                            // from a track query, then take one `ProductTracksFunction` step.
                            ItemType.SONG,
                            ItemType.ARTIST_SONG,
                            ItemType.ALBUM_SONG,
                            ItemType.PLAYLIST_SONG,
                            ItemType.SONG_PLAYER,
                            ItemType.SONG_QUEUE -> facade.observeDownloadLimit(1)
                                .flatMap(ProductTracksFunction(facade, prod, 0))
                            // Podcasts begin from the episode list and audiobooks from the chapter
                            // list, each fetched by product id, and not from
                            // `getTracksForProduct`.
                            ItemType.PODCAST -> {
                                facade.podcastRepository.getEpisodes(prod.id)
                                    .flatMap(MediaSyncHandler(facade, 5))
                                    .flatMap(ProductTrackListFunction(facade, prod, 0))
                                    .flatMap(ProductTracksMapper(facade, prod, 1))
                                    .flatMap(TrackCountMapper(facade, 7))
                            }
                            ItemType.AUDIOBOOK -> facade.audiobookRepository.audiobookChapters(prod.id)
                                .flatMap(MediaSyncHandler(facade, 6))
                                .flatMap(ProductTrackMapper(facade, prod, 1))
                                .flatMap(ProductSaveMapper(facade, prod, 1))
                                .flatMap(TrackCountMapper(facade, 8))
                            else -> Single.error(Throwable("Cannot download product of this type"))
                        }
                        // Every download result passes through a final step before it is shared
                        // and stored.
                        val request = downloadSource.doOnSuccess(AudiobookSyncHandler2(facade, 2)).cache()
                        // The request is stored before `subscribeRaw` runs, so a synchronous
                        // result still finds the field set. Success and failure go to
                        // `OptionsCallback` kinds 12 and 13.
                        presenter.downloadRequest = request
                        request.subscribeRaw(
                            OptionsCallback(presenter, 12),
                            OptionsCallback(presenter, 13)
                        )
                    }
                }
                // Remove download
                27 -> {
                    // Remove-download has no type or tier gate. It uses its own stored request, so
                    // it can run while a download request is still stored.
                    if (presenter.removeDownloadRequest == null) {
                        val id = presenter.product!!.id
                        val ptype = presenter.productPickerType!!
                        val downloads = facade.downloadRepository
                        val source = when (ptype) {
                            // Album, mix, playlist, podcast and audiobook removals look up the
                            // stored download by id with their own `ProductType` value and -1L.
                            // Each chain ends in a `CatalogMapper` constant that maps the result
                            // for the callbacks.
                            ItemType.ALBUM -> downloads.getDownloadedProduct(id, ProductType.ALBUM.value, -1L)
                                .flatMap(PodcastSyncAction(facade, 5))
                                .flatMap(TrackCountMapper(facade, 4))
                                .flatMap(ProductIdMapper(facade, id, 10))
                                .doOnSuccess(MediaSyncHandler(facade, 1))
                                .map(CatalogMapper.emptyFromSyncD)
                            ItemType.MIX -> {
                                downloads.getDownloadedProduct(id, ProductType.STATION.value, -1L)
                                    .flatMap(PodcastSyncAction(facade, 2))
                                    .flatMap(TrackCountMapper(facade, 2))
                                    .flatMap(ProductIdMapper(facade, id, 3))
                                    .doOnSuccess(MediaSyncHandler(facade, 2))
                                    .map(CatalogMapper.emptyFromSyncE)
                            }
                            ItemType.PLAYLIST,
                            ItemType.PLAYLIST_OWNER,
                            ItemType.PLAYLIST_VERIFIED_OWNER,
                            ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER,
                            ItemType.PLAYLIST_PUBLIC -> {
                                downloads.getDownloadedProduct(id, ProductType.PLAYLIST.value, -1L)
                                    .flatMap(PodcastSyncAction(facade, 3))
                                    .flatMap(TrackCountMapper(facade, 3))
                                    .flatMap(ProductIdMapper(facade, id, 4))
                                    .doOnSuccess(MediaSyncHandler(facade, 3))
                                    .map(CatalogMapper.emptyFromPlaylist)
                            }
                            ItemType.SONG,
                            ItemType.ARTIST_SONG,
                            ItemType.ALBUM_SONG,
                            ItemType.PLAYLIST_SONG,
                            ItemType.SONG_PLAYER,
                            ItemType.SONG_QUEUE -> (downloads as RealmCache)
                                .getTracksByProduct(-22, ProductType.SONGS.value)
                                .flatMap(ProductIdMapper(id, facade, 5))
                                .flatMap(MediaSyncHandler(facade, 4))
                                .flatMap(ProductIdMapper(facade, id, 8))
                                .flatMap(ProductIdMapper(facade, id, 9))
                                .map(CatalogMapper.emptyFromSyncF)
                                .onErrorReturn(app.reactive.DefaultValueFallbacks(15)::apply)
                            ItemType.PODCAST -> {
                                downloads.getDownloadedProduct(id, ProductType.PODCAST.value, -1L)
                                    .flatMap(ProductIdMapper(facade, id, 6))
                                    .doOnSuccess(PodcastSyncAction(facade, 4))
                                    .map(CatalogMapper.emptyFromObject)
                            }
                            ItemType.AUDIOBOOK -> {
                                downloads.getDownloadedProduct(id, ProductType.AUDIOBOOK.value, -1L)
                                    .flatMap(ProductIdMapper(facade, id, 7))
                                    .doOnSuccess(AudiobookSyncHandler2(facade, 1))
                                    .map(CatalogMapper.emptyFromObjectAlt)
                            }
                            else -> Single.error(Throwable("Cannot remove download product of this type"))
                        }
                        // Whatever the branch, the result is cached and stored in
                        // `removeDownloadRequest`, with outcomes sent to `OptionsCallback` kinds
                        // 14 and 15.
                        val request = source.cache()
                        presenter.removeDownloadRequest = request
                        request.subscribeRaw(
                            OptionsCallback(presenter, 14),
                            OptionsCallback(presenter, 15)
                        )
                    }
                }
                35 -> {
                    // Builds the same removal request as option 42 but skips the group check, so
                    // every product type reaches `buildRemoveHistory`. It shares
                    // `unmarkPlayedRequest`, so the two options block each other while one is
                    // stored.
                    if (presenter.unmarkPlayedRequest == null) {
                        val request = presenter.buildRemoveHistory(
                            presenter.product!!,
                            presenter.productPickerType!!
                        )
                        presenter.unmarkPlayedRequest = request
                        request.subscribeRaw(
                            ProductLoadHandler(presenter, 9),
                            ProductLoadHandler(presenter, 10)
                        )
                    }
                }
                // Playback speed
                39 -> {
                    val view = presenter.view
                    // Non-large screens get a list dialog of all `PlaybackSpeed` entries. The
                    // preselected entry is the one whose speed equals the view's current speed.
                    // `indexOfFirst` gives -1 when none matches. Large screens get
                    // `PlaybackSpeedDialog`, which reports changes to `view.listener`.
                    val dialog: Dialog = if (!view.context.isLargeScreen()) {
                        val speeds = PlaybackSpeed.entries
                        val title = view.context.getString(2131952750)
                        val config = view.config
                        OptionListDialog(
                            view.context,
                            config.isShowDescriptions,
                            title,
                            PlaybackSpeed.entries,
                            speeds.indexOfFirst { it.playbackSpeed == view.playbackSpeed },
                            EditProfileOptionHandler(view, 8)
                        )
                    } else {
                        PlaybackSpeedDialog(
                            view.context,
                            view.playbackSpeed,
                            view.listener
                        )
                    }
                    // The dismiss listener is attached whichever dialog was built, so closing
                    // either one runs `DismissAction` kind 10.
                    dialog.setOnDismissListener(DismissAction(view, 10))
                    dialog.show()
                    // Marks that a dialog is open over the sheet, as option 0 does.
                    view.dismissable = true
                }
                43 -> {
                    if (presenter.productDetailsRequest == null) {
                        val pid = presenter.product!!.id
                        val ptype = presenter.productPickerType!!
                        // Song types load track details. Albums and audiobooks both go through
                        // `observeAlbum`. Any other type gets an erroring `Single` carrying
                        // `IllegalArgumentException`, which reaches the failure handler and does
                        // not throw.
                        val src = if (ptype.isSongType()) {
                            facade.trackRepository.getTrackDetails(pid)
                        } else if (ptype != ItemType.ALBUM && ptype != ItemType.AUDIOBOOK) {
                            Single.error(IllegalArgumentException("This product type does not support this api"))
                        } else {
                            facade.albumRepository.observeAlbum(pid)
                        }
                        // The `doOnSuccess` side effect sits before `cache()`, so it runs once for
                        // the shared result and not once per subscriber.
                        val request = src
                            .doOnSuccess(VideoPlayerEventHandler(presenter, 0))
                            .cache()
                        presenter.productDetailsRequest = request
                        request.subscribeRaw(
                            ProductLoadHandler(presenter, 11),
                            ProductLoadHandler(presenter, 12)
                        )
                    }
                }
                else -> {}
            }
        }

        // The flag is true only for the six GO_TO options and is written every time, handled or
        // not. So a later non-navigation option resets it to false.
        val isGoToNavigation = when (optionType) {
            OptionType.GO_TO_ARTIST,
            OptionType.GO_TO_SERIES,
            OptionType.GO_TO_SINGER,
            OptionType.GO_TO_ALBUM,
            OptionType.GO_TO_HOST,
            OptionType.GO_TO_PODCAST -> true
            else -> false
        }
        owner.isGoToNavigation = isGoToNavigation

        // The sheet closes after every option except an unhandled DOWNLOAD. For example, DOWNLOAD
        // claimed by `onConfigure` closes the sheet, while DOWNLOAD run by the built-in code
        // leaves it open.
        if (handled || optionType != OptionType.DOWNLOAD) {
            owner.dismiss()
        }
        return Unit
    }
}
