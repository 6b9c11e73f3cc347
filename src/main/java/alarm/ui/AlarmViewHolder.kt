/*
 * Binds an alarm row and turns its gestures into callbacks: a tap calls onClickListener, a long
 * press calls onSwitchListener and a switch toggle calls onCheckedChangeListener. Each callback
 * gets the alarm that AlarmAdapter.alarms holds at the holder's current position. Gestures on a
 * row without a known position (-1) are ignored.
 */
package alarm.ui

import app.binding.MultiLayoutBinding
import app.helpers.onCheckedChange
import app.helpers.onClick
import app.helpers.onLongClick

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.galraro.R
import com.galraro.data.alarm.model.Alarm

/**
 * View holder for representing alarm list item in a RecyclerView
 *
 */
class AlarmViewHolder(adapter: AlarmAdapter,
                      view: View,
                      onClickListener: (Alarm) -> Unit,
                      onSwitchListener: (Alarm) -> Unit,
                      onCheckedChangeListener: (Alarm, Boolean) -> Unit) : RecyclerView.ViewHolder(view) {

    /**
     * Built from the root, time, switch and track views in that order. AlarmAdapter reads them
     * back as secondView for the time, thirdView for the switch and fourthView for the ringtone
     * name.
     */
    val binding: MultiLayoutBinding

    init {
        // Each lookup throws a NullPointerException naming the missing resource if the item_alarm
        // row lacks that child.
        val timeView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_time))
        val switchView = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.swt_switch)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swt_switch))
        val trackView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_track)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_track))
        // the last argument picks the layout variant of the shared binding class
        binding = MultiLayoutBinding(view as LinearLayout, timeView, switchView, trackView, 2)

        binding.firstView.onClick {
            if (adapterPosition < 0) return@onClick
            onClickListener(adapter.alarms[adapterPosition])
        }
        switchView.onCheckedChange { _, checked ->
            if (adapterPosition < 0) return@onCheckedChange
            onCheckedChangeListener(adapter.alarms[adapterPosition], checked)
        }
        // A long press on the row, not a tap on the switch, is what reaches onSwitchListener.
        binding.firstView.onLongClick {
            if (adapterPosition < 0) return@onLongClick
            onSwitchListener(adapter.alarms[adapterPosition])
        }
    }

    /** The row this holder shows now, read when asked (a holder is rebound to many rows). */
    fun currentPosition(): Int = adapterPosition
}
