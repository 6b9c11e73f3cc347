/*
 * Shows a titled bottom sheet that lists options with one already ticked. The sheet is sized to
 * the screen width less the side padding and coloured by the mode helper built from the guarded
 * flag.
 */
package app.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ProductBottomSheetBinding as OptionListDialogBinding
import callbacks.SelectionCallback
import app.dispatch.ArtistNavigation as MultiModeHandler
import app.helpers.ViewUtils
import app.feed.receivers.UiActionHandler

class OptionListDialog(context: Context, guarded: Boolean, val title: String, val options: List<Any>, val selectedPosition: Int, val onSelected: SelectionCallback?) : BaseBottomSheetDialog(context) {
    val colors = MultiModeHandler(context, guarded)
    /**
     * This is resolved on the first access to binding, which happens in onCreate, so the value is
     * created once and reused after that.
     */
    val bindingLazy = lazy(ViewBindingFactory(this, 1))
    val binding: OptionListDialogBinding get() = bindingLazy.value as OptionListDialogBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Width example: a 1080 px screen with 48 px side padding gives a fixed width of 1080 - 96
        // = 984 px.
        applyDisplayMode(FixedWidthMode(ViewUtils.screenWidth(context) - ViewUtils.getSidePadding(context) * 2), colors.getTintColor())

        binding.container.backgroundTintList = ColorStateList.valueOf(colors.getTintColor())
        binding.titleText.setTextColor(colors.getDividerColor())
        binding.iconImage.imageTintList = ColorStateList.valueOf(colors.getSecondaryTintColor())
        binding.titleText.text = title

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.isNestedScrollingEnabled = false
        val adapter = BottomSheetTickedOptionAdapter(selectedPosition, colors, UiActionHandler(this, 14))
        // The options are copied into the adapter's own list before the adapter is attached, so
        // later changes to this dialog's list do not reach it.
        adapter.options.addAll(options)
        adapter.notifyDataSetChanged()
        binding.recyclerView.adapter = adapter
    }
}
