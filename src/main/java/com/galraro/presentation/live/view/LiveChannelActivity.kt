/*
 * Runs the screen for one live channel: onCreate pulls the presenter and shared services from the
 * application's factory, makes itself the presenter's view and router, sets up the toolbar and the
 * two show lists, and registers the presenter's lifecycle hook last. After that, bindLiveChannel
 * fills the title, description and cover, and showShows splits a show list between the "live" and
 * "upcoming" lists. The only shared state is binding, the adapters set in onCreate and fields such
 * as description. Both bind methods need onCreate to have run, because they reach the adapters and
 * imageManager it sets.
 */
package com.galraro.presentation.live.view

import navigation.Navigator
import dagger.internal.Preconditions
import app.utils.getDimensionPixelSize as dimension
import app.actions.NavigationFunction
import app.galsalin.AppConfig
import app.helpers.hide as clearSection
import app.helpers.hide as clearSectionList
import app.helpers.loadBlurredBackground as loadCoverImage
import app.helpers.localise
import app.helpers.startActivity
import app.helpers.navigationBarHeight
import app.helpers.routeFor
import app.helpers.setVisible
import app.helpers.statusBarHeight
import app.helpers.tint
import app.image.ThumborImageManager
import app.intent.ToolbarOffsetListener
import app.live.LiveChannelCoverCoroutine
import app.live.LiveChannelHandler
import app.live.LiveShowAdapter
import app.live.upcoming.LiveChannelPresenter
import app.binding.LiveChannelBinding
import app.task.RetryRunnable
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui2.SeparatorDecoration
import app.helpers.onClick
import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import app.helpers.isLiveNow
import androidx.core.content.ContextCompat

class LiveChannelActivity : LifecycleActivity() {

    lateinit var presenter: LiveChannelPresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    val binding by lazy { LiveChannelBinding.inflate(layoutInflater) }
    private val mainHandler = Handler(Looper.getMainLooper())
    private val tickRunnable = RetryRunnable(this, 10)

    /**
     * Pixel and colour fields start at INITIAL_VALUE and are only set to real values in onCreate.
     */
    var coverHeightPx = INITIAL_VALUE
    var accentColor = INITIAL_VALUE
    var description: String? = null
    var descriptionExpanded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Each service is checked as it leaves the component, so a missing binding fails at once
        // with an exception instead of later. userPreferences and analyticsTracker are only
        // checked, never stored.
        val component = (applicationContext as TunedApplication).createFactory()
        presenter = component.liveChannelPresenterProvider.get() as LiveChannelPresenter
        val coreComponent = component.appComponent
        val providedImageManager = coreComponent.thumborImageManager
        Preconditions.checkNotNullFromComponent(providedImageManager)
        imageManager = providedImageManager
        Preconditions.checkNotNullFromComponent(coreComponent.userPreferences())
        val providedConfig = coreComponent.appConfig
        Preconditions.checkNotNullFromComponent(providedConfig)
        config = providedConfig
        Preconditions.checkNotNullFromComponent(coreComponent.analyticsTracker)
        // The presenter must have its view and router before LifecycleDelegate hands it lifecycle
        // events at the end of onCreate.
        presenter.apply {
            view = this@LiveChannelActivity
            router = this@LiveChannelActivity
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon?.tint(Color.WHITE)
        accentColor = ContextCompat.getColor(this, R.color.colorAccent)
        coverHeightPx = R.dimen.playing_cover_height.dimension(this)

        binding.btnLive.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            // The top margin clears both system bars; with a 24 px status bar and a 48 px
            // navigation bar it is 72 px.
            params.topMargin = statusBarHeight() + navigationBarHeight()
            // -8 dp is converted to pixels for the current density, so at density 3.0 the margin
            // is -24 px; the negative value pulls the button past the bottom edge of its frame.
            params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8.toFloat(), this@LiveChannelActivity.resources.displayMetrics).toInt()
            layoutParams = params
        }

        // A new IntRef is made for the listener alone; the activity keeps no other reference to
        // it.
        val liveAnimations = Ref.IntRef()
        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(liveAnimations, this, 1))

        // One decoration instance is shared by both lists. Its drawable is set before it is added,
        // and `!!` throws if the separator resource can't be loaded.
        SeparatorDecoration(this).apply {
            drawable = ContextCompat.getDrawable(this@LiveChannelActivity, R.drawable.light_separator)!!

            with(binding.rvLiveShows) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = LiveShowAdapter(imageManager, LiveChannelHandler(this@LiveChannelActivity, 3))
                addItemDecoration(this@apply)
                // Nested scrolling is turned off on both lists so they scroll with the page rather
                // than on their own.
                isNestedScrollingEnabled = false
            }

            with(binding.rvUpcoming) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = LiveShowAdapter(imageManager, LiveChannelHandler(this@LiveChannelActivity, 4))
                addItemDecoration(this@apply)
                isNestedScrollingEnabled = false
            }
        }

        binding.layoutContent.onClick(LiveChannelCoverCoroutine(this, null, 0))

        binding.coverImage.onClick(LiveChannelCoverCoroutine(this, null, 1))

        components += BackPressCallback(this, true)
        components += LifecycleDelegate(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_playing, menu)
        // The ads item is shown or hidden again each time the menu is built, depending on
        // shouldShowAd().
        menu.findItem(R.id.action_ads).isVisible = shouldShowAd()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Navigator.finish(this)
            // The route is started through presenter.router, which onCreate set to this activity.
            R.id.action_ads -> with(presenter.router) { startActivity(routeFor(), true, NavigationFunction(7)) }
            else -> super.onOptionsItemSelected(item)
        }
        // Every item, handled or not, reports the selection as consumed.
        return true
    }

    override fun onStop() {
        super.onStop()
        // Passing null removes every pending callback and message on mainHandler, so nothing
        // queued runs after the screen stops.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun bindLiveChannel(liveChannel: LiveChannel) {
        val localizedTitle = localise(liveChannel.name)
        supportActionBar?.title = localizedTitle
        binding.collapsingToolbar.text = localizedTitle
        // The toolbar's own title is drawn transparent, which leaves the collapsing toolbar's text
        // as the visible title.
        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)

        description = localise(liveChannel.description)
        // The description view is visible only when the localised text is neither null nor empty;
        // the text is assigned in the block given to setVisible.
        binding.description.setVisible(!description.isNullOrEmpty()) {
            binding.description.text = description
        }

        // The whole block is skipped when the channel has no localised cover. Otherwise one URL
        // feeds two views: a blurred app-bar background and a coverImage thumbnail sized to
        // live_list_image_width.
        localise(liveChannel.coverImage)?.let {
            imageManager.bindActivity(this)
            binding.appBar.loadCoverImage(imageManager, it, LiveChannelHandler(this, 0))

            val imageWidth = R.dimen.live_list_image_width.dimension(this)
            imageManager.apply {
                bindActivity(this@LiveChannelActivity)
                setUrl(it)
                buildThumborUrl(imageWidth)

            }.loadWithDefaults(binding.coverImage, callback = LiveChannelHandler(this, 1))
        }
    }


    /**
     * Shows on air now go to the live list and the rest, in order, to the upcoming list; the show
     * the screen was opened for is highlighted.
     */
    fun showShows(shows: List<LiveShow>, selectedShowId: String?) {
        // now is read once so both filters judge every show at the same instant, and no show can
        // land in both lists or in neither.
        val now = System.currentTimeMillis()
        listOf(binding.rvLiveShows, binding.rvUpcoming).forEachIndexed { index, list ->
            val adapter = list.adapter as LiveShowAdapter
            // A null id is stored as an empty string, because the adapter's field takes a String.
            adapter.selectedShowId = selectedShowId.orEmpty()
            adapter.shows.clear()
            // Index 0 keeps shows live at now and index 1 keeps the rest, each sorted by
            // epochStart. For example, live A starting at 100 and upcoming B at 300 and C at 200
            // give [A] and [C, B].
            adapter.addShows(shows.filter { it.isLiveNow(now) == (index == 0) }.sortedBy { it.epochStart })
        }
    }

    /**
     * Hides all five content sections through the same helper, with a null argument each time.
     */
    fun clearSections() {
        binding.currentList.clearSection(null)
        binding.upcomingGridList.clearSection(null)
        binding.artistsList.clearSectionList(null)
        binding.descriptionTitle.clearSection(null)
        binding.descriptionSection.clearSection(null)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
