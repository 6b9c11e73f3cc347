/*
 * Bottom sheet the video player uses to pick one entry from a list of strings, with the current
 * index preselected. Choosing a row sends its index to onSelected. The icon closes the sheet, and
 * any call to dismiss runs onDismissListener first.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.OptionAdapter
import databinding.DialogImageItemBinding as DialogVideoPlaylistBinding
import app.helpers.onClick
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

class VideoPlaylistDialog(
    context: PremiumVideoPlayerActivity,
    private val selectedIndex: Int,
    private val items: List<String>,
    val onSelected: (Int) -> Unit,
    private val onDismissListener: () -> Unit) : BaseBottomSheetDialog(context) {

    private val binding by lazy { DialogVideoPlaylistBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        applyDisplayMode()
        // Removes the dim so the video behind the sheet stays fully visible.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        binding.icon.onClick {
            dismiss()
        }

        with (binding) {

            with(recyclerView) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                // Selecting an item only reports its index; this dialog does not dismiss itself
                // here.
                adapter = OptionAdapter { index ->
                    onSelected(index)
                }.apply {
                    // The list and selection are filled inside apply, before the adapter is
                    // attached to the view.
                    list.addAll(this@VideoPlaylistDialog.items)
                    this.selectedPosition = this@VideoPlaylistDialog.selectedIndex
                }
            }
        }
    }

    /**
     * Runs the listener before the dialog closes, including when the icon is tapped.
     */
    override fun dismiss() {
        onDismissListener()
        super.dismiss()
    }
}
