package work.constraints

import callbacks.ConstraintListener
import flows.CombinedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import model.WorkSpecHolder

/** Tracks the constraints that apply to one work spec and reports each change of their combined state. */
class ConstraintsMonitor(
    private val state: ConstraintTrackers,
    private val workSpec: WorkSpecHolder,
    private val callback: ConstraintCallback,
) {
    suspend fun monitor() {
        // Controllers that don't apply to the work spec get no flow.
        val flows = state.controllers
            .filter { controller -> controller.isConstrained(workSpec) }
            .map { controller -> controller.track() }
        // distinctUntilChanged drops repeated combined values, so the listener runs only on a real
        // change.
        CombinedFlow(1, flows.toTypedArray())
            .distinctUntilChanged()
            .collect(ConstraintListener(2, callback, workSpec))
    }
}
