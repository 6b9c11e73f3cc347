/*
 * Editor action listener that hides the soft keyboard through the thematic field when the Done
 * action arrives from any field it is attached to.
 */
package app.search.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import app.helpers.ViewUtils

class KeyboardHideListener(
    private val activity: AdvancedSongSearchActivity,
    private val mode: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // every mode behaves the same
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(activity.binding.etThematic)
        }
        // Returning false leaves the action unconsumed, so the default handling still runs.
        return false
    }
}
