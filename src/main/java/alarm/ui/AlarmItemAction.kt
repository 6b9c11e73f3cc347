package alarm.ui

import app.intent.MultiActionLambda
import extras.IntentExtrasAction
import app.helpers.launchForResult
import app.helpers.alert as showConfirmDialog
import com.galraro.data.alarm.model.Alarm
import com.galraro.presentation.alarm.view.AlarmActivity
import com.galraro.presentation.alarm.view.EditAlarmActivity

/**
 *   Actions for an alarm list item: index 0 opens the alarm editor
 */
class AlarmItemAction(val activity: AlarmActivity, val caseIndex: Int) : (Alarm) -> Unit {
    /**
     * Dispatch is by the index fixed at construction. Index 0 opens the editor; any other value
     * asks for confirmation before acting on the alarm.
     */
    override fun invoke(alarm: Alarm) {
        when (caseIndex) {
            0 -> {
                val router = activity.presenter.router
                // The alarm travels to the editor inside the intent extras.
                router.launchForResult(EditAlarmActivity::class, router.editAlarmLauncher, IntentExtrasAction(alarm, 8))
            }
            else -> {
                val view = activity.presenter.view
                // The dialog receives the view and the alarm, so the chosen action can still reach
                // this alarm after the user confirms.
                view.showConfirmDialog(MultiActionLambda(23, view, alarm))
            }
        }
    }
}
