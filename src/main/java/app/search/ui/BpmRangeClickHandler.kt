/*
 * Drives the advanced song search's two BPM lists and prepares its album release dialog, picking
 * the branch by the mode fixed at construction. Modes 0 and 1 take a tapped BPM value for the
 * "from" and "to" lists and keep the two lists linked: a choice in one bounds the other, and
 * tapping the chosen value again clears both the choice and the bound. Any other mode takes an
 * AlertDialog.Builder and fills it with a single-choice list of the decade options.
 */
package app.search.ui

import com.galraro.R
import androidx.appcompat.app.AlertDialog
import app.myprofile.ui.ClickHandler
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import kotlin.jvm.internal.Ref

class BpmRangeClickHandler(
    private val activity: AdvancedSongSearchActivity,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                val bpm = p1 as Int
                val minAdapter =
                    activity.binding.rvBpmFrom.adapter as NumberRangeAdapter
                val maxAdapter =
                    activity.binding.rvBpmTo.adapter as NumberRangeAdapter

                val curSelectedValue = minAdapter.getSelectedValue()

                if (curSelectedValue == null || curSelectedValue != bpm) {
                    minAdapter.setSelectedPosition(bpm)
                    maxAdapter.setMinPosition(bpm)
                } else {
                    // The old index is saved before the reset so that row can be redrawn as
                    // unselected; -1 means no row was selected, so no row is refreshed.
                    val curPos = minAdapter.selectedIndex
                    minAdapter.selectedIndex = -1
                    if (curPos != -1)
                        minAdapter.notifyItemChanged(curPos)
                    maxAdapter.setMinPosition(-1)
                }
            }
            1 -> {
                val bpm = p1 as Int
                val minAdapter =
                    activity.binding.rvBpmFrom.adapter as NumberRangeAdapter
                val maxAdapter =
                    activity.binding.rvBpmTo.adapter as NumberRangeAdapter

                val curSelectedValue = maxAdapter.getSelectedValue()

                if (curSelectedValue == null || curSelectedValue != bpm) {
                    maxAdapter.setSelectedPosition(bpm)
                    minAdapter.setMaxPosition(bpm)
                } else {
                    val curPos = maxAdapter.selectedIndex
                    maxAdapter.selectedIndex = -1
                    if (curPos != -1)
                        maxAdapter.notifyItemChanged(curPos)
                    // Int.MAX_VALUE lifts the upper bound on the "from" list, mirroring the -1
                    // that lifts the lower bound on the "to" list in mode 0.
                    minAdapter.setMaxPosition(Int.MAX_VALUE)
                }
            }
            else -> {
                val alert = p1 as AlertDialog.Builder
                val numberValues =
                    AdvancedSongSearchActivity.decadeOptions

                alert.setTitle(R.string.album_release_label)
                val curPos = Ref.ObjectRef<String>().apply {
                    // While the label still shows its own title, nothing has been picked and a
                    // default string is used. Otherwise only the part after the "<prefix> - " text
                    // is kept, so "P - X" gives "X", and text without that prefix is used whole.
                    element = if (activity.binding.tvAlbumRelease.text == activity.getString(R.string.album_release_label)) {
                        activity.getString(2131951686)
                    } else {
                        activity.binding.tvAlbumRelease.text.toString().let { day ->
                            day.substringAfter("${activity.getString(2131952901)} - ", day)
                        }
                    }
                }
                val albumReleaseStrings = numberValues.map { activity.getString(it) }
                val albumReleaseStringsArray = albumReleaseStrings.toTypedArray()
                // indexOf gives -1 when the current text is not among the options, which leaves no
                // item checked in the list.
                val selectedAlbumRelease = albumReleaseStrings.indexOf(curPos.element)
                val itemListener = ClickHandler(
                    3,
                    curPos,
                    albumReleaseStrings
                )
                // single choice list over the album release options
                alert.setSingleChoiceItems(albumReleaseStringsArray, selectedAlbumRelease, itemListener)
                alert.setNegativeButton(R.string.cancel, null)
                // The same Ref instance goes to both ClickHandlers, so the item listener and the
                // positive button handler work on one shared value.
                alert.setPositiveButton(
                    2131951972,
                    ClickHandler(
                        4,
                        activity,
                        curPos
                    )
                )
            }
        }
        return Unit
    }
}
