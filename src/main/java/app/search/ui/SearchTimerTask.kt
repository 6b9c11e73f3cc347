package app.search.ui

import com.galraro.presentation.search.view.SearchActivity
import java.util.TimerTask

/** Runs the search for the typed text on the screen's main thread once the typing pause is over. */
class SearchTimerTask(private val activity: SearchActivity, private val text: String) : TimerTask() {
    override fun run() {
        activity.runOnUiThread { activity.presenter.search(text) }
    }
}
