/*
 * Computes the two lazy values of a SecondLayerViewModel, chosen by kind. Kind 0 yields the links
 * to display, and any other kind yields the controller's event sink or a logo image.
 */
package app.consent.switchmaps

import app.consent8.ConsentLayoutValue
import app.consent8.ImageUrl
import consent.ui.model.LinkType
import consent.ui.model.PredefinedUILink
import text.StringUtils

class LinksProvider(
    val viewModel: SecondLayerViewModel,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val linksSettings = viewModel.linksSettings
                // When links are limited to the first layer or hidden, URL links are removed. An
                // empty result becomes null rather than an empty list.
                val isLayerOrHidden = linksSettings == ConsentLayoutValue.FIRST_LAYER_ONLY ||
                        linksSettings == ConsentLayoutValue.HIDDEN
                (viewModel.settings.links as Iterable<*>)
                    .filterNot { isLayerOrHidden && (it as PredefinedUILink).linkType == LinkType.URL }
                    .takeIf { it.isNotEmpty() }
            }
            else -> {
                val controllerValue = viewModel.consentController.eventSink
                // A non-null eventSink wins. Otherwise a null or blank logoUrl yields null, and
                // any other value is wrapped in an ImageUrl.
                controllerValue ?: (viewModel.settings.logoUrl as String?)
                    .takeIf { it != null && !StringUtils.isBlank(it) }
                    ?.let { ImageUrl(it) }
            }
        }
    }
}
