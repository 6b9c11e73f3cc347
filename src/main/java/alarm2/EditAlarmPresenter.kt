package alarm2

import alarm.EditAlarmTrackHandler
import alarm.ui.TrackListAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TimePicker
import app.helpers.ViewUtils
import app.feed.receivers.UiActionHandler as TrackRowAction
import app.lifecycle.Presenter
import io.reactivex.disposables.Disposable
import app.sync2.CallbackDispatcher
import app.sync2.TrackHolderLite
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.artist.model.ArtistInfo
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.presentation.alarm.view.EditAlarmActivity
import java.sql.Time
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Serves two roles: corner radii for a SegmentedGroup's children, or loading tracks for the
 * edit-alarm screen; the same fields hold different types in each.
 */
class EditAlarmPresenter : Presenter {

    val facade: Any?
    var position: Int
    val tracks: ArrayList<Track>
    var current: Any? = null
    lateinit var alarm: Alarm
    var count = 0
    lateinit var view: EditAlarmActivity
    var middleRadii: Any? = null
    var source: Any? = null
    var disposable: Disposable? = null

    /** The screen's router; the editor's up button finishes it with a cancelled result. */
    lateinit var router: EditAlarmActivity

    /** How many tracks fill one screen, the size of each track page ([count]). */
    var itemsPerScreen: Int
        get() = count
        set(value) {
            count = value
        }

    /** The track request in flight, under the name the track callbacks clear it by. */
    var pending: Disposable?
        get() = disposable
        set(value) {
            disposable = value
        }

    /** The alarm's current track, listed ahead of the first received page. */
    val track: Track get() = current as Track

    /** The page size the track callbacks compare a received page with. */
    val pageSize: Int get() = count

    /** A tap on a ringtone row: the alarm takes that track, as the shared track-row callback (kind 7) does. */
    fun onTrackClick(track: Track) {
        val adapter = view.binding.recyclerList.adapter as TrackListAdapter
        TrackRowAction(view, 7).invoke(track, adapter.tracks.indexOf(track))
    }

    /** The time picker's change: the alarm rings at [hours]:[minutes], kept as milliseconds since midnight. */
    fun setAlarmTime(hours: Int, minutes: Int) {
        alarm.ringTime = Time(TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong()))
    }

    constructor(
        facade: TrackHolderLite
    ) {
        this.facade = facade
        // Track paging starts at offset 1.
        position = 1
        tracks = ArrayList<Track>()
        // Placeholder track for the default ringtone, with id -1 and the same ringtone name as a
        // new alarm.
        current = Track(
            -1,
            1,
            1,
            null,
            1,
            listOf(ArtistInfo(0, "Default Ringtone", null)),
            listOf(ArtistInfo(0, "Default Ringtone", null)),
            "Ring Ring",
            null,
            false,
            1,
            1,
            1,
            listOf(ArtistInfo(0, "Default Ringtone", null)),
            "Default_Ringtone",
            false,
            "Ring Ring",
            false,
            false,
            30L,
            "",
            false,
            false,
            null,
            false,
            false,
            emptyList(),
            null,
            null,
            1,
            null,
            false,
            false,
            null,
            null,
            null,
            false,
            -1.0f,
            false
        )
    }

    override fun onCreate(alarmBus: Bundle?) {
        val alarm: Alarm
        // Only a bundle flagged existing_alarm is read; the !! below throws if the flag is set
        // without an alarm.
        if (alarmBus != null && alarmBus.getBoolean("existing_alarm", false)) {
            val alarmExtra: Parcelable?
            if (Build.VERSION.SDK_INT >= 34) {
                alarmExtra = alarmBus.getParcelable("alarm", Alarm::class.java) as Parcelable?
            } else {
                alarmExtra =
                    alarmBus.getParcelable<Parcelable>("alarm")
            }
            alarm = alarmExtra!! as Alarm
        } else {
            val rightNow: Calendar = Calendar.getInstance()
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE.
            val currentHour: Int = rightNow.get(11)
            val currentMinute: Int = rightNow.get(12)
            // Milliseconds since midnight: 07:30 gives 7 × 3,600,000 + 30 × 60,000 = 27,000,000.
            val time = TimeUnit.HOURS.toMillis(currentHour.toLong()) + TimeUnit.MINUTES.toMillis(
                currentMinute.toLong()
            )
            val uuid: String =
                UUID.randomUUID().toString()
            alarm = Alarm(
                uuid.hashCode(),
                Time(time),
                "Ring Ring - Default Ringtone",
                "",
                "Default_Ringtone",
                true
            )
        }
        this.alarm = alarm
        val activity = view as EditAlarmActivity
        val timeHours: Int = alarm.timeHours
        val timeMinutes: Int = (this.alarm as Alarm).timeMinutes
        val timePicker: TimePicker = activity.binding.timePicker
        // hour and minute exist from API 23; older releases only have currentHour and
        // currentMinute.
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.hour = timeHours
            timePicker.minute = timeMinutes
        } else {
            timePicker.currentHour = timeHours
            timePicker.currentMinute = timeMinutes
        }
        val editActivity = view as EditAlarmActivity
        val ringToneName: String = (this.alarm as Alarm).ringToneName
        val adapter = editActivity.binding.recyclerList.adapter as TrackListAdapter
        adapter.filterText = ringToneName
        adapter.selectedPosition = null
        adapter.notifyDataSetChanged()
        val offset = position
        val limit = count
        val start = facade as TrackHolderLite
        val type = TrackRequestType.AUDIO
        val request = ViewUtils.applySchedulers(start.trackRepository.getTracks(offset, limit, type))
        val callback = CallbackDispatcher(this, 26)
        // The request is only built here; onResume subscribes and onPause disposes.
        source = ad.h_2(request, callback, 1)
        // Advance the offset by the page size for the next request.
        position += count
    }

    /**
     * The list's footer came into view: the next page of tracks is asked for, from the offset the
     * last request advanced to, unless a page is still loading. It is subscribed as onResume does.
     */
    fun loadNextPage() {
        if (disposable != null) return
        val request = ViewUtils.applySchedulers((facade as TrackHolderLite).trackRepository.getTracks(position, count, TrackRequestType.AUDIO))
        source = ad.h_2(request, CallbackDispatcher(this, 26), 1)
        position += count
        onResume()
    }

    override fun onPause() {
        val subscription = disposable as Disposable?
        if (subscription != null) {
            subscription.dispose()
        }
    }

    override fun onResume() {
        val flatSource = source as ad.h_2<*>?
        disposable = if (flatSource != null) {
            ViewUtils.subscribe(
                flatSource,
                EditAlarmTrackHandler(this, 0),
                EditAlarmTrackHandler(this, 1)
            )
        } else {
            null
        }
    }

    override fun onDestroy() {
    }

}
