/*
 * Holds the second layer's settings, link visibility and presenter. It exposes two values computed
 * on first access through LinksProvider and turns button types into presenter actions.
 */
package app.consent.switchmaps

import app.consent.ConsentLayerPresenter
import consent.ui.ButtonAction
import app.consent8.ConsentLayoutValue
import app.lazy.LazyValue2
import consent.ui.model.ButtonType
import crash.session.SubscriptionManager
import crash.session.ViewExtensions

class SecondLayerViewModel(
    val settings: SubscriptionManager,
    val linksSettings: ConsentLayoutValue,
    val consentController: ConsentLayerPresenter,
) {

    val visibleLinks: LazyValue2 = ViewExtensions.createLazy(LinksProvider(this, 0))
    val languageInfo: LazyValue2 = ViewExtensions.createLazy(LinksProvider(this, 1))

    fun dispatchAction(type: ButtonType) {
        // Matching on ordinal ties the mapping to ButtonType's declaration order: the first three
        // constants map to accept all, deny all and more, and any later constant does nothing.
        when (type.ordinal) {
            0 -> consentController.onLayerButtonClicked(ButtonAction.ACCEPT_ALL)
            1 -> consentController.onLayerButtonClicked(ButtonAction.DENY_ALL)
            2 -> consentController.onLayerButtonClicked(ButtonAction.MORE)
            else -> Unit
        }
    }
}
