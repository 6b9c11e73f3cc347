/*
 * Computes one of two values from the view model each time it is called, chosen by kind: kind 0
 * builds a content presenter, and any other kind returns the item list for the current mode.
 */
package app.consent2

import consent.layer.LayerSettings
import consent.ui.ContentPresenter

class ConsentListProvider(
    val state: SecondLayerViewModel,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val vm = state
                // This is false both when the settings are null and when they have no details.
                val inflatedCategory = (vm.content.layerSettings as LayerSettings?)?.details != null
                val categories = vm.categories.value as List<*>
                val styles = vm.styles
                val locale = vm.locale
                ContentPresenter.create(
                    inflatedCategory = inflatedCategory,
                    categories = categories,
                    styles = styles,
                    locale = locale
                )
            }
            else -> {
                val vm = state
                val utility = vm.content
                if (vm.secondaryMode) utility.secondaryItems as List<*>
                else utility.primaryItems as ArrayList<*>
            }
        }
    }
}
