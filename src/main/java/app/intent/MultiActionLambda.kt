/*
 * Implements a single function object that holds an integer selector and two untyped slots, target
 * and extra. When invoked with one argument, it casts all three to the types the selected branch
 * expects and performs that branch's side effect. The branches configure bottom sheets, fill
 * intent extras, apply loaded bitmaps to views or the media session, build confirmation dialogs,
 * reschedule alarms, request syncs and enqueue prefetched media. The caller must pair each index
 * with matching target, extra and argument types, because a mismatch throws ClassCastException at
 * the first cast. Any index other than 0 to 28 reaches the prefetch branch.
 */
package app.intent

import app.dispatch.ArtistNavigation
import app.bottomsheet.BottomSheetProductPicker
import app.player.callbacks.ProductCarouselAdapter as AlbumArtAdapter
import androidx.appcompat.app.AlertDialog
import app.helpers.setNeutralBtn
import app.helpers.setPositiveBtn
import app.content.layout.ImageStyle
import app.helpers.urlEncode as appendClientId
import app.helpers.bindService
import app.helpers.broadcastIntent as getBroadcast
import app.helpers.putExtras
import app.extensions.setAlarm
import app.helpers.showMessage as showUserMessage
import app.landing.ProductListView
import app.model.CollectionState
import app.model.ItemType
import app.dranera.PlaybackController
import app.dranera.TrackProductQueueAsset
import player.presenter.PlayerPresenter
import android.support.v4.media.MediaMetadataCompat
import app.myprofile.ui.FenriRixView
import app.myprofile.ui.ProfileView
import app.sync2.ContentBinding
import app.sync2.ProductOrderMapper
import app.intent.BoundServiceConnection as ServiceConnection
import com.galraro.R
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.live.model.LiveShow
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.profile.model.Profile
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.data.user.SessionManager2
import com.galraro.data.user.UserRepositoryImpl
import com.galraro.data.user.model.User
import com.galraro.presentation.alarm.view.AlarmActivity
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.otp.view.AcceptTermsActivity
import com.galraro.presentation.player.view.CollapsedPlayerContentView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import app.library.adapter.ProductListAdapter as ProductListBaseAdapter
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.tag.view.TagActivity
import com.galraro.presentation.tplogin.view.EmailOtpActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.alarm.AlarmReceiver
import com.galraro.service.appstatus.BootCompleteReceiver
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.Usercentrics
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ALBUM_ART
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.material.appbar.AppBarLayout
import java.util.Calendar

/**
 * Keeps no state beyond its three constructor values, so one instance can be invoked repeatedly
 * and each call works from the same target and extra.
 */
class MultiActionLambda(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?,
) : (Any?) -> Unit {

    /**
     * Reorders its arguments into the primary constructor, so the product becomes target and the
     * first argument becomes extra.
     */
    constructor(extra: Any?, product: Product, caseIndex: Int) : this(caseIndex, product, extra)

    /**
     * The casts to MutableList<Product>, List<Alarm>, Pair<MediaAsset, Boolean> and function types
     * cannot be checked at runtime because of type erasure, so a wrong element type surfaces
     * later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (caseIndex) {
            // Prepares the picker to choose a playlist for the tag screen held in extra. A
            // selection is cast to Playlist and handed to setPlaylistTAG, and cancelling only
            // removes the screen's loading view.
            0 -> with((value as BottomSheetProductPicker)) {
                val activity = extra as com.galraro.presentation.tag.view.PlaylistTagScreen
                val tag = target as Product
                itemType = ItemType.PLAYLIST
                this.product = tag
                onSelect = { activity.setPlaylistTAG(it as Playlist) }
                onCancel = { activity.removeLoadingView() }
            }

            // Carries the email from target and copies the country from the launching activity's
            // own intent extras. The country is null when that intent has no extras or no such
            // key.
            1 -> (value as Intent).apply {
                extra as EmailOtpActivity
                putExtras(
                    "email_address".to(target as String),
                    "country".to(extra.intent.extras?.getString("country"))
                )
            }

            // Describes a one-column, large-landscape list of upcoming live broadcasts, keyed by
            // the show's parentId. Target is used only to resolve the uppercase title string.
            2 -> (value as Intent).apply {
                extra as LiveShow
                target as LiveShowUpcomingActivity
                putExtra("activity_name", target.getString(R.string.live_broadcast_uppercase))
                putExtra("product_list_type", "LIVEBROADCAST_UPCOMING")
                putExtra("product_list_string_id", extra.parentId)
                putExtra("num_columns", 1)
                putExtra("item_display_type", ImageStyle.LANDSCAPE_LARGE.value)
            }

            // Target may be null, in which case the optional callback is skipped. Otherwise the
            // callback sees the bitmap before the app bar's background is replaced with it.
            3 -> (value as Bitmap).run {
                extra as AppBarLayout
                (target as ((Bitmap) -> Unit)?)?.invoke(this)
                extra.background = BitmapDrawable(extra.resources, this)
            }

            // With a stored session id and a non-freemaker user, the consent session is restored
            // and the outcome is reported through one of the two callbacks. Otherwise push
            // registration uses the SDK's shouldCollectConsent flag, and the current controller id
            // is registered with the consent presenter.
            4 -> (value as UsercentricsReadyStatus).run {
                target as String?
                extra as LandingActivity
                if (target != null && !extra.presenter.isFreemakerUser) {
                    Usercentrics.getInstance().restoreUserSession(
                        target,
                        { extra.onConsentSessionRestored() },
                        { extra.onConsentSessionRestoreFailed() },
                    )
                } else {
                    extra.registerPushNotifications(this.shouldCollectConsent)
                    val controllerId = Usercentrics.getInstance().getControllerId()
                    extra.consentPresenter.registerConsentControllerId(controllerId)
                }
            }

            // Replaces an updated playlist wherever it appears in the three shelf adapters, and
            // the changed row is redrawn in each adapter that holds it.
            5 -> (value as Playlist).apply {
                val view = extra as ProductListView
                listOf(
                    view.binding.recyclerSix.adapter as ProductListBaseAdapter,
                    view.binding.recyclerTwo.adapter as ProductListBaseAdapter,
                    view.binding.recyclerOne.adapter as ProductListBaseAdapter
                ).forEach {
                    val product = target as Product
                    // indexOfFirst yields -1 when the playlist is absent, and takeUnless turns
                    // that into null so that adapter is skipped. Boolean.compareTo(false) is 1 for
                    // true and 0 for false, so a match at index 3 notifies position 4 when both
                    // flags hold and 3 otherwise.
                    it.items.indexOfFirst { item -> item.id == (product as Playlist).id }
                        .takeUnless { indx -> indx == -1 }
                        ?.run {
                            (it.items as MutableList<Product>)[this] = this@apply
                            // positions are shifted by one while the header row is shown
                            it.notifyItemChanged(
                                plus(
                                    (it.hasFooterAction && it.headerAction != null).compareTo(
                                        false
                                    )
                                )
                            )

                            // Only recyclerTwo is mirrored into presenter.playlists, at the same
                            // index, which relies on that list sharing the adapter's order.
                            if (it == view.binding.recyclerTwo.adapter) {
                                view.presenter.playlists[this] = this@apply
                            }
                        }
                }
            }

            // Sets up the my-downloads sheet for any supported product kind.
            6 -> (value as BottomSheetProductPicker).run {
                val product = target as Product

                // Release and Album both map to ALBUM. Any other product class throws
                // IllegalArgumentException before the sheet's product or callbacks are assigned.
                itemType = when (product) {
                    is Track -> ItemType.SONG
                    is Release, is Album -> ItemType.ALBUM
                    is Station -> ItemType.MIX
                    is Playlist -> ItemType.PLAYLIST
                    is Podcast -> ItemType.PODCAST
                    is Audiobook -> ItemType.AUDIOBOOK
                    else -> throw IllegalArgumentException("This product: ${product.javaClass.name} type is not supported")
                }
                this.product = product
                canDownloadToCloud = true
                val activity = extra as MyDownloadsActivity
                // downloadTypeOf is evaluated only when onReady runs, and it uses the same product
                // captured here.
                onReady =
                    { activity.presenter.loadProducts(product.id, downloadTypeOf(product), false) }
            }

            // Builds the family-profile deletion confirmation. Only the positive button acts,
            // deleting by the FenriRix id held in extra.
            7 -> (value as AlertDialog.Builder).apply {
                setMessage(R.string.delete_family_profile_disclaimer_warning)
                target as FenriRixView
                extra as FenriRix
                setPositiveBtn(R.string.delete_family_profile_button) {
                    target.deleteFenriRix(extra.id)
                }
                setNeutralBtn(R.string.NO, null)
            }

            // Cases 8 and 9 differ only in the screen type held in extra and in the title string.
            // Both store the URL after passing it through appendClientId.
            8 -> (value as Intent).apply {
                target as String
                val targetUrl = target.appendClientId()
                extra as ProfileView
                putExtras("url_key" to targetUrl, "title_key" to extra.context.getString(R.string.wizard_terms_condition_header))
            }

            9 -> (value as Intent).apply {
                target as String
                val targetUrl = target.appendClientId()
                extra as AcceptTermsActivity
                putExtras("url_key" to targetUrl, "title_key" to extra.getString(R.string.privacy_btn))
            }

            // Forwards the integer argument together with extra to setAdBannerKeyword on the
            // screen held in target.
            10 -> (value as Int).let {
                (extra as ud.f_2).run {
                    (target as com.galraro.presentation.videoplayer.view.AdBannerKeywordScreen).setAdBannerKeyword(it, this)
                }
            }

            // Requests an offline sync of the product in target through the player view's sync
            // service, and binds that service first when needed.
            11 -> {
                (extra as PlayerPresenter).run {
                    val productType = this@MultiActionLambda.target as Product

                    // Any product that is not a Playlist, including non-album kinds, is queued as
                    // ALBUM.
                    val type = when (productType) {
                        is Album -> ProductType.ALBUM
                        is Playlist -> ProductType.PLAYLIST
                        else -> ProductType.ALBUM
                    }

                    // The message is shown before queueing, so the user sees it even while the
                    // service binding is still pending.
                    showUserMessage(R.string.sync_request_message, view.context, 0)

                    // Without a bound service, queueing is deferred to onServicesBound after
                    // binding. With a bound service, the request is queued immediately.
                    view.syncService.let {
                        if (it == null) {
                            // The connection is stored on the view first because bindService
                            // receives it from that property through the non-null assertion.
                            view.serviceConnection =
                                object : ServiceConnection<SyncServiceImpl> {
                                    override fun onServicesBound(service: SyncServiceImpl) {
                                        service.queue(productType.id, type)
                                    }
                                }
                            view.context.bindService(SyncServiceImpl::class, view.serviceConnection!!)
                        } else {
                            it.queue(productType.id, type)
                        }
                    }
                }
            }

            // Delegates entirely to the companion handler, passing the art key, the view and the
            // bitmap.
            12 -> (value as Bitmap).run {
                CollapsedPlayerContentView.onAlbumArtReady(
                    target as String,
                    extra as CollapsedPlayerContentView,
                    this
                )
            }


            // Ignores a bitmap whose key no longer equals currentArt, so a late image for art that
            // has since changed is never shown.
            13 -> (value as Bitmap).run {
                extra as ExpandedPlayerContentView
                val target = target as String
                if (target == extra.currentArt) {
                    val binding = extra.binding
                    // A transparent placeholder stands in when no image is set yet, so the
                    // transition always has two layers to fade between.
                    val oldDrawable =
                        binding.albumArt.drawable ?: ColorDrawable(TRANSPARENT)

                    val transitionDrawable = TransitionDrawable(
                        arrayOf(oldDrawable, BitmapDrawable(extra.resources, this))
                    ).apply {
                        isCrossFadeEnabled = true
                    }
                    extra.binding.albumArt.setImageDrawable(transitionDrawable)
                    // Cross-fades from the old image to the new one over 500 ms.
                    transitionDrawable.startTransition(500)
                    // displayedArt is set only on this matching path, so it always names art that
                    // actually began showing.
                    extra.displayedArt = target
                }
            }

            // The extra is stored under the action string itself, "action_next".
            14 -> (value as Intent).apply {
                action = "action_next"
                (target as ExpandedPlayerContentView).binding
                    .albumArtCarousel.currentItem.rem((extra as AlbumArtAdapter).products.size).let {
                        putExtra(action, it)
                    }
            }

            // Ignores the invocation argument and copies the user's id into the analytics tracker
            // as lastUserId.
            15 -> {
                (target as SessionManager2).analyticsTracker.lastUserId =
                    (extra as User).userId
            }

            // Configures the playlist sheet from the screen's collection flag and routes
            // collection actions back to that screen.
            16 -> (value as BottomSheetProductPicker).run {
                val product = target as Playlist
                val activity = extra as PlaylistActivity

                itemType = ItemType.PLAYLIST
                this.product = product
                // isInCollection is a nullable Boolean: true and false map directly, and null
                // yields PENDING_UPDATE.
                when (activity.isInCollection) {
                    true -> CollectionState.IN_COLLECTION
                    false -> CollectionState.NOT_IN_COLLECTION
                    else -> CollectionState.PENDING_UPDATE
                }.let { setCollectionState(it) }
                onCollectionAction = { type -> activity.playlistActionClicked(type) }
            }

            // Cases 17 and 18 are identical apart from the type of extra. Both mark ownership by
            // comparing creatorId with the user id and set tier locking from the current user.
            17 -> (value as Playlist).run {
                val currentUserId = (target as User).userId
                isOwner = creatorId == currentUserId
                val userRepo = extra as ContentBinding

                // A missing current user passes a null tier. A repository that is not
                // UserRepositoryImpl throws ClassCastException.
                initIsTierLocked((userRepo.userRepository as UserRepositoryImpl).currentUser?.contentTier)
            }

            18 -> (value as Playlist).run {
                val currentUserId = (target as User).userId
                isOwner = creatorId == currentUserId
                val userRepo = extra as ProductOrderMapper

                initIsTierLocked((userRepo.userRepository as UserRepositoryImpl).currentUser?.contentTier)
            }

            // Follows the same collection-state mapping as the playlist sheet, with null
            // inCollection meaning PENDING_UPDATE.
            19 -> (value as BottomSheetProductPicker).run {
                val product = target as Podcast
                val activity = extra as PodcastActivity
                itemType = ItemType.PODCAST
                this.product = product
                this.setCollectionState(
                    when (activity.inCollection) {
                        true -> CollectionState.IN_COLLECTION
                        false -> CollectionState.NOT_IN_COLLECTION
                        else -> CollectionState.PENDING_UPDATE
                    }
                )
                onCollectionAction = { type -> activity.podcastActionClicked(type) }
            }

            // Disables selection exactly when the adapter's config does not enable it. The item
            // factory and click handler are bound to the invoke methods of the two function
            // objects.
            20 -> (value as ProductListBaseAdapter).apply {
                selectionDisabled = !config.selectionEnabled
                itemFactory = (target as (Any?) -> Unit)::invoke
                onItemClick = (extra as (Any?) -> Unit)::invoke
            }

            // Re-registers every stored alarm, scheduling the switched-on ones and cancelling the
            // rest.
            21 -> {
                (value as List<Alarm>).forEach {
                    target as BootCompleteReceiver

                    val alarmId = it.id

                    // Both calendars start at nearly the same instant, and calendarSystem serves
                    // as "now" for the comparison below.
                    val calendarAlarm = Calendar.getInstance()
                    val calendarSystem = Calendar.getInstance()
                    val context = extra as Context

                    // The alarm id is the request code for the broadcast, so each alarm has its
                    // own pending intent. FLAG_UPDATE_CURRENT refreshes its extras on
                    // re-registration, and cancel matches the same one.
                    Intent(context, AlarmReceiver::class.java).apply {
                        putExtras(
                            "alarm_id" to it.id,
                            "alarm_time_millis" to it.ringTime.time,
                            "song_file" to it.sampleFile
                        )
                    }.let { intent ->

                        context.getBroadcast(
                            alarmId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }.let { pendingIntent ->
                        if (it.isSwitchedOn) {
                            // Moves the alarm calendar to today's ring time. Seconds are zeroed,
                            // but milliseconds keep whatever value the calendar was created with.
                            calendarAlarm.set(Calendar.HOUR_OF_DAY, it.timeHours)
                            calendarAlarm.set(Calendar.MINUTE, it.timeMinutes)
                            calendarAlarm.set(Calendar.SECOND, 0)

                            // ring tomorrow when today's time has already passed
                            if (calendarAlarm.timeInMillis - calendarSystem.timeInMillis < 0) {
                                // For example, at 22:30 an alarm set for 07:15 gives a negative
                                // difference and moves to 07:15 tomorrow, while an alarm for 23:00
                                // stays today.
                                calendarAlarm.add(Calendar.DAY_OF_MONTH, 1)
                            }

                            app.helpers.SystemServices.alarmManager(context).setAlarm(
                                alarmTimeInMillis = calendarAlarm.timeInMillis,
                                pendingIntent = pendingIntent,
                            )
                        } else {
                            // A switched-off alarm's pending intent is cancelled, so an alarm
                            // previously registered under that id no longer fires.
                            app.helpers.SystemServices.alarmManager(context).cancel(pendingIntent)
                        }
                    }
                }
            }

            // Stores the Uri itself under url_key, with no appendClientId step, and uses the
            // privacy string as the title.
            22 -> (value as Intent).apply {
                val targetUrl = target as Uri
                extra as ArtistNavigation
                putExtras("url_key" to targetUrl, "title_key" to extra.context.getString(R.string.privacy_btn))
            }

            // Builds the alarm removal dialog, where the positive button asks the presenter to
            // delete the alarm held in extra.
            23 -> (value as AlertDialog.Builder).apply {
                setTitle(R.string.remove_alarm_dialog_title)
                target as AlarmActivity
                extra as Alarm
                setPositiveBtn(R.string.yes) { target.presenter.deleteAlarm(extra) }
                setNeutralBtn(R.string.no, null)
            }

            // Adds the bitmap under the album-art key and republishes the metadata, so any fields
            // already in the builder are sent again along with the art.
            24 -> (value as Bitmap).run {
                (target as MediaMetadataCompat.Builder).putBitmap(METADATA_KEY_ALBUM_ART, this)
                (extra as MusicPlayerServiceImpl).mediaSession.setMetadata(target.build())
            }

            // The context argument is only the run receiver. The playback state held in extra is
            // applied to the service's media session unchanged.
            25 -> (value as Context).run {
                (target as MusicPlayerServiceImpl).mediaSession.setPlaybackState(extra as PlaybackStateCompat)
            }

            // Uses inCollectionState with the same true, false and null mapping as the other
            // collection sheets.
            26 -> (value as BottomSheetProductPicker).run {
                val product = target as Album
                val activity = extra as AlbumActivity
                itemType = ItemType.ALBUM
                this.product = product
                this.setCollectionState(
                    when (activity.inCollectionState) {
                        true -> CollectionState.IN_COLLECTION
                        false -> CollectionState.NOT_IN_COLLECTION
                        else -> CollectionState.PENDING_UPDATE
                    }
                )
                onCollectionAction = { actionType -> activity.favoriteActionClicked(actionType) }
            }

            // Shows a single album track. Once the sheet's action completes, onReady refreshes the
            // album's track list.
            27 -> (value as BottomSheetProductPicker).run {
                itemType = ItemType.ALBUM_SONG
                val track = target as Track
                product = track
                val activity = extra as AlbumActivity
                onReady =
                    { activity.presenter.refreshTracks() }
            }

            // Profile sheets follow the same collection-state mapping, with null meaning
            // PENDING_UPDATE.
            28 -> (value as BottomSheetProductPicker).run {
                val product = target as Profile
                val activity = extra as ProfileActivity

                itemType = ItemType.PROFILE
                this.product = product
                when (activity.isInCollection) {
                    true -> CollectionState.IN_COLLECTION
                    false -> CollectionState.NOT_IN_COLLECTION
                    else -> CollectionState.PENDING_UPDATE
                }.let { setCollectionState(it) }
                onCollectionAction = { type -> activity.profileActionClicked(type) }
            }

            else -> {
                // The argument pairs a prefetched asset with a flag, and nothing happens when the
                // flag is false.
                val addPrefetchRequest = (value as Pair<MediaAsset, Boolean>)
                val asset = addPrefetchRequest.first

                if (addPrefetchRequest.second) {
                    (target as PlaybackController).run {
                        // Wraps the track product from extra as the controller's new current queue
                        // asset.
                        val queueAsset = TrackProductQueueAsset(extra as TrackProduct)
                        // The queue asset is assigned before its fields are copied, so the later
                        // fields are written through currentAsset.
                        currentAsset = queueAsset
                        queueAsset.location = asset.location
                        currentAsset!!.cachePath = asset.cachePath
                        currentAsset!!.sessionId = asset.sessionId
                        currentAsset!!.streamLocationTimestamp =
                            asset.streamLocationTimestamp

                        // Resets the recorded start-request time to zero before the new asset is
                        // enqueued.
                        playbackStartRequestWallTimeMs = 0L
                        player.enqueueMedia(currentAsset!!)
                    }
                }
            }
        }
    }

    /**
     * The offline library's type for a product of the my-downloads shelves (kind 6): the sheet's
     * onReady runs once it has removed the product's download, and the screen then takes the
     * product off its shelf (MyDownloadsPresenter.loadProducts with fromOffline false), as the
     * player's song sheet does there.
     */
    private fun downloadTypeOf(product: Product): ProductType = when (product) {
        is Track -> ProductType.SONGS
        is Release, is Album -> ProductType.ALBUM
        is Station -> ProductType.STATION
        is Playlist -> ProductType.PLAYLIST
        is Podcast -> ProductType.PODCAST
        is Audiobook -> ProductType.AUDIOBOOK
        else -> throw IllegalArgumentException("This product: ${product.javaClass.name} type is not supported")
    }
}
