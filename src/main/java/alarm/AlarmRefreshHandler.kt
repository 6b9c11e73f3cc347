/*
 * Follows up on an alarm after a save, a ringtone fetch or a removal, depending on the hint. Hint
 * 0 reschedules and persists the alarm, hint 1 reschedules once a File arrives, and any other hint
 * switches the alarm off, drops it from the presenter's list and redraws either the list or the
 * empty state.
 */
package alarm

import callbacks.ResultCallback
import com.galraro.data.alarm.model.Alarm
import java.io.File
import presenter.AlarmPresenter

class AlarmRefreshHandler(
    private val presenter: AlarmPresenter,
    private val alarm: Alarm,
    private val hint: Int
) : ResultCallback {

    /**
     * arg is used only by hint 1, and there only through its cast to File.
     */
    override fun invoke(arg: Any?): Any {
        when (hint) {
            0 -> {
                presenter.view.scheduleAlarm(alarm)
                presenter.persistAlarm(alarm)

                if (alarm.isSwitchedOn) {
                    presenter.view.showTimeUntilAlarm(alarm.timeHours, alarm.timeMinutes)
                }
            }
            1 -> {
                arg as File
                presenter.view.scheduleAlarm(alarm)
            }
            else -> {
                // existingAlarms is the presenter's own list, so the removal changes
                // presenter.alarms itself. The break right after remove stops the loop before it
                // goes on over the changed list. Matching uses ==, so only the first equal alarm
                // is removed.
                val existingAlarms = presenter.alarms
                for (existingAlarm in existingAlarms) {
                    if (existingAlarm == alarm) {
                        // The alarm is switched off before scheduleAlarm, so the view receives it
                        // in the off state.
                        alarm.isSwitchedOn = false
                        presenter.view.scheduleAlarm(alarm)
                        existingAlarms.remove(existingAlarm)
                        break
                    }
                }
                if (existingAlarms.isNotEmpty()) {
                    presenter.view.showAlarms(existingAlarms)
                } else {
                    presenter.view.showEmptyState()
                }
            }
        }
        return Unit
    }
}
