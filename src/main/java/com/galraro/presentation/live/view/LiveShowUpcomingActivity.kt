/*
 * Runs the detail screen for one upcoming live show. onCreate wires the presenter and services
 * from the application factory and sizes the cover area from the screen width. It also sets up a
 * horizontal artists list and registers the presenter's lifecycle hook last. bindShow then fills
 * in the name, description and start date and time, and loads the cover at the size worked out in
 * onCreate, so it must be called only after onCreate.
 */
package com.galraro.presentation.live.view

import navigation.Navigator
import dagger.internal.Preconditions
import app.actions.NavigationFunction
import app.galsalin.AppConfig
import app.binding.LiveShowUpcomingBinding
import app.content.layout.ImageStyle
import utils.applyShelfHeight as applyImageStyle
import app.helpers.dimenFloat
import app.helpers.screenWidth
import app.helpers.localise
import app.helpers.startActivity
import app.helpers.navigationBarHeight
import app.helpers.routeFor
import app.helpers.setVisible
import app.helpers.startTimeMillis
import app.helpers.tint
import app.image.ThumborImageManager
import app.intent.ToolbarOffsetListener
import app.library.adapter.ShelfItemAdapter
import app.live.LiveShowUpcomingHandler
import app.live.UpcomingCoroutine
import app.live.upcoming.LiveShowUpcomingPresenter
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui2.InsetDecoration
import app.helpers.onClick
import kotlin.jvm.internal.Ref
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.live.model.LiveShow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.core.content.ContextCompat

class LiveShowUpcomingActivity : LifecycleActivity() {

    lateinit var presenter: LiveShowUpcomingPresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig

    /** The "see all" link of the upcoming shows shows only where the app shows such links. */
    fun isSeeAllVisible() = config.showSeeAllText


    val binding by lazy { LiveShowUpcomingBinding.inflate(layoutInflater) }

    var accentColor = INITIAL_VALUE
    var coverHeightPx = INITIAL_VALUE

    /**
     * Holds the screen width returned by screenWidth(), not a scale factor. It is reused in
     * bindShow as the width of the requested cover.
     */
    var screenScale = INITIAL_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        // The cast throws if the provider returns any other presenter type.
        presenter = component.listHostFragmentProvider8.get() as LiveShowUpcomingPresenter
        val coreComponent = component.appComponent
        val providedImageManager = coreComponent.thumborImageManager
        Preconditions.checkNotNullFromComponent(providedImageManager)
        imageManager = providedImageManager
        val providedConfig = coreComponent.appConfig
        Preconditions.checkNotNullFromComponent(providedConfig)
        config = providedConfig

        presenter.let {
            it.view = this
            it.router = this
        }

        binding.btnTickets.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            // A negative margin equal to the navigation bar height pushes the button down by that
            // amount, so a 48 px bar gives -48 px.
            params.bottomMargin = -navigationBarHeight()
            layoutParams = params
        }

        binding.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            navigationIcon?.tint(Color.WHITE)
            accentColor = ContextCompat.getColor(this@LiveShowUpcomingActivity, R.color.colorAccent)
        }

        binding.appBar.addOnOffsetChangedListener(ToolbarOffsetListener(Ref.IntRef(), this, 2))
        screenScale = screenWidth()
        // The dimension is multiplied by the screen width and truncated; a value of 0.5 on a 1080
        // px screen gives 540 px, which is also used as the tickets button height.
        coverHeightPx = (R.dimen.upcoming_cover_height.dimenFloat(this) * screenScale).toInt()
        binding.btnTickets.layoutParams.height = coverHeightPx
        binding.artistsHeading.applyImageStyle(this, ImageStyle.LANDSCAPE)

        with(binding.artistsList) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The artists list scrolls sideways, with insets between items and nested scrolling
            // off.
            adapter = ShelfItemAdapter(callback = LiveShowUpcomingHandler(this@LiveShowUpcomingActivity, 0), config = config, imageManager = imageManager)
            addItemDecoration(InsetDecoration())
            isNestedScrollingEnabled = false
        }

        binding.layoutContent.onClick(UpcomingCoroutine(this@LiveShowUpcomingActivity, null, 0))

        binding.backdropVideo.onClick(UpcomingCoroutine(this@LiveShowUpcomingActivity, null, 1))

        // Always shown; config has to be set by now
        binding.descriptionSection.setVisible(config.let { true })

        components += BackPressCallback(this, true)
        components += LifecycleDelegate(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_playing, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Navigator.finish(this)
            R.id.action_ads -> with(presenter.router) { startActivity(routeFor(), true, NavigationFunction(8)) }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    fun bindShow(liveShowProduct: LiveShow) {
        binding.toolbarTitle.text = binding.root.context.localise(liveShowProduct.name)
        binding.description.text = binding.root.context.localise(liveShowProduct.description)

        // Calendar uses the device's default time zone, so the date and time fields show the start
        // in local time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = liveShowProduct.startTimeMillis()
        binding.month.text = SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time)
        binding.day.text = calendar.get(Calendar.DATE).toString()
        // In an English locale, a start at 19:05 on 3 March gives "Mar", "3" and "7:05 PM"; "h"
        // gives a 12-hour hour without a leading zero.
        binding.time.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.time)

        // Nothing is loaded when there is no localised cover. The image is requested at
        // screenScale × coverHeightPx, which are still 0 if onCreate hasn't run.
        localise(liveShowProduct.coverImage)?.let {
            imageManager.apply {
                bindActivity(this@LiveShowUpcomingActivity)
                setUrl(it)
                buildThumborUrl(screenScale, coverHeightPx)

            }.downloadAndLoad(onSuccess = LiveShowUpcomingHandler(this, 3))
        }

    }

    /**
     * INITIAL_VALUE (0) is the starting value of the colour and size fields until onCreate sets
     * them.
     */
    companion object {
        const val INITIAL_VALUE = 0
    }
}
