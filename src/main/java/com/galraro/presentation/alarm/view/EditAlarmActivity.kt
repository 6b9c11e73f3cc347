/*
 * Edits one alarm: a time picker gives the ring time, and a paged track list picks the sound. Both
 * go to an EditAlarmPresenter, which has this activity as its view and router. The presenter is
 * told how many track rows fit on one screen. The home button and the back button both finish with
 * RESULT_CANCELED and an empty Intent.
 */
package com.galraro.presentation.alarm.view

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.widget.TimePicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.addCallback
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.track.model.Track
import app.galsalin.AppConfig
import databinding.EditAlarmBinding
import app.ui2.SeparatorDecoration
import alarm.ui.TrackListAdapter
import alarm2.EditAlarmPresenter
import dagger.internal.Preconditions
import navigation.Navigator.finish as navigateBack
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.helpers.hide
import app.helpers.navigationBarHeight
import app.helpers.show
import app.helpers.statusBarHeight
import app.helpers.onClick
import app.feed.receivers.SuspendDispatchLambda
import kotlin.math.ceil
import androidx.core.content.ContextCompat

class EditAlarmActivity : LifecycleActivity() {

    lateinit var presenter: EditAlarmPresenter
    /**
     * Filled in onCreate from the app component, and passed to TrackListAdapter.
     */
    lateinit var config: AppConfig

    val binding: EditAlarmBinding by lazy {
        EditAlarmBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * presenter and config must both be set before the adapter is built, because the adapter takes
     * config and its callbacks call the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val component = (applicationContext as TunedApplication).createFactory()
        presenter = EditAlarmPresenter(component.alarmTrackRepositoryProvider.get() as app.sync2.TrackHolderLite)
        val appConfig = component.appComponent.appConfig
        // Dagger's check throws a NullPointerException when appConfig is null, so onCreate stops
        // before config is assigned.
        Preconditions.checkNotNullFromProvides(appConfig)
        config = appConfig

        // Calculate how many tracks can fit on a single screen height
        var itemsPerScreen = ceil(
            (Resources.getSystem().displayMetrics.heightPixels - statusBarHeight() - navigationBarHeight())
                / resources.getDimension(R.dimen.fifth_track_height)
        ).toInt()

        presenter.view = this
        presenter.router = this
        // Example: a 2400 px screen with 100 px of status bar, 140 px of navigation bar and 432 px
        // rows gives 2160 / 432 = 5. With 2200 px of free height the result is 5.09, which rounds
        // up to 6, so a partly visible row counts as a row.
        presenter.itemsPerScreen = itemsPerScreen
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.settings_alarm)
        binding.saveButton.onClick(SuspendDispatchLambda(this, null, 21))
        // The cancel result carries no "alarm" extra, so the launcher in AlarmActivity drops it.
        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_CANCELED, Intent())
            navigateBack(this@EditAlarmActivity)
        }
        components += LifecycleDelegate(presenter)
        components += BackPressCallback(this, true)

        val alarmRecyclerDecoration = SeparatorDecoration(this).apply {
            drawable = ContextCompat.getDrawable(this@EditAlarmActivity, R.drawable.page_list_separator)!!
        }

        binding.recyclerList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        // The second lambda asks the presenter for the next page of tracks, and showFooter decides
        // whether the adapter shows its footer.
        binding.recyclerList.adapter = TrackListAdapter(
            config,
            { track -> presenter.onTrackClick(track) },
            { presenter.loadNextPage() }
        )

        binding.recyclerList.addItemDecoration(alarmRecyclerDecoration)
        binding.recyclerList.isNestedScrollingEnabled = false
        // Each change on the picker sends the new hour (0 to 23) and minute to the presenter.
        // Nothing on this screen reads the picker back.
        binding.timePicker.setOnTimeChangedListener(
            TimePicker.OnTimeChangedListener { _, hourOfDay, minute ->
                presenter.setAlarmTime(hourOfDay, minute)
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // router is this activity under a cast. The home button behaves like back: it
                // gives a cancel result and then finishes.
                val router: Activity = presenter.router as EditAlarmActivity
                router.setResult(Activity.RESULT_CANCELED, Intent())
                navigateBack(router)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Makes the list visible and hides the progress bar and the empty state view. Then the
     * adapter's rows and footer flag are set from the arguments.
     */
    fun showTracks(tracks: List<Track>, showFooter: Boolean) {
        binding.recyclerList.show(null)
        binding.progressBar.hide(null)
        binding.emptyStateView.hide(null)
        val adapter = binding.recyclerList.adapter as TrackListAdapter
        adapter.showFooter = showFooter
        // tracks is the whole list loaded so far, so it replaces the rows shown.
        adapter.tracks.clear()
        (adapter.tracks as MutableList<Track>).addAll(tracks)
        adapter.notifyDataSetChanged()
    }
}
