package app.interactors

import io.reactivex.functions.Action

/**
 * What runs once DispatchTask's saved-item (kind 16, here kind 3) or saved-state (kind 19, here
 * kind 8) add has completed: the interactor's own follow-up.
 */
class ToggleFollowUp(private val interactor: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            3 -> (interactor as SavedItemInteractor).onAdded()
            8 -> (interactor as SavedStateInteractor).onAdded()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
