/*
 * Lists the user's alarms, opens the editor to add or change one, and sets or cancels each alarm
 * with the system alarm manager. onCreate builds an AlarmPresenter and makes this activity both
 * its view and its router; list clicks, deletes and switch toggles go to the presenter. An alarm
 * returned from the editor is written through the presenter's repository, and the result is then
 * handled on the main thread. showAlarms, showEmptyState, showTimeUntilAlarm and scheduleAlarm are
 * public entry points that change the screen or the scheduled alarms.
 */
package com.galraro.presentation.alarm.view

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.helpers.SystemServices
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.alarm.model.Alarm
import com.galraro.service.alarm.AlarmReceiver
import com.galraro.service.alarm.DismissAlarmReceiver
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.RecyclerScreenBinding
import app.ui2.SeparatorDecoration
import presenter.AlarmPresenter
import alarm.ui.AlarmAdapter
import alarm.AlarmErrorHandler
import alarm.AlarmSaveHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import navigation.Navigator
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.helpers.hide
import app.helpers.launchForResult
import app.helpers.putExtras
import app.helpers.show
import app.helpers.showToast
import app.helpers.ViewUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat

class AlarmActivity : LifecycleActivity() {

    lateinit var presenter: AlarmPresenter
    val binding: RecyclerScreenBinding by lazy { RecyclerScreenBinding.inflate(layoutInflater) }
    /**
     * Registered as a field so the launcher exists before the activity starts. A result without an
     * "alarm" extra is ignored, including the empty cancel Intent that EditAlarmActivity returns.
     * Otherwise the alarm is written, and the "existing_alarm" flag is passed to the save handler.
     */
    val editAlarmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val alarm = result.data?.getParcelableExtra<Alarm>("alarm") ?: return@registerForActivityResult
        presenter.repository.updateAlarms(listOf(alarm)).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ AlarmSaveHandler(result.data!!.getBooleanExtra("existing_alarm", false), presenter, alarm)(null) }, { AlarmErrorHandler(presenter, 0)(it) })
    }

    companion object {
        /**
         * Zero in two roles: the value that clears the SECOND field, and the threshold for
         * deciding that a ring time has already passed.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * The presenter must be created and given its view and router before LifecycleDelegate wraps
     * it, because the adapter callbacks and menu handlers below read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val component = (applicationContext as TunedApplication).createFactory()
        presenter = AlarmPresenter(component.alarmRepositoryProvider.get())
        presenter.view = this
        presenter.router = this
        setSupportActionBar(binding.stateLayout.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.settings_alarm)
        components += LifecycleDelegate(presenter)
        components += BackPressCallback(this, true)

        val alarmRecyclerDecoration = SeparatorDecoration(this).apply {
            drawable = ContextCompat.getDrawable(this@AlarmActivity, R.drawable.page_list_separator)!!
        }

        binding.recyclerList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        // The three lambdas send a row click, a delete and an on/off switch to the presenter,
        // which receives the Alarm of that row.
        binding.recyclerList.adapter = AlarmAdapter(
            { alarm -> presenter.onAlarmClick(alarm) },
            { alarm -> presenter.onAlarmDelete(alarm) },
            { alarm, switchedOn -> presenter.onAlarmSwitch(alarm, switchedOn) }
        )

        binding.recyclerList.addItemDecoration(alarmRecyclerDecoration)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add -> {
                // router is this activity under a cast. The editor starts with no extras, so it
                // opens for a new alarm, and its result comes back through editAlarmLauncher.
                val router = presenter.router as AlarmActivity
                router.launchForResult(EditAlarmActivity::class, router.editAlarmLauncher) {}
            }
            android.R.id.home -> {
                val router = presenter.router as AlarmActivity
                Navigator.finish(router)
            }
        }

        // super is called for every item, including handled ones, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The adapter's list is changed in place. This assumes adapter.alarms is mutable; a read-only
     * list would make the cast or clear fail.
     */
    fun showAlarms(alarms: ArrayList<Alarm>) {
        binding.recyclerList.show(null)
        binding.linearContainer.hide(null)
        val adapter = binding.recyclerList.adapter as AlarmAdapter
        val alarmList = adapter.alarms as MutableList<Alarm>
        alarmList.clear()
        alarmList.addAll(alarms)
        adapter.notifyDataSetChanged()
    }

    fun showEmptyState() {
        binding.recyclerList.hide(null)
        binding.linearContainer.show(null)
    }

    /**
     * Example: at 22:30 with hour 7 and minutes 15, the ring time is today at 07:15, which is
     * negative relative to now, so it moves to tomorrow. The difference of 8 h 45 min is shown as
     * 8 hours and 45 minutes.
     */
    fun showTimeUntilAlarm(hour: Int, minutes: Int) {
        val ringTime = Calendar.getInstance()
        val now = Calendar.getInstance()
        now.set(Calendar.SECOND, DEFAULT_VALUE)
        ringTime.set(Calendar.HOUR_OF_DAY, hour)
        ringTime.set(Calendar.MINUTE, minutes)
        ringTime.set(Calendar.SECOND, DEFAULT_VALUE)
        // A ring time equal to the current minute also moves to the next day, so it shows as 24
        // hours and 0 minutes.
        if ((ringTime.timeInMillis - now.timeInMillis) <= DEFAULT_VALUE) {
            ringTime.add(Calendar.DATE, 1)
        }

        val hours = TimeUnit.MILLISECONDS.toHours(ringTime.timeInMillis - now.timeInMillis)
        // toMinutes counts the whole span, so the result is reduced modulo 60 to get the minutes
        // past the full hours.
        val minutesLeft = TimeUnit.MILLISECONDS.toMinutes(ringTime.timeInMillis - now.timeInMillis) % 60

        showToast(0, "alarm set to ring in $hours hours, and $minutesLeft minutes")
    }

    /**
     * now is turned into the target ring time, and compareTime stays as the current time with
     * seconds cleared. The day is moved forward with the same rule as showTimeUntilAlarm.
     */
    fun scheduleAlarm(alarm: Alarm) {
        val alarmId = alarm.id
        val now = Calendar.getInstance()
        val compareTime = Calendar.getInstance()
        compareTime.set(Calendar.SECOND, DEFAULT_VALUE)
        val alarmIntent = Intent(this, AlarmReceiver::class.java).apply {
            putExtras(
                "alarm_id" to alarm.id,
                "alarm_time_millis" to alarm.ringTime.time,
                "song_file" to alarm.sampleFile
            )
        }

        // FLAG_UPDATE_CURRENT means that a matching pending intent that already exists is given
        // these new extras instead of keeping the old ones.
        val alarmPendingIntent = ViewUtils.createPendingIntent(
            this,
            alarmId,
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        if (alarm.isSwitchedOn) {
            now.set(Calendar.HOUR_OF_DAY, alarm.timeHours)
            now.set(Calendar.MINUTE, alarm.timeMinutes)
            now.set(Calendar.SECOND, DEFAULT_VALUE)
            // If the alarm time is not after the current time, set
            // alarm day to tomorrow
            if ((now.timeInMillis - compareTime.timeInMillis) <= DEFAULT_VALUE) {
                now.add(Calendar.DATE, 1)
            }

            ViewUtils.setAlarm(
                SystemServices.alarmManager(this),
                now.timeInMillis,
                alarmPendingIntent
            )

        } else {
            // Cancelling uses the same intent, so it matches the pending intent that was set when
            // the alarm was switched on.
            SystemServices.alarmManager(this).cancel(alarmPendingIntent)
            // Switching off an alarm that is already ringing also sends to the dismiss receiver,
            // since cancelling the pending intent only stops future firings.
            if (AlarmReceiver.activeAlarmIds.contains(alarmId)) {
                val intent = Intent(this, DismissAlarmReceiver::class.java)
                sendBroadcast(intent)
            }
        }
    }
}
