/*
 * Handles broadcasts for the home view. With kind 0 it asks the presenter to refresh its state.
 * Any other kind reads a tile id and a favourite flag from the intent, stores the flag in the
 * presenter's cache and updates that page.
 */
package app.landing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galraro.presentation.main.view.HomeView

class HomeFavouriteReceiver(val view: HomeView, val kind: Int) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> view.presenter.refreshState()

            else -> {
                // Missing extras give id -1 and false, and those values are still cached and
                // pushed to the view.
                val favouriteId = intent.getIntExtra("update_favourite_id", -1)
                val favourite = intent.getBooleanExtra("new_favourite_value", false)
                val presenter = view.presenter
                presenter.cachedTiles[favouriteId] = favourite
                presenter.view.updatePageState(favouriteId, favourite)
            }
        }
    }
}
