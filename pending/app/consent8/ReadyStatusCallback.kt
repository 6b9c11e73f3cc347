package app.consent8

import app.landing.LandingActionHandler

/**
 * Mode 0 passes the controller's ready status to the handler; mode 1 schedules that on the event bus.
 */
class ReadyStatusCallback private constructor(
    private val mode: Int,
    private val firstArg: ConsentController,
    private val secondArg: LandingActionHandler,
) : () -> Any {
    /**
     * Argument order selects the mode: handler first gives the direct call, controller first gives
     * the bus-scheduled one.
     */
    constructor(thirdArg: LandingActionHandler, firstArg: ConsentController) : this(0, firstArg, thirdArg)
    constructor(firstArg: ConsentController, secondArg: LandingActionHandler) : this(1, firstArg, secondArg)

    override fun invoke(): Any = when (mode) {
        0 -> {
            secondArg.invoke(firstArg.getReadyStatus())
            Unit
        }
        else -> {
            // Re-dispatches in mode 0, so the ready status is read when the bus runs it, not now.
            firstArg.locator.getEventBus().dispatch(ReadyStatusCallback(secondArg, firstArg))
            Unit
        }
    }
}
