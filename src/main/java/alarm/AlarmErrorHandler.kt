/*
 * Reacts to the outcome of an alarm-list load or an alarm operation, using the hint fixed at
 * construction to pick the branch. Hint 1 receives the loaded alarms and hint 2 a load failure.
 * Hints 0, 3 and 4, and any other value, receive a Throwable and only show a toast on the
 * presenter's view.
 */
package alarm

import callbacks.ResultCallback
import app.helpers.ViewUtils
import com.galraro.data.alarm.model.Alarm
import presenter.AlarmPresenter

class AlarmErrorHandler(
    private val presenter: AlarmPresenter,
    private val hint: Int
) : ResultCallback {

    /**
     * Each branch casts arg to the type its hint expects, so a hint paired with the wrong result
     * throws ClassCastException; the return value is always Unit.
     */
    override fun invoke(arg: Any?): Any {
        when (hint) {
            0 -> {
                arg as Throwable; ViewUtils.showToast(2131953214, presenter.view, 0)
            }
            1 -> {
                arg as List<Alarm>
                // Clearing pending comes before the view update. A non-empty result replaces
                // presenter.alarms rather than appending to it, while an empty one leaves the old
                // list untouched and shows the empty state.
                presenter.pending = null
                if (arg.isNotEmpty()) {
                    presenter.alarms.clear()
                    presenter.alarms.addAll(arg)
                    presenter.view.showAlarms(presenter.alarms)
                } else {
                    presenter.view.showEmptyState()
                }
            }
            2 -> {
                arg as Throwable
                presenter.pending = null
                presenter.view.showEmptyState()
            }
            3 -> {
                arg as Throwable; ViewUtils.showToast(2131953214, presenter.view, 0)
            }
            4 -> {
                arg as Throwable; ViewUtils.showToast(2131951982, presenter.view, 0)
            }
            else -> {
                arg as Throwable; ViewUtils.showToast(2131951957, presenter.view, 0)
            }
        }
        return Unit
    }
}
