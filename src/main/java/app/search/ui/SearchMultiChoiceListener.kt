package app.search.ui

import android.content.DialogInterface

/**
 * The advanced search's genre chooser: each tick or untick is written back into [choices] (name,
 * checked), which the dialog's positive button then reads.
 */
class SearchMultiChoiceListener(private val choices: MutableList<Pair<String, Boolean>>) :
    DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        choices[which] = choices[which].first to isChecked
    }
}
