/*
 * Runs after a save completes, in one of two modes picked by the constructor used. The alarm mode
 * refreshes the presenter's list and then schedules the alarm. For the default ringtone it
 * schedules straight away; for any other ringtone it downloads the file first, and
 * AlarmRefreshHandler hint 1 schedules the alarm once the file arrives, with AlarmErrorHandler
 * hint 4 on failure. The product mode stamps the given ErrorStrategy on the received roProduct and
 * passes it to ProductSyncManager.addProduct.
 */
package alarm

import callbacks.ResultCallback
import alarm.ui.AlarmAdapter
import app.helpers.ViewUtils
import app.sync3.ProductSyncManager
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.realm.model.roProduct
import com.galraro.service.sync.model.ErrorStrategy
import app.keys.ActionHandler as ResponseMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import presenter.AlarmPresenter

/**
 * primary and secondary hold different types per hint and are cast back in invoke. The two public
 * constructors are what keep each hint paired with the right types.
 */
class AlarmSaveHandler private constructor(
    private val hint: Int,
    private val newAlarm: Boolean,
    private val primary: Any,
    private val secondary: Any
) : ResultCallback {

    /**
     * Product mode is hint 1. The switchedOn flag is stored in newAlarm and later passed to
     * addProduct.
     */
    constructor(errorStrategy: ErrorStrategy, productSyncManager: ProductSyncManager, switchedOn: Boolean) : this(1, switchedOn, errorStrategy, productSyncManager)
    constructor(newAlarm: Boolean, presenter: AlarmPresenter, downloadAlarm: Alarm) : this(0, newAlarm, presenter, downloadAlarm)

    override fun invoke(arg: Any?): Any {
        when (hint) {
            0 -> {
                val presenter = primary as AlarmPresenter
                val alarm = secondary as Alarm
                // When newAlarm is true, the alarm is persisted and the adapter's list is refilled
                // in place from presenter.alarms, without adding the alarm to presenter.alarms
                // here. Otherwise the alarm is appended and the whole list is shown again.
                if (newAlarm) {
                    presenter.persistAlarm(alarm)
                    val alarmAdapter = presenter.view.binding.recyclerList.adapter as AlarmAdapter
                    // The cast requires the adapter to expose a mutable list. Clearing and
                    // refilling it keeps the adapter's own list object rather than giving it a new
                    // one.
                    val alarms = alarmAdapter.alarms as MutableList<Alarm>
                    alarms.clear()
                    alarms.addAll(presenter.alarms)
                    alarmAdapter.notifyDataSetChanged()
                } else {
                    presenter.alarms.add(alarm)
                    presenter.view.showAlarms(presenter.alarms)
                }

                // Only an exact match on this ringtone name skips the download and schedules at
                // once.
                if (alarm.ringToneName == "Ring Ring - Default Ringtone") {
                    presenter.view.scheduleAlarm(alarm)
                } else {
                    val sampleFile = alarm.sampleFile
                    val ringToneUrl = alarm.ringToneUrl
                    val repository = presenter.repository
                    // Download the ringtone, map the response and deliver it on the main thread
                    val download = repository.api.download(ringToneUrl)
                    val mapped = ad.j(download, ResponseMapper(23, repository, sampleFile, false), 0)
                    ViewUtils.subscribe(
                        ad.l_2(mapped, AndroidSchedulers.mainThread(), 0),
                        AlarmRefreshHandler(presenter, alarm, 1),
                        AlarmErrorHandler(presenter, 4)
                    )
                }

                // This runs right after the download is started, so showing the time until the
                // alarm does not wait for the ringtone file.
                if (alarm.isSwitchedOn) {
                    presenter.view.showTimeUntilAlarm(alarm.timeHours, alarm.timeMinutes)
                }
            }
            else -> {
                // Any hint other than 0 is product mode, so arg must be a roProduct.
                arg as roProduct
                arg.errorStrategy = primary as ErrorStrategy
                (secondary as ProductSyncManager).addProduct(arg, newAlarm)
            }
        }
        return Unit
    }
}
