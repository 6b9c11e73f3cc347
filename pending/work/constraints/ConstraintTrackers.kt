/*
 * Decides whether a work spec may run by checking each constraint controller against its tracker's
 * current state, and also maps product lists to a sorted, de-duplicated list of image paths.
 * ConstraintsMonitor reads the same controllers list to turn the applicable controllers into
 * flows. ConstraintClassNames names the blocking controllers in the debug log.
 */
package work.constraints

import com.galraro.data.product.model.TrackProduct
import controllers.ConstraintController
import controllers.ConstraintTrackerController
import controllers.NetworkMeteredTracker
import controllers.NetworkNotRoamingTracker
import androidx.work.Logger
import model.WorkSpecHolder
import shared.ImageUrlComparator
import trackers.TrackerSet

class ConstraintTrackers(
    val controllers: List<ConstraintController>,
) : io.reactivex.functions.Function<List<TrackProduct>, List<String>> {
    /**
     * All four network controllers share one network state tracker, and list order sets the order
     * of names in the log message.
     */
    constructor(trackers: TrackerSet) : this(
        listOf(
            ConstraintTrackerController(trackers.batteryChargingTracker, 0),
            ConstraintTrackerController(trackers.batteryNotLowTracker),
            ConstraintTrackerController(trackers.storageNotLowTracker, 4),
            ConstraintTrackerController(trackers.networkStateTracker, 2),
            ConstraintTrackerController(trackers.networkStateTracker, 3),
            NetworkNotRoamingTracker(trackers.networkStateTracker),
            NetworkMeteredTracker(trackers.networkStateTracker)
        )
    )

    fun isAllowed(workSpec: WorkSpecHolder): Boolean {
        val matchingTrackers = controllers.filter { controller ->
            controller.isConstrained(workSpec) && controller.isConstrainedNow(controller.tracker.readState())
        }

        if (matchingTrackers.isNotEmpty()) Logger.get().debug(
            TAG,
            "Work ${workSpec.id} constrained by ${matchingTrackers.joinToString(transform = ConstraintClassNames)}"
        )

        // Returns true only when no controller blocks; if any does, it is logged by class name and
        // false is returned.
        return matchingTrackers.isEmpty()
    }

    // Images of the products followed by the held list, sorted and without duplicates
    @Suppress("UNCHECKED_CAST")
    override fun apply(list: List<TrackProduct>): List<String> {
        val paths = list.mapNotNull { product -> product.image } as MutableList<String>
        paths.addAll(controllers.filterIsInstance<String>())
        paths.sortWith(ImageUrlComparator(26))
        // distinct keeps the first of each repeated path, so the result stays in comparator order.
        return paths.distinct()
    }
}
