/*
 * Runs one of twenty behaviours picked by an integer selector, so one function class can stand in
 * for many small callbacks. These cover stakkar playback, setup of product-picker bottom sheets,
 * search dialogs and intent extras, playlist filtering, share messages, station sync, liked-track
 * removal, video session state and follow-up after subscription verification. Each instance fixes
 * the selector and two context values when it is built, and each call supplies the remaining
 * argument. The chosen branch casts all three to the types it expects and returns Unit.
 */
package app.dranera

import com.galraro.R
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.playlist.model.PlaylistTrack
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.profile.model.Profile
import com.galraro.data.realm.model.ProductType
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.SearchCategory
import com.galraro.data.station.model.LikedTrack
import com.galraro.data.station.model.Stakkar
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.User
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.presentation.search.view.SearchCategoryActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.galraro.presentation.subscription.view.SubscribeTermsActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import app.ui.callbacks2.UiUpdateAction
import app.galsalin.AppConfig
import app.artist.ArtistOverviewView
import app.audiobook2.AudiobookEventHandler
import app.bottomsheet.AddProductSearchView
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.StoryShareDialog
import app.login.facebook.DismissAction
import app.helpers.applySchedulers
import app.helpers.bindService
import app.helpers.configured
import app.helpers.openShare
import app.helpers.putExtras
import app.helpers.showToast
import app.helpers.subscribeBy
import app.helpers.urlEncode
import app.launcher.AppLog
import app.likes.presenter.LikedTracksCallback
import app.likes.presenter.PlayerPresenter
import app.likes.ui.LikedTracksView
import app.likes.ui.StationActionHandler
import app.likes.ui.StationDeferredAction
import app.model.CollectionState
import app.model.ItemType
import app.myprofile.ui.ClickHandler
import app.presentation.intents.IntentConfigurator as PlayerServiceAction
import app.player.callbacks.SyncServiceConnection
import app.playlist.picker.PlaylistPresenter
import app.search.ui.SearchActivityCallback
import app.search.ui.SearchActivityCancel
import app.search.ui.SearchCategoryInitializer
import app.search.ui.SearchClickHandler
import app.search.ui.SearchMultiChoiceListener
import app.secureprefs.EncryptedPreferences
import app.share.PruneCallback
import app.subscription.flow.SubscriptionPresenter
import app.sync2.ResultMapper
import app.sync2.TrackShareTracker
import ads.DialogHolder
import ads.LoadingDialog
import androidx.appcompat.app.AlertDialog.Builder
import java.util.Locale
import kotlin.reflect.KClass

/**
 * selector chooses the branch. self and extra are context captured at construction and cast
 * differently in each branch. A value of the wrong type for the chosen branch throws
 * ClassCastException at its cast.
 */
class DispatchingCallback(
    val selector: Int,
    val self: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * arg is the per-call value, such as a Boolean, a bottom sheet, a dialog builder, an Intent, a
     * list of tracks, a String or a liked track, depending on selector.
     */
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                // arg tells whether the stakkar may stream; the stakkar itself comes from extra.
                val canStream = arg as Boolean
                val nav = self as StakkarPlayer
                val stakkar = extra as Stakkar
                // The stakkar is stored and bound before the branch, so the player view reflects
                // it whether playback starts or stops.
                nav.stakkar = stakkar
                nav.bindStakkar(stakkar)
                if (canStream) {
                    nav.stakkarActive = true
                    val bundle = Bundle()
                    bundle.putString("id", stakkar.id.toString())
                    // Logs a "stakkar_view" event whose only parameter is the stakkar id as a
                    // string.
                    nav.tracker.eventLogger.log(bundle, "stakkar_view")
                    // mediaAsset is cast to StakkarAsset here, so it must already hold one when
                    // streaming is allowed.
                    nav.player.playMedia(nav.mediaAsset as StakkarAsset)
                } else {
                    nav.stakkarActive = false
                    nav.player.stop()
                }
                return Unit
            }

            // Runs after a track loads. It either resumes the active stakkar or continues normal
            // playback from the saved position.
            1 -> {
                AppLog.info("Dranera --> MSG: load track success")
                val nav = self as StakkarPlayer
                if (nav.stakkarActive) {
                    nav.resumeStakkar()
                } else {
                    // Seeks to the position saved before the load, then starts playback.
                    nav.player.seekTo(nav.pendingPosition)
                    nav.player.playWhenReady = true
                }
                // Clears the saved position so a later load does not seek back to it.
                nav.pendingPosition = 0L
                // extra is an optional completion callback; null means nothing else runs.
                val onSuccess = extra as (() -> Any?)?
                onSuccess?.invoke()
                return Unit
            }

            2 -> {
                val sheet = arg as BottomSheetProductPicker
                sheet.itemType = ItemType.ARTIST_SONG
                val track = self as Track
                sheet.product = track
                // The sheet's ready action gets the artist overview view and this track.
                sheet.onReady = UiUpdateAction(24, extra as ArtistOverviewView, track)
                return Unit
            }

            3 -> {
                val sheet = arg as BottomSheetProductPicker
                // Artist sheets are set up entirely by the shared helper on ArtistOverviewView.
                ArtistOverviewView.setupProductPicker(self as Artist, extra as ArtistOverviewView, sheet)
                return Unit
            }

            4 -> {
                val sheet = arg as BottomSheetProductPicker
                sheet.itemType = ItemType.AUDIOBOOK
                sheet.product = self as Audiobook
                val activity = extra as AudiobookActivity
                // inCollection is a nullable Boolean: true and false map to the two settled
                // states, and null maps to PENDING_UPDATE.
                sheet.collectionStatus = when (activity.inCollection) {
                    true -> CollectionState.IN_COLLECTION
                    false -> CollectionState.NOT_IN_COLLECTION
                    else -> CollectionState.PENDING_UPDATE
                }
                sheet.onConfigure = AudiobookEventHandler(activity, 1)
                return Unit
            }

            5 -> {
                val sheet = arg as BottomSheetProductPicker
                sheet.itemType = ItemType.AUDIOBOOK_CHAPTER
                val chapter = self as AudiobookChapter
                val audiobook = extra as Audiobook
                // Copies the parent audiobook's title and image onto the chapter, which is changed
                // in place before it becomes the sheet's product.
                chapter.audiobookTitle = audiobook.title
                chapter.audiobookThumbnail = audiobook.image
                sheet.product = chapter
                return Unit
            }

            6 -> {
                val dialogBuilder = arg as Builder
                dialogBuilder.setTitle(R.string.genres_placeholder)
                val activity = self as AdvancedSongSearchActivity
                // If the label still shows the string resource it is compared with here, nothing
                // is preselected. Otherwise the label is split on ", ", so "Rock, Jazz" gives
                // ["Rock", "Jazz"].
                val existing: List<String> =
                    if (activity.binding.selectedItemsText.text == activity.getString(2131951864)) emptyList()
                    else activity.binding.selectedItemsText.text.split(", ")
                // Pairs each genre in extra with whether it is already selected. For choices
                // ["Pop", "Rock"] and existing ["Rock", "Jazz"] this gives [(Pop, false), (Rock,
                // true)], so checked becomes [false, true].
                val choices = (extra as List<String>).map { it to (it in existing) }.toMutableList()
                val allNames = choices.map { it.first }
                val names = allNames.toTypedArray()
                val checked: BooleanArray = choices.map { it.second }.toBooleanArray()
                // The checkbox listener and the positive-button handler get the same mutable
                // choices list.
                val clickListener = SearchMultiChoiceListener(choices)
                dialogBuilder.setMultiChoiceItems(names, checked, clickListener)
                // Cancel passes a null listener, so it only closes the dialog.
                dialogBuilder.setNegativeButton(R.string.cancel, null)
                dialogBuilder.setPositiveButton(
                    2131951972,
                    ClickHandler(2, choices, activity)
                )
                return Unit
            }

            7 -> {
                val sheet = arg as BottomSheetProductPicker
                // Playlist search results give the sheet only their id, not a product object.
                sheet.itemType = ItemType.PLAYLIST
                sheet.id = (self as PlaylistSearchResult).id
                val activity = extra as SearchActivity
                sheet.onCancel = SearchActivityCancel(activity, 0)
                sheet.onSelect = SearchActivityCallback(activity, 2)
                return Unit
            }

            8 -> {
                // Adds the search text and the category's enum name to the Intent, as extras for
                // another screen to read.
                val intent = arg as Intent
                intent.putExtras(
                    "search_query" to self as String,
                    "search_category" to (extra as SearchCategory).name,
                )
                return Unit
            }

            9 -> {
                val sheet = arg as BottomSheetProductPicker
                sheet.itemType = ItemType.PLAYLIST
                sheet.id = (self as PlaylistSearchResult).id
                // Same sheet setup as selector 7, with cancel and select handlers bound to the
                // category screen.
                val activity = extra as SearchCategoryActivity
                sheet.onCancel = SearchCategoryInitializer(activity, 0)
                sheet.onSelect = SearchClickHandler(activity, 2) as (Any?) -> Any?
                return Unit
            }

            10 -> {
                val fetched = arg as List<Track>
                val presenter = self as PlaylistPresenter
                // The fetched tracks are appended to the presenter's existing list, so matching
                // below uses both old and new tracks.
                presenter.tracks.addAll(fetched)
                val candidates = extra as ArrayList<PlaylistTrack>
                val matched = ArrayList<PlaylistTrack>()
                for (candidate in candidates) {
                    // A playlist entry is kept when its trackId matches any loaded track id. The
                    // id list is rebuilt for each candidate. With track ids [a, b] and candidate
                    // trackIds [b, c], only the b entry is kept.
                    if (presenter.tracks.map { it.id }.contains(candidate.trackId)) matched.add(candidate)
                }
                val ids = matched.map { it.id }
                val trackIds = matched.map { it.trackId }
                // Passes two parallel lists from the matched entries, their own ids and their
                // track ids, in the same order.
                presenter.applyFilter(ids, trackIds)
                return Unit
            }

            11 -> {
                // arg is the text passed to openShare together with the composed message.
                val product = arg as String
                val holder = self as PruneCallback
                // The share is reported only when the holder's config allows user tracking.
                if (holder.config.userTracking)
                    (holder.shareTracker as TrackShareTracker).reportTrackShare()
                val sheet = holder.router as StoryShareDialog
                val product1 = extra as Product
                // Closes and clears the shared loading dialog before the message is built. An
                // unsupported product type therefore still loses that dialog before the exception
                // below.
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                // Picks a message resource by product type and fills in the display name, name or
                // title. Album and Release share a resource.
                val message = when (product1) {
                    is Album -> sheet.context.getString(
                        2131952996,
                        product1.getDisplayName(sheet.context)
                    )
                    is Release -> sheet.context.getString(
                        2131952996,
                        product1.getDisplayName(sheet.context)
                    )
                    is Station -> sheet.context.getString(2131953003, product1.name)
                    is Artist -> sheet.context.getString(
                        2131952997,
                        product1.getDisplayName(sheet.context)
                    )
                    is Playlist -> sheet.context.getString(2131953000, product1.name)
                    is Track -> {
                        // Video tracks and audio tracks use different message resources.
                        if (product1.isVideo) sheet.context.getString(
                            2131953005,
                            product1.getDisplayName(sheet.context)
                        ) else sheet.context.getString(
                            2131953004,
                            product1.getDisplayName(sheet.context)
                        )
                    }
                    is Profile -> sheet.context.getString(2131953002, product1.name)
                    is Podcast -> sheet.context.getString(2131953001, product1.title)
                    is Audiobook -> sheet.context.getString(2131952998, product1.title)
                    else -> throw IllegalStateException("This product type does not support this api")
                }
                // The sheet's context opens the share with the message, and the sheet is dismissed
                // afterwards.
                sheet.context.openShare(message, product)
                sheet.dismiss()
                return Unit
            }

            12 -> {
                val view = (self as PlayerPresenter).view
                val id = (extra as Station).id
                // The download-started toast is shown before sync begins, including when the
                // service still has to be bound.
                view.context.showToast(R.string.station_download_started, 0)
                val syncService = view.syncService
                // With no sync service yet, a connection carrying the station id is stored on the
                // view and the service is bound. Otherwise sync starts at once for the station.
                if (syncService == null) {
                    view.serviceConnection = SyncServiceConnection(view, id, 5)
                    view.context.bindService(SyncServiceImpl::class, view.serviceConnection!!)
                } else {
                    syncService.startSync(id, ProductType.STATION)
                }
                return Unit
            }

            13 -> {
                val view = self as AddProductSearchView
                val presenter = view.presenter
                // Trims and lowercases with the default locale, so "  Rock " becomes "rock".
                val query = (extra as String).trim().lowercase(Locale.getDefault())
                presenter.search(query)
                return Unit
            }

            14 -> {
                val sheet = arg as BottomSheetProductPicker
                // Stations open the picker as the MIX item type.
                sheet.itemType = ItemType.MIX
                sheet.product = self as Station
                val activity = extra as StationActivity
                // Same three-way mapping of a nullable inCollection as for audiobooks.
                sheet.collectionStatus = when (activity.inCollection) {
                    true -> CollectionState.IN_COLLECTION
                    false -> CollectionState.NOT_IN_COLLECTION
                    else -> CollectionState.PENDING_UPDATE
                }
                sheet.onConfigure = StationActionHandler(activity, 2)
                sheet.onReady = StationDeferredAction(activity, 0)
                return Unit
            }

            15 -> {
                val item = arg as LikedTrack
                val track = item.track
                // A liked entry with no track is ignored.
                if (track != null) {
                    val likedTracksView = self as LikedTracksView
                    // If the track's id equals pendingIndex, the only action is a command sent to
                    // the music player service, with no vote change.
                    if (track.id == likedTracksView.pendingIndex) {
                        (extra as Context).configured(MusicPlayerServiceImpl::class, PlayerServiceAction(27))
                    } else {
                        val presenter = likedTracksView.presenter
                        // While an earlier request is still pending, the user only gets a toast.
                        if (presenter.pendingRequest != null) {
                            presenter.view.context.showToast(R.string.request_in_progress, 0)
                        } else {
                            // station and item.track are forced non-null. track was checked above,
                            // and station must already be set on the presenter.
                            val station = presenter.station!!
                            val likedTrack = item.track!!
                            // Only one liked-track request may run at a time
                            val request = presenter.repository.deleteVote(station.id, likedTrack.id)
                                .map(ResultMapper.STATION_VOTE)
                                .applySchedulers()
                            // The request is stored as pending before subscribing, and the
                            // subscription is kept on the presenter. LikedTracksCallback variants
                            // 0 and 1 handle the two outcomes.
                            presenter.pendingRequest = request
                            presenter.subscription = request.subscribeBy(
                                LikedTracksCallback(presenter, 0),
                                LikedTracksCallback(presenter, 1)
                            )
                        }
                    }
                }
                return Unit
            }

            16 -> {
                (self as PremiumVideoPlayerServiceImpl).videoMediaSession.setPlaybackState(extra as PlaybackStateCompat)
                return Unit
            }

            17 -> {
                val product = self as StoreProduct
                val presenter = extra as SubscriptionPresenter
                // The verified product id is written to the Crashlytics log.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Verification success: " + product.id)
                presenter.view.updatePrimaryButton()
                val analytics = presenter.analytics
                analytics.trackSubscribe(product.id, product.price)
                if (presenter.config.trackingEnabled && presenter.trialAvailable)
                    // This extra event is sent only when tracking is enabled and a trial is
                    // available.
                    analytics.trackAdjustEvent("q57vp0")
                val router = presenter.router
                // Verification is no longer pending. The loading dialog's dismiss listener is set
                // before it is shown, so dismissal always reaches DismissAction.
                router.awaitingVerification = false
                val dialog: Dialog = LoadingDialog(router, 4)
                dialog.setOnDismissListener(DismissAction(router, 14))
                dialog.show()
                // The commission report below runs only for this offering id, and only when both
                // config flags are on.
                if (presenter.offeringId == "Monthly_ACT79thb") {
                    val productCode = product.id
                    val price: Price? = product.price
                    val config = analytics.config
                    if (config.appsFlyerEnabled && config.commissionTrackingEnabled) {
                        val context = analytics.context
                        // The current user is read from encrypted preferences stored under the
                        // package name plus "_user_preferences".
                        val prefs = EncryptedPreferences(context, context.packageName + "_user_preferences")
                        val userClass: KClass<*> = User::class
                        val user: User? = when (userClass) {
                            String::class -> prefs.getString("current_user") as User?
                            Boolean::class -> prefs.getString("current_user")?.toBoolean() as User?
                            Short::class -> prefs.getString("current_user")?.toShort() as User?
                            Int::class -> prefs.getString("current_user")?.toInt() as User?
                            Long::class -> prefs.getString("current_user")?.toLong() as User?
                            Double::class -> prefs.getString("current_user")?.toDouble() as User?
                            Float::class -> prefs.getString("current_user")?.toFloat() as User?
                            else -> prefs.getString("current_user")?.let {
                                // Because the requested class is User, the stored string is
                                // deserialized as a User. A missing entry gives null, and then
                                // nothing is sent.
                                prefs.serializer.deserialize(User::class.java, it)
                            } as User?
                        }
                        if (user != null) {
                            val params = mutableMapOf<String, Any?>(
                                "userId" to user.userId,
                                "costId" to productCode,
                            )
                            if (price != null) {
                                // amountMicros is in millionths of the currency unit, so 9990000
                                // gives 9.99 as a Double. Without a price, the revenue and
                                // currency keys are left out.
                                params["af_revenue"] = price.amountMicros / 1E06
                                params["af_currency"] = price.currencyCode
                            }
                            // The event always carries userId and costId, plus revenue and
                            // currency when a price exists.
                            analytics.trackEvent(context, "Subscribe_AT_Commissionable", params)
                        }
                    }
                }
                return Unit
            }

            18 -> {
                // Puts the URL-encoded self string and a title from a string resource into the
                // Intent.
                val intent = arg as Intent
                intent.putExtras(
                    "url_key" to (self as String).urlEncode(),
                    "title_key" to (extra as SubscribeActivity).getString(2131953149),
                )
                return Unit
            }

            else -> {
                // Handles every other selector, including negative ones, the same way as 18, but
                // takes the title from the terms screen.
                val intent = arg as Intent
                intent.putExtras(
                    "url_key" to (self as String).urlEncode(),
                    "title_key" to (extra as SubscribeTermsActivity).getString(2131953149),
                )
                return Unit
            }
        }
    }
}
