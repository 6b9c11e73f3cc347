/*
 * Copies every TimePicker change into the presenter's alarm as a java.sql.Time built from the
 * hours and minutes in milliseconds; for example, 7:30 gives 7×3,600,000 + 30×60,000 = 27,000,000.
 */
package alarm.ui

import android.widget.TimePicker

import com.galraro.presentation.alarm.view.EditAlarmActivity

import java.sql.Time
import java.util.concurrent.TimeUnit
import com.galraro.data.alarm.model.Alarm

class EditAlarmTimeListener(val activity: EditAlarmActivity) : TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(timePicker: TimePicker,
                               hours: Int,
                               mins: Int) {
        val alarm = activity.presenter.alarm
        val time = TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(mins.toLong())
        alarm.ringTime = Time(time)
    }
}
