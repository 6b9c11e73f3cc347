/*
 * Shows the alarm list through AlarmViewHolder rows, each built with the three callbacks given
 * here. Each bind writes the alarm's time and ringtone name into the row and sets its switch from
 * isSwitchedOn.
 */
package alarm.ui

import app.helpers.onCheckedChange
import app.helpers.inflate

import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.galraro.R
import com.galraro.data.alarm.model.Alarm

import java.util.ArrayList

/**
 * RecyclerView adapter for the alarm list with an on/off switch per alarm
 */
class AlarmAdapter(val onClickListener: (Alarm) -> Unit,
                   val onSwitchListener: (Alarm) -> Unit,
                   @JvmField
                   val onCheckedChangeListener: (Alarm, Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders read this list by adapter position, and getItemCount reports its size.
     */
    @JvmField
    val alarms = ArrayList<Alarm>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_alarm)
        return AlarmViewHolder(this, view, onClickListener, onSwitchListener, onCheckedChangeListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alarm = alarms[position]
        val viewHolder = holder as AlarmViewHolder
        val binding = viewHolder.binding
        (binding.secondView as TextView).text = alarm.timeString
        (binding.fourthView as TextView).text = alarm.ringToneName
        (binding.thirdView as SwitchCompat).run {
            // Clearing the listener first keeps the isChecked assignment on a recycled switch from
            // reporting a change. The handler installed afterwards reads alarms at the position
            // captured during this bind.
            setOnCheckedChangeListener(null)
            isChecked = alarm.isSwitchedOn
            onCheckedChange { _, checked -> onCheckedChangeListener(alarms[position], checked) }
        }
    }

    override fun getItemCount(): Int {
        return alarms.size
    }
}
