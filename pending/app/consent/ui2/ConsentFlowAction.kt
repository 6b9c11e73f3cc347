/*
 * One callable class stands in for several consent-flow callbacks. The integer kind picks the
 * behaviour, and the untyped slots first, second and third are cast to whatever that kind needs.
 * Kind 0 hands loaded data to a FirstLayerTask on the coordinator's dispatcher. Kind 1 turns an
 * HTTP response into a ConsentStringResult or a UsercentricsException. Kind 2 runs
 * UndeliveredElements.callCatching and routes any failure to CoroutineErrors. Kind 3 builds the
 * banner view into a container, kind 4 stores the UI variant and pairs the holder with a language,
 * and any other kind builds a PredefinedUiHolder for a nested ConsentFlowAction.
 */
package app.consent.ui2

import actions.CallbackInvoker
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.FrameLayout
import app.consent8.ConsentController
import banner.ConsentStyle
import banner.FirstLayerOptions
import app.consent8.FullScreenStyle
import app.consent8.PopupConfig
import app.consent8.PopupPosition
import app.consent8.SheetStyle
import channels.UndeliveredElements
import com.google.firebase.messaging.q_2
import com.usercentrics.sdk.domain.api.http.HttpErrorResponse
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import com.usercentrics.sdk.v2.consent.api.ConsentsDataDto
import com.usercentrics.sdk.v2.consent.data.ConsentStringObject
import com.usercentrics.sdk.v2.consent.data.ConsentStringObjectDto
import common.ConsentVariant
import config.ConsentCallbackHolder
import consents.ConsentStatusItem
import consents.ConsentStringResult
import coroutines.CoroutineErrors
import app.sync2.MultiTargetDispatcher
import app.image.CampaignEventStore
import app.consent.firstlayer.ConsentBannerState
import app.consent.firstlayer.ConsentBannerView
import flow.FirstLayerTask
import ui.holder.PredefinedUiHolder
import ui.holder.UiHolderPair
import app.http.HttpResponse
import app.json.JsonSafeParser
import kotlin.coroutines.CoroutineContext
import layout.LayoutStyle
import consent.ui.model.ConsentDataHolder
import model.CustomizationData
import model.LegacySettings
import consent.ui.model.PredefinedUiVariant
import consent.settings.UiPresentation
import providers.ValueProvider
import sorting.ConsentComparator
import storage.StorageKey
import text.LabelSet
import units.Dimensions
import viewdata.ConsentViewData

/**
 * Callback shared by several steps of the consent flow; [kind] selects the step.
 */
class ConsentFlowAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Builds the kind-0 action subscribed by ConsentScreenCoordinator.startConsentFlow, with the
     * coordinator, callback and settings in first, second and third.
     */
    constructor(
        coordinator: ConsentScreenCoordinator,
        callback: (Any?) -> Unit,
        settings: LegacySettings,
    ) : this(coordinator, callback, settings, 0)

    /**
     * The slot order differs from the parameter order here. The callback goes into second and the
     * variant into third, which is where the kind-4 branch reads them.
     */
    constructor(
        controller: ConsentController,
        variant: PredefinedUiVariant?,
        callback: (Any?) -> Unit,
    ) : this(controller, callback, variant, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Each branch casts value and the slots to its own assumed types, and nothing checks that
        // kind matches the constructor used. A mismatch only shows up as a cast failure when
        // invoke runs.
        when (kind) {
            0 -> {
                val data = value as ConsentDataHolder
                val coordinator = first as ConsentScreenCoordinator
                val dispatcher = coordinator.dispatcher
                // The work is not run inline: it is handed to dispatchMain as a FirstLayerTask
                // that bundles the callback, the settings, the coordinator and the loaded data.
                dispatcher.dispatchMain(
                    FirstLayerTask(second as (Any?) -> Unit, third as LegacySettings, coordinator, data)
                )
            }
            1 -> {
                val httpResponse = value as HttpResponse
                val jsonString = httpResponse.body
                // Only status 200 counts as success. Any other code, such as 201 or 204, takes the
                // error path, and its body is expected to parse as HttpErrorResponse.
                if (httpResponse.statusCode != 200) {
                    val errorResponse = JsonSafeParser.json.parse(
                        jsonString,
                        HttpErrorResponse.Companion.serializer(),
                    ) as HttpErrorResponse
                    // A null a becomes an empty message. Failures go to the callback in second,
                    // while successes go to the one in third.
                    val exception = UsercentricsException(errorResponse.a ?: "", null)
                    (second as (Any?) -> Unit).invoke(exception)
                } else {
                    val jsonInstance = JsonSafeParser.json
                    val tcfConsentsRaw = jsonInstance.parse(
                        jsonString,
                        ConsentsDataDto.Companion.serializer(),
                    ) as ConsentsDataDto
                    // A null e (through the !!) or text that does not parse yields null here
                    // instead of throwing. The decoded string object is then dropped, but the
                    // consent list is still delivered.
                    val tcfDecodedStringObject = runCatching {
                        jsonInstance.parse(
                            tcfConsentsRaw.e!!,
                            ConsentStringObjectDto.Companion.serializer(),
                        ) as ConsentStringObjectDto
                    }.getOrNull()
                    // Every entry of f becomes one ConsentStatusItem. Each item takes the
                    // response-level a, b and c / 1000 plus the entry's own a and b, and the
                    // division is recomputed for every entry.
                    val uiTcfConsents = tcfConsentsRaw.f.map { consent ->
                        val timestampInSec = tcfConsentsRaw.c / 1000
                        ConsentStatusItem(tcfConsentsRaw.a, tcfConsentsRaw.b, timestampInSec, consent.a, consent.b)
                    }
                    val sortedList = uiTcfConsents.sortedWith(ConsentComparator(14))

                    val containers = tcfConsentsRaw.d
                    // The decoded object is kept only when the DTO parsed and d is non-null and
                    // not blank. For example, d = "  " gives null even if the DTO parsed.
                    val decodedStringObject =
                        if (tcfDecodedStringObject != null && containers != null && !containers.isBlank()) {
                            val vendors = runCatching {
                                // Each entry of b is read positionally: element 0 is the Int key
                                // and elements 1 to 3 become the StorageVendor lists. Duplicate
                                // keys keep the last entry. A failing entry empties the whole map
                                // instead of dropping only that entry.
                                tcfDecodedStringObject.b.associate { entry ->
                                    (entry[0] as Int) to StorageVendor(
                                        entry[1] as List<Int>,
                                        entry[2] as List<Int>,
                                        entry[3] as List<Int>,
                                    )
                                }
                            }.getOrElse { emptyMap() }
                            ConsentStringObject(containers, vendors)
                        } else {
                            null
                        }
                    // A missing g becomes an empty TC string instead of a null in the result.
                    val tcString = tcfConsentsRaw.g ?: ""
                    val consentStringResult = ConsentStringResult(sortedList, decodedStringObject, tcString)
                    (third as (Any?) -> Unit).invoke(consentStringResult)
                }
            }
            2 -> {
                // The branch ignores value. A non-null result from callCatching is passed,
                // together with the CoroutineContext held in third, to CoroutineErrors.handle; a
                // null result ends the branch.
                val exception = UndeliveredElements.callCatching(first as (Any?) -> Unit, second, null)
                if (exception != null) {
                    CoroutineErrors.handle(exception, third as CoroutineContext)
                }
            }
            3 -> {
                val factoryHolder = value as UiHolderPair
                val sheet = SheetStyle
                // A LayoutStyle passed in first takes precedence. Only when it is null is the
                // style derived from the presentation setting, for example POPUP_CENTER gives
                // PopupConfig(PopupPosition.CENTER).
                var layoutStyle = first as LayoutStyle?
                if (layoutStyle == null) {
                    layoutStyle = when (factoryHolder.uiHolder.viewData.data.layoutSettings.presentation) {
                        UiPresentation.SHEET -> sheet
                        UiPresentation.FULL -> FullScreenStyle
                        UiPresentation.POPUP_BOTTOM -> PopupConfig(PopupPosition.BOTTOM)
                        UiPresentation.POPUP_CENTER -> PopupConfig(PopupPosition.CENTER)
                    }
                }
                val notification = second as q_2
                val bannerSettings = (notification.c as ConsentStyle).bannerSettings
                val overlayColor = bannerSettings?.overlayColor
                // isSheet compares with the SheetStyle object, so only that style counts as a
                // sheet when q_2.a is called.
                val isSheet = layoutStyle == sheet
                val dialogHolder = q_2.a(notification, third as FirstLayerOptions, overlayColor, isSheet, factoryHolder)
                val uiHolder = dialogHolder.uiHolder
                val data = uiHolder.viewData.data
                val layoutSettings = data.layoutSettings
                val labels = data.content.labels as LabelSet
                val style = dialogHolder.style
                val firstLayer = style.firstLayer
                val header = firstLayer?.header
                // owner!! throws if the holder has none, before any view is touched.
                val owner = dialogHolder.owner!!
                val isLandscape = dialogHolder.isLandscape.value
                val layoutMode = dialogHolder.layoutMode.value
                val customization = uiHolder.viewData.data.content.customization as CustomizationData
                val statusBarColor = firstLayer?.statusBarColor
                val styledContext = dialogHolder.styledContext
                val eventStore = uiHolder.eventStore
                val theme = dialogHolder.theme
                // The banner state is built even when there is no container. It only reaches a
                // view inside the container branch below.
                val viewState = ConsentBannerState(
                    layoutStyle,
                    layoutSettings,
                    eventStore,
                    labels,
                    theme,
                    style.bannerSettings,
                    header,
                    layoutMode,
                    styledContext,
                    owner,
                    isLandscape,
                    customization,
                    statusBarColor,
                )
                val container = dialogHolder.container
                // Without a container nothing is drawn, and the branch ends without an error.
                if (container != null) {
                    val settings = style.bannerSettings
                    var backgroundColor: Number? = settings?.backgroundColor
                    val cornerRadius = settings?.cornerRadius
                    val containerTheme = container.theme
                    // A corner radius from the banner settings overrides the container theme's
                    // radius. The chosen dp value is converted to px for the container's context.
                    val radiusInDp = cornerRadius?.toFloat() ?: containerTheme.cornerRadius
                    val context = container.context
                    val radius = Dimensions.dpToPx(radiusInDp, context)
                    // A background colour from the banner settings likewise takes precedence over
                    // the theme's background colour.
                    if (backgroundColor == null) {
                        backgroundColor = containerTheme.colors.background
                    }
                    val frameLayout = container.frame
                    if (layoutStyle is SheetStyle) {
                        val drawable = GradientDrawable()
                        // GradientDrawable reads these eight values as x/y pairs for top-left,
                        // top-right, bottom-right and bottom-left. So only the two top corners are
                        // rounded, matching a sheet anchored with Gravity.BOTTOM.
                        drawable.cornerRadii = listOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f).toFloatArray()
                        if (backgroundColor != null) {
                            drawable.setColor(backgroundColor.toInt())
                        }
                        frameLayout.background = drawable
                        val params = FrameLayout.LayoutParams(
                            /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
                            /* height = */ FrameLayout.LayoutParams.WRAP_CONTENT,
                            /* gravity = */ Gravity.BOTTOM,
                        )
                        // A 24 dp top margin keeps the sheet from reaching the top of the
                        // container.
                        params.setMargins(0, Dimensions.dpToPxInt(24, context), 0, 0)
                        frameLayout.layoutParams = params
                    } else if (layoutStyle is FullScreenStyle) {
                        if (backgroundColor != null) {
                            // Full screen uses a plain colour without rounded corners and fills
                            // both dimensions.
                            frameLayout.setBackgroundColor(backgroundColor.toInt())
                        }
                        frameLayout.layoutParams = FrameLayout.LayoutParams(
                            /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
                            /* height = */ FrameLayout.LayoutParams.MATCH_PARENT,
                        )
                    } else if (layoutStyle is PopupConfig) {
                        val drawable = GradientDrawable()
                        // A popup is rounded on all four corners with the same radius.
                        drawable.cornerRadius = radius
                        if (backgroundColor != null) {
                            drawable.setColor(backgroundColor.toInt())
                        }
                        frameLayout.background = drawable
                        val gravity = when (layoutStyle.position) {
                            PopupPosition.BOTTOM -> Gravity.BOTTOM
                            PopupPosition.CENTER -> Gravity.CENTER
                        }
                        val params = FrameLayout.LayoutParams(
                            /* width = */ FrameLayout.LayoutParams.MATCH_PARENT,
                            /* height = */ FrameLayout.LayoutParams.WRAP_CONTENT,
                            /* gravity = */ gravity,
                        )
                        // Being lazy, ValueProvider(container, 20) is evaluated only if at least
                        // one margin is missing, and at most once even when both are missing.
                        val defaultMargin = lazy(ValueProvider(container, 20))
                        val horizontalMargin = layoutStyle.horizontalMargin
                        // Explicit margins are given in dp and converted to px. The horizontal
                        // value goes on the left and right, and the vertical value on the top and
                        // bottom.
                        val marginHorizontal = if (horizontalMargin != null) {
                            Dimensions.dpToPx(horizontalMargin, context).toInt()
                        } else {
                            (defaultMargin.value as Number).toInt()
                        }
                        val verticalMargin = layoutStyle.verticalMargin
                        val marginVertical = if (verticalMargin != null) {
                            Dimensions.dpToPx(verticalMargin, context).toInt()
                        } else {
                            (defaultMargin.value as Number).toInt()
                        }
                        params.setMargins(marginHorizontal, marginVertical, marginHorizontal, marginVertical)
                        frameLayout.layoutParams = params
                    }
                    // The status bar colour is applied only when the host context is an Activity.
                    // Any other context leaves the window unchanged.
                    val barColor = viewState.statusBarColor
                    if (barColor != null) {
                        val activity = container.hostContext as? Activity
                        val window = activity?.window
                        window?.statusBarColor = barColor
                    }
                    // Removing old children first makes a repeated invocation replace the banner
                    // instead of stacking a second one.
                    frameLayout.removeAllViews()
                    frameLayout.addView(ConsentBannerView(context, containerTheme, radius, viewState))
                }
            }
            4 -> {
                val uiHolder = value as PredefinedUiHolder
                val data = uiHolder.viewData.data
                val controller = first as ConsentController
                // A variant passed to the constructor wins. Otherwise it is derived from the
                // presentation setting.
                val predefinedUIVariant = (third as PredefinedUiVariant?)
                    ?: data.layoutSettings.presentation.toPredefinedUIVariant()
                val variantStore = controller.application.uiVariantStore.value
                // The variant name is written under StorageKey.UI_VARIANT before the callback in
                // second is invoked.
                variantStore.storage.put(StorageKey.UI_VARIANT.text, predefinedUIVariant.name)
                val language = controller.application.language.value
                val uiHolderPair = UiHolderPair(uiHolder, language)
                (second as (Any?) -> Unit).invoke(uiHolderPair)
            }
            else -> {
                // This branch expects first to be a ConsentFlowAction that accepts a
                // PredefinedUiHolder, which among the branches here is kind 4. It also expects
                // second to be a Context and third a ConsentCallbackHolder.
                val viewData = value as ConsentViewData
                val config = third as ConsentCallbackHolder
                val controller = config.controller as ConsentController
                val variant = config.variant as ConsentVariant
                val controllerId = config.controllerId as String
                // The event store is keyed by the controller, the variant and the controller id
                // taken from the callback holder.
                val eventStore = CampaignEventStore(controller, variant, controllerId)
                val invoker = CallbackInvoker(config, 1)
                val dispatcher = MultiTargetDispatcher(invoker, 28)
                val predefinedUIHolder = PredefinedUiHolder(second as Context, viewData, eventStore, dispatcher)
                (first as ConsentFlowAction).invoke(predefinedUIHolder)
            }
        }
    }
}
