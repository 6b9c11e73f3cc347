/*
 * Lists single-choice options of mixed types in a bottom sheet and shows a tick beside the option
 * whose position was fixed at construction. Callers fill options and then notify the adapter. Each
 * bind picks the label by the option's runtime type and colours it from the mode helper.
 */
package app.bottomsheet

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galraro.R
import com.galraro.data.download.model.SortOption
import com.galraro.data.otp.model.Country
import com.galraro.data.setting.model.AudioQuality
import com.galraro.service.music.model.PlaybackSpeed
import app.dispatch.ArtistNavigation as MultiModeHandler
import app.helpers.ViewUtils
import app.model.OptionType
import app.bottomsheet.model.BottomSheetOption
import app.model.SleepTimerOption
import app.feed.receivers.UiActionHandler
import app.dispatch2.AlbumHost
import app.dispatch2.RecyclerAdapter

class BottomSheetTickedOptionAdapter(
    val selectedPosition: Int,
    val bottomSheetHelper: MultiModeHandler,
    val onItemClickListener: UiActionHandler
) : RecyclerAdapter<AlbumHost>() {
    /**
     * Holds any of the types matched in onBindViewHolder. An item of another type, or an
     * OptionType with a null resLabel, keeps whatever text the recycled row last showed.
     */
    val options = mutableListOf<Any>()

    override fun getItemCount(): Int {
        return options.size
    }

    override fun onBindViewHolder(holder: AlbumHost, position: Int) {
        holder as OptionViewHolder
        val item = options[position]
        val binding = holder.binding
        // Each branch fills only the label. Country builds it from the region format with name and
        // prefix, and String and BottomSheetOption items are shown as they are.
        when (item) {
            is OptionType -> {
                item.resLabel?.let {
                    (binding.fourthView as TextView).setText(it)
                }
            }

            is AudioQuality -> {
                (binding.fourthView as TextView).setText(item.stringRes)
            }

            is SleepTimerOption -> {
                (binding.fourthView as TextView).setText(item.res)
            }

            is SortOption -> {
                (binding.fourthView as TextView).setText(item.resId)
            }

            is PlaybackSpeed -> {
                (binding.fourthView as TextView).setText(item.pickerLabelRes)
            }

            is Country -> {
                (binding.fourthView as TextView).text = (binding.firstView as LinearLayout).resources.getString(R.string.region_name_format, item.countryName, item.prefix)
            }

            is String -> {
                (binding.fourthView as TextView).text = item
            }

            is BottomSheetOption -> {
                (binding.fourthView as TextView).text = item.title
            }
        }
        (binding.fourthView as TextView).setTextColor(bottomSheetHelper.getBackgroundColor())
        binding.fourthView.setTextColor(bottomSheetHelper.getBackgroundColor())
        // Positions run from 0 to size - 1, so only the row at selectedPosition shows the tick,
        // and -1 or a position past the end shows none. ViewUpdateAction branch 7 is handed over
        // to tint that icon.
        ViewUtils.setVisible(binding.thirdView as ImageView, position == selectedPosition, ViewUpdateAction(7, holder, this), 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        // Every row uses the same layout and holder, whatever viewType says.
        return OptionViewHolder(this, ViewUtils.inflate(parent, R.layout.item__row_option), onItemClickListener)
    }
}
