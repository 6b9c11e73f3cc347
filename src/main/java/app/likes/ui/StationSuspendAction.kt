/*
 * Each branch acts through the activity's presenter: 0 opens a product picker, 1 a share dialog, 2
 * toggles the collection, and any other value shows the cover image in a dialog.
 */
package app.likes.ui

import com.galraro.presentation.station.view.StationActivity
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.StoryShareDialog
import app.dranera.DispatchingCallback
import app.helpers.ViewUtils
import ads.ImageDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Runs one of the station screen's click actions, chosen by [opId].
 */
suspend fun CoroutineScope.stationSuspendAction(activity: StationActivity, opId: Int) {
    when (opId) {
        0 -> {
            with(activity.presenter) {
                val station = this.station

                // Branches 0, 1 and the last one do nothing when the presenter has no station.
                station?.apply {
                    with(view) {
                        // The picker is kept in bottomSheet before being shown, and its
                        // DispatchingCallback receives the station and the presenter's view.
                        bottomSheet = BottomSheetProductPicker(
                            this,
                            DispatchingCallback(14, station, this)
                        )
                        bottomSheet?.show()
                    }
                }
            }
        }
        1 -> {
            with(activity.presenter) {
                val station = this.station

                station?.apply {
                    StoryShareDialog(router, this, null).show()
                }
            }
        }
        2 -> {
            with(activity.presenter) {
                toggleCollection()
            }
        }
        else -> {
            with(activity.presenter) {
                view.apply {
                    val displayImage = this@with.station?.coverImage

                    // localise is called only for a non-null cover image, and the dialog opens
                    // only for a non-null result.
                    val url = displayImage?.let {
                        ViewUtils.localise(this, it)
                    }

                    if (url != null) {
                        ImageDialog(this, url).show()
                    }
                }
            }
        }
    }
}
