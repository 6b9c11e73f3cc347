package app.myprofile.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwitchableLayoutBinding

internal class LanguageViewHolder(
    adapter: MusicLanguagesAdapter,
    itemView: View,
    onCheckedChangeListener: LanguageCheckedCallback
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is created once per holder and reused on every rebind.
     */
    val binding = SwitchableLayoutBinding.bind(itemView)

    init {
        with(binding) {
            // The listener receives the adapter and holder so it can resolve the current position
            // when toggled.
            checkSwitch.setOnCheckedChangeListener(
                ContentLanguageCheckListener(adapter, this@LanguageViewHolder, onCheckedChangeListener)
            )
        }
    }

    /** The row this holder shows now (its adapter position), as the check listener reads it. */
    fun getBoundPosition(): Int = bindingAdapterPosition
}
