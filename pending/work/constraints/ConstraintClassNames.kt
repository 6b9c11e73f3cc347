package work.constraints

import controllers.ConstraintController

/** Names a constraint controller by its class for log messages. */
object ConstraintClassNames : (ConstraintController) -> CharSequence {

    /**
     * Only the simple class name is used, so two controllers of one class print alike.
     */
    override fun invoke(controller: ConstraintController): CharSequence = controller.javaClass.simpleName

}
