/*
 * Holds the first-layer consent banner state and turns button presses into a finished result or a
 * switch to the second layer. Most shown values sit behind lazy properties built by LinkLambda,
 * each keyed by an index, so each is computed on first read and cached after that. Accept and deny
 * pass the consent action's outcome to the coordinator's finish. The more-information path builds
 * a second-layer start state from the current CCPA toggle value and then dispatches a tracking
 * event.
 */
package app.consent.firstlayer

import app.consent.lambdas.ComponentsLambda
import app.coordinator.BannerCoordinator
import app.core.ConsentActions
import app.layer.ConsentLayer
import app.layout.ConsentLayout
import app.mediator.ToggleMediator
import app.results.ConsentResults
import ui.holder.SdkHolder
import app.support.UtilityHub
import app.ui.layout.SecondLayerInitialState
import com.google.firebase.messaging.q_2
import app.core2.ConsentComponents
import app.consent8.FirstLayerStyleSettings
import consent.ui.LinksSettings
import consent.ui.SecondLayerListener
import consent.ui.model.UiTheme
import consent.ui.model.ButtonType
import consent.ui.model.FirstLayerSettings
import consent.ui.model.LayerContext
import theme.ThemeData

/**
 * First layer state: holds the layer settings and lazily derives the values the banner shows.
 */
class ConsentBannerState(
    val layout: ConsentLayout,
    val settings: FirstLayerSettings,
    val consentActions: ConsentActions,
    val utilityHub: UtilityHub,
    val themeData: ThemeData,
    styleSettings: FirstLayerStyleSettings,
    components: ConsentComponents,
    val linksSettings: LinksSettings,
    val coordinator: BannerCoordinator,
    val toggleMediator: ToggleMediator,
    val useAlternateButtons: Boolean,
    val layerContext: LayerContext,
    val initialIndex: Int?,
) : ConsentViewModel {

    /**
     * Starts from the footer's toggle value, and openMoreInformation passes whatever this holds at
     * that moment into the second layer's start state.
     */
    var ccpaToggleValue: Boolean? = settings.footer.toggleValue

    val styleLazy: Lazy<Any?> = lazy(ComponentsLambda(styleSettings, components, this, 7))
    val buttonsLazy: Lazy<Any?> = lazy(LinkLambda(this, styleSettings, 0))
    val buttonRowsLazy: Lazy<Any?> = lazy(LinkLambda(this, 3))
    val messageLazy: Lazy<Any?> = lazy(LinkLambda(this, styleSettings, 8))
    val fullScreenLazy: Lazy<Any?> = lazy(LinkLambda(this, 9))
    val titleLazy: Lazy<Any?> = lazy(LinkLambda(this, styleSettings, 7))
    val linksLazy: Lazy<Any?> = lazy(LinkLambda(this, 6))
    val ccpaToggleLazy: Lazy<Any?> = lazy(LinkLambda(this, 1))
    val toggleGroupsLazy: Lazy<Any?> = lazy(LinkLambda(this, 2))

    override fun getTitle(): FirstLayerTitle = titleLazy.value as FirstLayerTitle

    override fun handleAction(type: ButtonType) {
        // Dispatches by the position of the button type.
        when (type.ordinal) {
            0 -> coordinator.finish(ConsentResults.toResult(consentActions.acceptAll(ConsentLayer.FIRST_LAYER)))
            1 -> coordinator.finish(ConsentResults.toResult(consentActions.denyAll(ConsentLayer.FIRST_LAYER)))
            // The third button type does not finish the banner and opens the second layer with no
            // section chosen, while any other ordinal matches no branch and does nothing.
            2 -> openMoreInformation(null)
        }
    }

    override fun openMoreInformation(secondLayerSection: Int?) {
        val initialState = SecondLayerInitialState(ccpaToggleValue, secondLayerSection)
        // If this value is null the second layer is not opened, but the event below is still
        // dispatched.
        val listener = (coordinator.host as q_2).d as SecondLayerListener?
        listener?.openSecondLayer(initialState)
        // Falls back to a fresh hub when no tracker is registered.
        val tracker = SdkHolder.instance
        (tracker ?: UtilityHub(26)).dispatchEvent(UiTheme.MORE_INFORMATION_LINK)
    }
}
