package work.constraints

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.work.Logger
import model.WorkSpecHolder

/**
 * Shared tag for the constraint log messages in this package.
 */
val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

/** Starts tracking the constraints of [workSpec] on [dispatcher]; cancelling the returned job stops it. */
fun ConstraintTrackers.constraintsFlow(
    workSpec: WorkSpecHolder,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintCallback
): Job {
    val job = Job()
    // The scope is bound to the returned job, so cancelling that job cancels the monitoring
    // coroutine.
    CoroutineScope(dispatcher + job).launch {
        ConstraintsMonitor(this@constraintsFlow, workSpec, listener)
            .monitor()
    }
    return job
}
