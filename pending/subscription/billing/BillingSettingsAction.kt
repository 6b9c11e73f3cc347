/*
 * Calling this object hands the settings orchestrator's dispatcher an ActionDispatcher built from
 * itself with kind 6, then returns Unit.
 */
package subscription.billing

import app.billing.BillingService
import app.callbacks.ActionDispatcher
import app.settings.SettingsOrchestrator

class BillingSettingsAction(
    val billingService: BillingService,
    val settingsOrchestrator: SettingsOrchestrator,
) : () -> Any {
    override fun invoke(): Any {
        settingsOrchestrator.dispatcher.await(ActionDispatcher(this, 6))
        return Unit
    }
}
