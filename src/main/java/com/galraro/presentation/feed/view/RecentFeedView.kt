/*
 * Shows the user's recent feed inside a lifecycle-aware frame layout and switches between a
 * loading indicator, an empty or error panel and the item list. The injected presenter drives it.
 * It is given this view as both view and router, is tied to the host lifecycle through a
 * LifecycleDelegate, and calls back into the state methods and addFeedItems. A broadcast receiver
 * for follow changes is registered on create and unregistered on destroy. A toast confirms follow
 * or favourite actions, with its text chosen by target type.
 */
package com.galraro.presentation.feed.view

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.galsalin.AppConfig
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.feed.model.FeedItem
import com.galraro.data.feed.model.FeedItem.Target.TargetType
import com.galraro.data.feed.model.FeedItem.Target.TargetType.*
import com.galraro.presentation.contents.view.ContentActivity
import databinding.RecentFeedBinding
import ads.DialogHolder
import app.helpers.hide
import app.helpers.startActivity
import app.helpers.registerReceiverCompat
import app.helpers.setVisible
import app.helpers.show
import app.helpers.showToast
import app.feed.receivers.FeedAdapter
import app.feed.receivers.FeedItemHandler
import app.feed.receivers.FeedSeeAllHandler
import app.feed.receivers.ReceiverDispatcher
import app.feed.receivers.RecentFeedSuspendLambda
import app.feed.RecentFeedPresenter
import app.image.ThumborImageManager
import app.intent.IntentInitializer
import javax.inject.Inject
import app.helpers.onClick
import app.auth.dialog.UpgradeDialog

class RecentFeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LifecycleFrameLayout(context, attrs) {

    /**
     * Bound to the inflated layout in init, and every state method reads its child views from
     * here.
     */
    val binding: RecentFeedBinding
    /**
     * Registered in dispatchCreate and unregistered in dispatchDestroy, so the same instance has
     * to serve both calls.
     */
    val followReceiver: ReceiverDispatcher = ReceiverDispatcher(this, 2)

    @Inject lateinit var presenter: RecentFeedPresenter
    @Inject lateinit var imageManager: ThumborImageManager
    @Inject lateinit var config: AppConfig

    init {
        val v = LayoutInflater.from(context).inflate(R.layout.view_recent_feed, this, false)
        addView(v)
        binding = RecentFeedBinding.bind(v)
        val component = (context.applicationContext as TunedApplication).createFactory()
        // Injection must run before the presenter, adapter or config are touched below, because
        // reading an unset lateinit field throws UninitializedPropertyAccessException.
        component.inject(this)

        presenter.view = this
        presenter.router = this

        binding.recentFeedExplore.onClick(RecentFeedSuspendLambda(this, null, 0))

        binding.recentFeedList.setLayoutManager(LinearLayoutManager(context))
        // The adapter is created once here, and addFeedItems later casts the list's adapter back
        // to FeedAdapter, so it must not be replaced by another type.
        binding.recentFeedList.setAdapter(FeedAdapter(context, imageManager, config, FeedItemHandler(this, 0), FeedSeeAllHandler(this, 0)))

        binding.recentFeedRetryFetch.onClick(RecentFeedSuspendLambda(this, null, 1))

        // Hands the presenter to the lifecycle host so that it receives this view's lifecycle
        // events.
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    override fun dispatchCreate(savedInstanceState: Bundle?) {
        super.dispatchCreate(savedInstanceState)

        context.registerReceiverCompat(followReceiver, IntentFilter("com.galraro.android.FOLLOW_USER_CHANGE"))
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so this relies on dispatchCreate having run first.
        context.unregisterReceiver(followReceiver)
    }

    /**
     * Shows the empty panel while the loading, explore and list views are hidden; the empty
     * message follows isLoading and the retry control follows isErrorShown.
     */
    fun updateViewVisibility(isLoading: Boolean, isErrorShown: Boolean) = with(binding) {
        recentFeedLoading.hide()
        recentFeedExploreLayout.hide()
        recentFeedList.hide()
        recentFeedEmpty.show()
        recentFeedEmptyMessage.setVisible(isLoading)
        recentFeedRetryFetch.setVisible(isErrorShown)
    }

    /**
     * Appends rather than replaces: each call adds feedItems after the items already held, with no
     * duplicate check, and then redraws the whole list. With 20 items shown and 10 more passed in,
     * the adapter holds 30. hasMore sets whether the adapter's loading is enabled.
     */
    fun addFeedItems(feedItems: List<FeedItem>, hasMore: Boolean) = with(binding) {
        recentFeedLoading.hide()
        recentFeedExploreLayout.hide()
        recentFeedEmpty.hide()
        recentFeedList.show()

        with(recentFeedList.adapter as FeedAdapter) {
            this.loadingEnabled = hasMore
            (items as MutableList<FeedItem>).addAll(feedItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Shows only the loading indicator and hides the empty panel, the list and the explore layout.
     */
    fun showContentState() = with(binding) {
        recentFeedLoading.show()
        recentFeedEmpty.hide()
        recentFeedList.hide()
        recentFeedExploreLayout.hide()
    }

    /**
     * Any dialog held in DialogHolder is dismissed and its reference cleared before the toast
     * appears.
     */
    fun showTargetMessage(target: FeedItem.Target.TargetType) {
        val d = DialogHolder.dialog
        d?.dismiss()
        DialogHolder.dialog = null

        // Because its result is used as a value, this when must cover every TargetType. STATION
        // and ARTIST depend on config flags, and for ARTIST the follow flag wins over mention.
        // With follow off and mention on, the mention message is shown; with both off, the
        // favourite message is shown.
        val text = when (target) {
            PROFILE         -> this@RecentFeedView.context.getString(R.string.follow_profile_success_message)
            STATION         -> this@RecentFeedView.context.getString(if (config.followStationsEnabled) R.string.follow_station_success_message else R.string.favourite_station_success_message)
            ARTIST          -> {
                if (config.followArtistsEnabled) this@RecentFeedView.context.getString(R.string.follow_artist_success_message)
                else if (config.mentionArtistsEnabled) this@RecentFeedView.context.getString(R.string.mention_artist_success_message)
                else this@RecentFeedView.context.getString(R.string.favourite_artist_success_message)
            }
            ALBUM           -> this@RecentFeedView.context.getString(R.string.favourite_album_success_message)
            PLAYLIST        -> this@RecentFeedView.context.getString(R.string.follow_playlist_success_message)
            TargetType.SONG -> this@RecentFeedView.context.getString(R.string.favourite_song_success_message)
            STAKKAR         -> this@RecentFeedView.context.getString(R.string.follow_stakkar_success_message)
        }
        context.showToast(0, text)
    }

    fun openContent(isExploreClick: Boolean) {
        // Without content access, an upgrade dialog is shown instead of opening ContentActivity.
        if (config.hasContentAccess) context.startActivity(ContentActivity::class, init = IntentInitializer(4))
        else UpgradeDialog(context, false).show()
    }
}
