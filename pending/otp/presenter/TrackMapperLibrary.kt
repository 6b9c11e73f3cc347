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
    val kind: Int
    var target: Any? = null

    /**
     * Starts with a null target, which select() fills on first use.
     */
    constructor() {
        kind = 7
    }

    /**
     * Only the decoder is kept; json is not stored.
     */
    constructor(decoder: ValueDecoder, json: JsonFormat) {
        kind = 6
        target = decoder
    }

    override fun childStart(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        // The top margin counts as part of the child's extent. Example: decorated top 40 with a
        // top margin of 8 gives 32.
        return (target as RecyclerView.LayoutManager).getDecoratedTop(view) - layoutParams.topMargin
    }

    override fun accept(client: Any, source: TaskCompletionSource<Void>) {
        val telemetryClient = client as TelemetryServiceClient
        val service: zaa = telemetryClient.service as TelemetryServiceProxy
        val parcel = service.zaa()
        // Writes the held TelemetryData into the parcel before it is sent, so target must be a
        // TelemetryData here.
        zac.zac(parcel, target as TelemetryData)
        service.zad(1, parcel)
        // Completes the task with a null result only after zad has returned; an exception from zad
        // leaves the task incomplete.
        source.setResult(null)
    }

    override fun select(dataSource: ImageSource): ImageTransition {
        // Memory-cache hits get no transition. Other sources share one SourceTransition, created
        // on first use.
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

    override fun parentEnd(): Int {
        val layoutManager = target as RecyclerView.LayoutManager
        // Example: height 800 with bottom padding 16 gives 784.
        return layoutManager.height - layoutManager.paddingBottom
    }

    override fun childAt(index: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(index)
    }

    override fun childEnd(view: View): Int {
        val layoutParams = view.layoutParams as ItemLayoutParams
        // Mirrors childStart: the bottom margin is added to the decorated bottom.
        return (target as RecyclerView.LayoutManager).getDecoratedBottom(view) + layoutParams.bottomMargin
    }

    fun handleRequest(request: BitmapDownloadRequest): DownloadedBitmap {
        Logger.v("handling bitmap download request in NotificationBitmapDownloadRequestHandler....")
        val url = request.url
        val fallbackToIcon = request.fallbackToIcon
        val context = request.context
        // A null or blank url skips the download. A NO_IMAGE result still passes through finish
        // with the same fallbackToIcon.
        if (url != null && !url.isBlank()) {
            // Also matches https. Other values are prefixed in the request itself before the
            // downloader sees it.
            if (!url.startsWith("http")) {
                request.url = "http://static.wizrocket.com/android/ico//" + url
            }
            return BitmapResultHelper.finish(fallbackToIcon, context, (target as BitmapDownloader).download(request))
        }
        val status = DownloadStatus.NO_IMAGE
        return BitmapResultHelper.finish(fallbackToIcon, context, DownloadedBitmap(null, status, -1L, null))
    }

    fun processAppeared(holder: ViewHolder, preInfo: ItemHolderInfo?, postInfo: ItemHolderInfo) {
        val recyclerView = target as RecyclerView
        // Keeps the holder from being recycled while it animates.
        holder.setIsRecyclable(false)
        val animator = recyclerView.mItemAnimator as SimpleItemAnimator
        val animated: Boolean
        if (preInfo != null) {
            val oldLeft = preInfo.left
            val newLeft = postInfo.left
            // A move is animated only when the position changed; otherwise the item is animated as
            // an add.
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
        // The runner is posted only when the animator asks for it. Adds always ask.
        if (animated) {
            recyclerView.postAnimationRunner()
        }
    }

    fun processDisappeared(holder: ViewHolder, preInfo: ItemHolderInfo, postInfo: ItemHolderInfo?) {
        val recyclerView = target as RecyclerView
        // The holder leaves scrap and is registered as an animating view before any animation
        // starts.
        recyclerView.mRecycler.unscrapView(holder)
        recyclerView.addAnimatingView(holder)
        holder.setIsRecyclable(false)
        val animator = recyclerView.mItemAnimator as SimpleItemAnimator
        val oldLeft = preInfo.left
        val oldTop = preInfo.top
        val itemView = holder.itemView
        // Without post-layout info, the view's current position is the target.
        val newLeft = if (postInfo == null) itemView.left else postInfo.left
        val newTop = if (postInfo == null) itemView.top else postInfo.top
        val animated: Boolean
        // Removed holders always use animateRemove, even if they moved. The view is laid out at
        // its new place first, so the move runs from the old coordinates.
        if (!holder.isRemoved && (oldLeft != newLeft || oldTop != newTop)) {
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
