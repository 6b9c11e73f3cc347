/*
 * Two untyped helpers pick their behavior from an integer kind and cast a shared mutable target to
 * whatever type the active role needs. TrackMapperLibrary answers several callback interfaces from
 * one object. Its bounds methods need target to be a RecyclerView.LayoutManager, and the appear
 * and disappear steps need a RecyclerView. accept reads a TelemetryData, handleRequest uses a
 * BitmapDownloader, and select needs null or a SourceTransition. TrackMapperUnbuilt's apply maps a
 * reactive input to a value or stream, and its accept runs a side effect, with the kind choosing
 * the branch. Calling a method that does not match what target holds fails with
 * ClassCastException.
 */
package otp.presenter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bitmap.DownloadStatus
import app.network3.DownloadedBitmap
import codec.ValueDecoder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.e_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.galraro.data.album.AlbumDataSource
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.fenririx.FenriRixRepository
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.presentation.player.view.PlayerView
import config.ConfigRepository
import app.player.callbacks.BaseControlsLayout
import db.RealmQueries
import download.Downloads
import facade.AddDateFacade
import facade.CampaignFacade
import facade.FacadeFunctions
import facade.LoginFacade
import facade.PairMergeFunction
import facade.ProductFacade
import facade.ProfileFacade
import facade.SearchFacade
import facade.StationFacade
import facade.TrackCacheFacade
import facade.TrackFacade
import helpers.TrackLists
import http.ResponseBody
import json.JsonFormat
import loading.ImageSource
import com.clevertap.android.sdk.Logger
import lookup.RequestFactory
import network.BitmapDownloader
import notification.BitmapResultHelper
import playercontent.HPPlayerContentPresenter
import app.playlist.PlaylistPresenter
import reactive.RxSource
import app.library.queries.ListMergeFunction
import app.library.queries.RealmCache
import recyclerview.BoundsCallback
import recyclerview.ItemHolderInfo
import recyclerview.ItemLayoutParams
import app.dispatch2.SimpleItemAnimator
import recyclerview.ViewHolder
import request.BitmapDownloadRequest
import search.SearchQueries
import telemetry.TelemetryServiceClient
import telemetry.TelemetryServiceProxy
import transition.ImageTransition
import transition.NoOpTransition
import transition.SourceTransition
import transition.TransitionSelector
import util.Lists
import app.videoplayer.PremiumVideoPlayerPresenter
import views.ProgressViews

/**
 * The roles of [TrackMapper] that are library internals (Glide transition factory, JSON decoder,
 * RecyclerView bounds and item animation callbacks, GMS telemetry call, CleverTap bitmap download)
 * and that no app file builds; moved here unchanged and held out of the build (/work/heldout.txt).
 */
private class TrackMapperLibrary : BoundsCallback, RemoteCall<Any, Void>, TransitionSelector, e_2 {
    /**
     * Fixed at construction: 7 from the no-argument constructor and 6 from the decoder one. No
     * method in this class reads it.
     */
    val kind: Int
    /**
     * Every method casts this to its own expected type, so only the role that matches the stored
     * object works. select also fills it lazily.
     */
    var target: Any? = null

    constructor() {
        kind = 7
    }

    constructor(decoder: ValueDecoder, json: JsonFormat) {
        kind = 6
        target = decoder
    }

    /**
     * Measures the child's start edge on the vertical axis, margins included. For example, a
     * decorated top of 120 with a top margin of 8 gives 112.
     */
    override fun childStart(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    /**
     * Completes source with a null result only after the parcel has been handed to service.zad. If
     * any earlier step throws, source is left incomplete here.
     */
    override fun accept(client: Any, source: TaskCompletionSource<Void>) {
        val telemetryClient = client as TelemetryServiceClient
        val service: zaa = telemetryClient.service as TelemetryServiceProxy
        val parcel = service.zaa()
        zac.zac(parcel, target as TelemetryData)
        service.zad(1, parcel)
        source.setResult(null)
    }

    /**
     * Memory-cache loads get no transition. Every other source shares one SourceTransition,
     * created on first use and kept in target.
     */
    override fun select(dataSource: ImageSource): ImageTransition {
        if (dataSource == ImageSource.MEMORY_CACHE) {
            return NoOpTransition.INSTANCE
        }
        if (target == null) {
            target = SourceTransition()
        }
        return target as SourceTransition
    }

    override fun parentStart(): Int {
        return (target as RecyclerView.LayoutManager).paddingTop
    }

    /**
     * The usable end is the height minus the bottom padding. For example, a height of 800 with
     * padding 24 gives 776, so children are measured against the padded area.
     */
    override fun parentEnd(): Int {
        val layoutManager = target as RecyclerView.LayoutManager
        return layoutManager.height - layoutManager.paddingBottom
    }

    override fun childAt(index: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * Mirrors childStart by adding the bottom margin below the decorated bottom.
     */
    override fun childEnd(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    /**
     * Both paths end in BitmapResultHelper.finish with the request's fallback flag and context. A
     * null or blank URL skips the downloader and gets a NO_IMAGE result built with -1L.
     */
    fun handleRequest(request: BitmapDownloadRequest): DownloadedBitmap {
        Logger.v("handling bitmap download request in NotificationBitmapDownloadRequestHandler....")
        val url = request.url
        val fallbackToIcon = request.fallbackToIcon
        val context = request.context
        if (url != null && !url.isBlank()) {
            if (!url.startsWith("http")) {
                request.url = "http://static.wizrocket.com/android/ico//" + url
            }
            return BitmapResultHelper.finish(fallbackToIcon, context, (target as BitmapDownloader).download(request))
        }
        val status = DownloadStatus.NO_IMAGE
        return BitmapResultHelper.finish(fallbackToIcon, context, DownloadedBitmap(null, status, -1L, null))
    }

    /**
     * Holder recycling is turned off before animating. When there is prior info and left or top
     * changed, the item moves; for example, pre (0,100) and post (0,160) call animateMove. An
     * unchanged position, or no prior info, becomes an add.
     */
    fun processAppeared(holder: ViewHolder, preInfo: ItemHolderInfo?, postInfo: ItemHolderInfo) {
        val recyclerView = target as RecyclerView
        holder.setIsRecyclable(false)
        val animator = recyclerView.mItemAnimator as SimpleItemAnimator
        val animated: Boolean
        if (preInfo != null) {
            val oldLeft = preInfo.left
            val newLeft = postInfo.left
            if (oldLeft != newLeft || preInfo.top != postInfo.top) {
                animated = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top)
            } else {
                animator.animateAdd(holder)
                animated = true
            }
        } else {
            animator.animateAdd(holder)
            animated = true
        }
        // An add always counts as pending work, while a move posts the runner only if animateMove
        // returns true.
        if (animated) {
            recyclerView.postAnimationRunner()
        }
    }

    /**
     * The holder leaves the scrap list and is registered as an animating view before the animator
     * sees it. With no postInfo, the view's current left and top stand in as the destination.
     */
    fun processDisappeared(holder: ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo?) {
        val recyclerView = target as RecyclerView
        recyclerView.mRecycler.unscrapView(holder)
        recyclerView.addAnimatingView(holder)
        holder.setIsRecyclable(false)
        val animator = recyclerView.mItemAnimator as SimpleItemAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val itemView = holder.itemView
        val newLeft = if (postInfo == null) itemView.left else postInfo.left
        val newTop = if (postInfo == null) itemView.top else postInfo.top
        val animated: Boolean
        // Removed holders, or holders whose position did not change, animate as a removal even
        // when postInfo is given.
        if (!holder.isRemoved && (oldLeft != newLeft || oldTop != newTop)) {
            // Keeps the view's size at the new spot. For example, a 200×50 view going to (10,300)
            // is laid out at (10,300,210,350) before the move animation starts.
            itemView.layout(newLeft, newTop, itemView.width + newLeft, itemView.height + newTop)
            animated = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop)
        } else {
            animator.animateRemove(holder)
            animated = true
        }
        if (animated) {
            recyclerView.postAnimationRunner()
        }
    }

}

/**
 * The kinds of [TrackMapper] that no app file builds (each constructor call names 9, 13, 22 or 29),
 * moved here unchanged and held out of the build with this file.
 */
private class TrackMapperUnbuilt(val kind: Int, var target: Any?) {
    /**
     * Each branch casts input and target to the types its kind expects. Kinds with no branch
     * return Unit.
     */
    fun apply(input: Any): Any {
        return when (kind) {
            4 -> {
                val body = input as ResponseBody
                val raw = body.string()
                // The value arrives wrapped in quotes.
                val url = raw.substring(1, raw.length - 1)
                (target as ConfigRepository).store.put("thumbor_url", url)
                // Returns the unquoted value after storing it under "thumbor_url". A body shorter
                // than two characters makes substring throw.
                url
            }
            // Kinds 14 and 16 ignore input and hand back target itself.
            14 -> target as Artist
            15 -> {
                val key = input as String
                (target as RequestFactory).invoke(key) as RxSource<*>
            }
            16 -> target as Podcast
            19 -> {
                val user = input as User
                val familyProfiles = (target as ProfileFacade).familyProfiles
                val userId = user.userId
                (familyProfiles as FenriRixRepository).getProfiles(userId)
            }
            // Ignores input and turns the stored Throwable into an error stream.
            20 -> RxSource.error(target as Throwable)
            21 -> {
                val results = input as List<*>
                // Each emitted search list is merged with the incoming results through
                // ListMergeFunction(8, results).
                SearchQueries.load((target as SearchFacade).database, false, 3).map(ListMergeFunction(8, results))
            }
            24 -> {
                val audiobook = input as Audiobook
                // Throws if target is null. The same chapter object receives the audiobook's title
                // and image on every call and is returned.
                val chapter = (target as AudiobookChapter?)!!
                chapter.audiobookTitle = audiobook.title
                chapter.audiobookThumbnail = audiobook.image
                chapter
            }
            // Ignores input and queries songs-type products from the facade's database using the
            // current time.
            25 -> RealmQueries.queryProducts(
                (target as ProductFacade).database,
                -22,
                ProductType.SONGS.value,
                System.currentTimeMillis()
            )
            27 -> {
                val stationList = input as List<*>
                // Stations are mapped and then merged with the incoming list. That list is also
                // handed to KeptValueFallbacks together with the stream.
                val stations = RealmQueries.queryStations((target as StationFacade).database)
                    .map(FacadeFunctions.STATION_MAPPER)
                    .map(ListMergeFunction(11, stationList))
                val fallback = app.reactive.KeptValueFallbacks(stationList, 10)
                ad.e_2(stations, fallback, null, 1)
            }
            else -> Unit
        }
    }

    /**
     * Any kind without its own branch reaches the campaign branch, so target must be a
     * CampaignFacade there or the cast fails.
     */
    fun accept(input: Any) {
        when (kind) {
            0 -> (target as MobileVerifyPresenter).view.showLoading()
            5 -> (target as PremiumVideoPlayerPresenter).view.showProgress()
            8 -> (target as HPPlayerContentPresenter).view.showProgress()
            11 -> ProgressViews.show((target as PlaylistPresenter).view, false)
            // input must be an Int, and it is stored as its decimal string.
            17 -> (target as ProfileRepository).store.put("main_profile_id", (input as Int).toString())
            23 -> {
                val facade = target as LoginFacade
                // The user repository refreshes only when the settings flag asks for it.
                if (facade.settings.shouldRefresh) {
                    (facade.userRepository as UserRepository).refresh()
                }
            }
            // Expects a Pair of a track list and the list's source. Every collected track id is
            // queued first, then every distinct image URL, and only then does downloading start.
            26 -> {
                val pair = input as Pair<*, *>
                val tracks = pair.first as List<Track>
                val trackIds = ArrayList<Any?>(tracks.size)
                for (track in tracks) {
                    TrackLists.addTrackId(track, trackIds)
                }
                val facade = target as TrackCacheFacade
                for (id in trackIds) {
                    Downloads.enqueueTrack(facade.cache, (id as Number).toInt(), false, false, 6)
                }
                val imageUrls = tracks.map { it.image }.toMutableList()
                val source = pair.second
                val covers: List<String> = when (source) {
                    is Playlist -> source.coverImage.map { it.value ?: "" }
                    is Album -> Lists.of(source.primaryRelease.image)
                    else -> emptyList()
                }
                imageUrls.addAll(covers.filter { !it.isBlank() })
                // Duplicates are queued once. For example, two tracks sharing an image plus an
                // album cover with that same URL give a single enqueueImage call.
                for (url in imageUrls.distinct()) {
                    facade.cache.enqueueImage(url)
                }
                Downloads.start(facade.cache)
            }
            else -> ((target as CampaignFacade).userRepository as UserRepository).store.remove("campaign_key")
        }
    }
}
