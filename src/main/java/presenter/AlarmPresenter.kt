/*
 * Each user action goes through the repository and its answer is handled on the main thread. The
 * load started in onCreate is kept in pending so that onDestroy can end it. Switch and delete
 * results go to AlarmRefreshHandler and failures go to AlarmErrorHandler, each told apart by a
 * kind number.
 */
package presenter

import alarm.AlarmErrorHandler
import alarm.AlarmRefreshHandler
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.helpers.launchForResult
import app.helpers.putExtras
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import com.galraro.R
import com.galraro.data.alarm.AlarmRepository
import com.galraro.data.alarm.model.Alarm
import com.galraro.presentation.alarm.view.AlarmActivity
import com.galraro.presentation.alarm.view.EditAlarmActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** The alarm list: loads the stored alarms, switches one on or off, opens one for editing, deletes one. */
class AlarmPresenter(val repository: AlarmRepository) : Presenter {

    /**
     * Used as the dialog's context. Both fields are lateinit, so reading either one before it is
     * assigned throws.
     */
    lateinit var view: AlarmActivity
    lateinit var router: AlarmActivity

    val alarms = ArrayList<Alarm>()

    /** The running load; null once it has finished. */
    var pending: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        pending = repository.getAlarms()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(AlarmErrorHandler(this, 1), AlarmErrorHandler(this, 2))
    }

    override fun onDestroy() {
        pending?.dispose()
    }

    /** Puts the saved alarm in place of the listed one with the same id. */
    fun persistAlarm(alarm: Alarm) {
        val index = alarms.indexOf(alarm)
        // indexOf relies on Alarm's equality, so a saved alarm that matches no listed one is
        // ignored.
        if (index >= 0) alarms[index] = alarm
    }

    fun onAlarmClick(alarm: Alarm) {
        // The alarm opens through the screen's result launcher, with the alarm and the
        // existing-alarm flag passed as extras.
        router.launchForResult(EditAlarmActivity::class, router.editAlarmLauncher) {
            putExtras("alarm" to alarm, "existing_alarm" to true)
        }
    }

    fun onAlarmSwitch(alarm: Alarm, switchedOn: Boolean) {
        // The flag is set on the passed object before the update is sent, so it keeps the new
        // state even if the update fails.
        alarm.isSwitchedOn = switchedOn
        repository.updateAlarms(listOf(alarm))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ AlarmRefreshHandler(this, alarm, 0)(null) }, AlarmErrorHandler(this, 0))
    }

    fun onAlarmDelete(alarm: Alarm) {
        // The alarm is deleted only on the positive button; the neutral button just closes the
        // dialog.
        AlertDialog.Builder(view)
            .setTitle(R.string.remove_alarm_dialog_title)
            .setPositiveButton(R.string.yes) { _, _ -> deleteAlarm(alarm) }
            .setNeutralButton(R.string.no, null)
            .show()
    }

    fun deleteAlarm(alarm: Alarm) {
        repository.deleteAlarm(alarm.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ AlarmRefreshHandler(this, alarm, 2)(null) }, AlarmErrorHandler(this, 4))
    }
}
