/*
 * Runs one of two suspend actions for SearchActivity, picked by kind. Kind 0 closes the search
 * screen, and any other kind opens AdvancedSongSearchActivity with no extras. Neither branch uses
 * the coroutine scope or the view argument.
 */
package app.search.ui

import android.view.View
import androidx.core.app.ActivityCompat
import app.helpers.ViewUtils
import com.galraro.presentation.search.view.AdvancedSongSearchActivity
import com.galraro.presentation.search.view.SearchActivity
import kotlinx.coroutines.CoroutineScope

class SearchActivitySuspendAction(
    private val activity: SearchActivity,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, view: View?) {
        when (this.kind) {
            0 -> {
                // Tablets go through the back dispatcher so that registered back callbacks handle
                // it. Phones fade the content when the secondary layout is in use and then finish
                // after the transition, as the back branch of SearchActivityCallback does.
                if (this.activity.config.isTablet) {
                    this.activity.onBackPressedDispatcher.onBackPressed()
                } else {
                    if (this.activity.config.carouselType.usesSecondaryLayout()) {
                        ViewUtils.fadeOut(this.activity.binding.contentLayout, 0L, null, 15)
                    }

                    ActivityCompat.finishAfterTransition(this.activity)
                }
            }
            else -> {
                ViewUtils.startActivity(
                    this.activity.presenter.callback as SearchActivity,
                    AdvancedSongSearchActivity::class,
                    null,
                    4)
            }
        }
    }
}
