/*
 * Builds the view models for a second consent layer and turns its button presses into stored
 * consent results. renderLayer walks the tab list held in layerData and makes each category a
 * ContentSection and each service a ServiceCard, with toggle states from toggleMediator. It then
 * passes the content, header and footer models to the renderer and calls finishSetup on the
 * mediator. Header and footer models receive this presenter. onLayerButtonClicked maps a button to
 * acceptAll, denyAll or saveDecisions on consentStore and emits the result through callback. Link
 * taps resolve through taskDispatcher, which opens URLs with the context.
 */
package app.consent

import Ya.D_2
import Ya.P_2
import Ya.S_2
import Ya.U_2
import Ya.X
import Ya.a0_2
import Ya.h_2
import Ya.k_2
import Ya.l_2
import Ya.x
import android.content.Context
import android.content.Intent
import app.handlers.CallbackAdapter
import app.sync2.MultiTargetDispatcher
import app.consent.extensions.openUrl
import app.consent.extensions.toCallbackResult
import app.consent.footer.FooterSettings
import app.consent.header.HeaderSettings
import app.consent.layer.LayerType
import app.consent.layout.LayoutOptions
import app.consent.layout.toDetailItems
import app.consent.links.ServiceLink
import app.consent.mapping.mapServiceEntry
import app.consent.mediator.ConsentComponents
import app.consent.mediator.LinkLabels
import ui.board.PointBoardListener
import app.consent.mediator.ServiceDetailsMapper
import app.consent8.BaseValue
import app.consent8.ConsentLayoutValue
import app.consent8.SecondLayerStyleSettings
import app.ui.layout.SecondLayerInitialState
import app.image.CampaignEventStore
import app.dispatch5.TaskDispatcher
import theme.ThemeData
import app.consent.ui.common.ButtonType
import app.consent.ui.common.ToggleEntry
import app.consent.ui.footer.FooterViewModel
import app.consent.ui.header.HeaderViewModel
import app.consent.ui.model.ControllerIdInfo
import app.consent.ui.model.ServiceCard
import app.consent.ui.model.ServiceDetail
import app.consent.variant.ContentVariant
import com.usercentrics.sdk.models.settings.PredefinedUISingleServiceCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIStorageInformationButtonInfo

/**
 * layerData is read by position: first is cast to HeaderSettings, second to LayoutOptions and
 * third to the tab list. settings supplies the general settings, the footer settings and the
 * labels that detail entries use, and a ClassCastException follows if any of them has another
 * type.
 */
class ConsentLayerPresenter(
    val context: Context,
    val toggleMediator: ConsentComponents,
    val consentStore: CampaignEventStore,
    val dispatcher: MultiTargetDispatcher,
    var layerData: CampaignEventStore,
    val controllerId: String,
    val styleSettings: SecondLayerStyleSettings,
    val initialState: SecondLayerInitialState?,
    val baseValue: BaseValue,
    var settings: PointBoardListener,
    val theme: ThemeData,
    val useDarkTheme: Boolean,
    val callback: CallbackAdapter,
    val linksSettings: ConsentLayoutValue,
    tabIndex: Int?,
) {
    var renderer: AudiobookPresenter? = null
    /**
     * The mapper of this dispatcher is cast to ServiceDetailsMapper in renderLayer, so every link
     * action and mapped entry on a service card comes from here. URLs open through the openUrl
     * extension bound to context.
     */
    val taskDispatcher: TaskDispatcher =
        TaskDispatcher(context::openUrl, ::showCookiesDialog)

    private fun showCookiesDialog(value: PredefinedUIStorageInformationButtonInfo) {
    }

    /**
     * An initial state wins over the layout: with initialState null and
     * LayoutOptions.denyByDefault true, this is true, and button ordinal 4 then calls denyAll. The
     * value is read once at construction, so a later change to layerData does not update it.
     */
    var defaultActionIsDeny: Boolean =
        initialState?.denyByDefault ?: (layerData.second as LayoutOptions).denyByDefault

    /**
     * Models are built in full before the renderer is called, and finishSetup runs only after the
     * renderer returns, so every toggleFor call for this render has already been made when setup
     * finishes.
     */
    fun renderLayer(renderer: AudiobookPresenter) {
        val mediator = toggleMediator
        // Each tab gives its title from a and its content from b. For the S_2 shape, service
        // details are assembled inline below. For the l_2 shape, each service goes to
        // mapServiceEntry with the same mediator.
        val tabs = (layerData.third as List<a0_2>).map { tab ->
            val tabContent = tab.b
            val title = tab.a
            when (tabContent) {
                is S_2 -> TabContent(
                    title,
                    tabContent.a.map { category ->
                        ContentSection(
                            category.a,
                            category.b.map { service ->
                                val toggle = mediator.toggleFor(service)
                                // holder is passed to each mapper entry function and supplies the
                                // label objects that are cast below.
                                val holder = settings
                                // The card content must be a PredefinedUISingleServiceCardContent;
                                // the cast throws for any other type.
                                val cardContent = (service.e as PredefinedUISingleServiceCardContent).c
                                val sections = cardContent.c
                                val mapper = taskDispatcher.mapper as ServiceDetailsMapper
                                // Explicit sections take priority and map one to one by content
                                // type. U_2 becomes a text detail. D_2 becomes a link whose action
                                // comes from mapper.urlAction. X is handed to mapSection. Only
                                // when c is null are details built from the card's fields.
                                val details = if (sections != null) {
                                    sections.map { section ->
                                        when (val sectionContent = section.b) {
                                            is U_2 -> ServiceDetail(section.a, sectionContent.e)
                                            is D_2 -> {
                                                val url = sectionContent.e
                                                ServiceDetail(section.a, link = ServiceLink(url, mapper.urlAction(url)))
                                            }
                                            is X -> mapper.mapSection(section)
                                        }
                                    }
                                } else {
                                    // A null p yields null here, and listOfNotNull later drops it.
                                    val extraSection = cardContent.p?.let { mapper.mapSection(it) }
                                    // The SHORT variant keeps only six mapper entries, in this
                                    // order, and drops any that are null.
                                    if (cardContent.q == ContentVariant.SHORT) {
                                        listOfNotNull(
                                            mapper.descriptionEntry(cardContent, holder),
                                            mapper.companyEntry(cardContent, holder),
                                            mapper.purposesEntry(cardContent, holder),
                                            mapper.categoriesEntry(cardContent, holder),
                                            mapper.retentionEntry(cardContent, holder),
                                            mapper.storageEntry(cardContent, holder),
                                        )
                                    } else {
                                        // The full variant gathers up to sixteen entries; their
                                        // display order is fixed by the listOfNotNull call below,
                                        // not by the order they are computed in.
                                        val descriptionEntry = mapper.descriptionEntry(cardContent, holder)
                                        val companyEntry = mapper.companyEntry(cardContent, holder)
                                        val purposesEntry = mapper.purposesEntry(cardContent, holder)
                                        val dataItems = toDetailItems(cardContent.l)
                                        val labels = holder.labels as P_2
                                        // The data entry appears only when l yields at least one
                                        // item. Its title and description come from label f, with
                                        // b as the title.
                                        val dataEntry = if (dataItems.isNotEmpty()) {
                                            val dataLabels = labels.f as x
                                            ServiceDetail(dataLabels.b, dataLabels.a, items = dataItems)
                                        } else {
                                            null
                                        }
                                        val categoriesEntry = mapper.categoriesEntry(cardContent, holder)
                                        // When flag s is true, r is ignored, so extraItems is
                                        // empty and no extra entry is made.
                                        val extraItems = toDetailItems(if (cardContent.s) emptyList() else cardContent.r)
                                        val extraItemsEntry = if (extraItems.isNotEmpty()) {
                                            val extraLabels = labels.e as x
                                            ServiceDetail(extraLabels.b, extraLabels.a, items = extraItems)
                                        } else {
                                            null
                                        }
                                        val companyInfo = cardContent.f
                                        val companyName = companyInfo?.a
                                        // This label store gives the company name label as first,
                                        // and the company details title and description as second
                                        // and third.
                                        val companyLabels = labels.g as CampaignEventStore
                                        val companyNameEntry = if (!companyName.isNullOrBlank()) {
                                            ServiceDetail(companyLabels.first as String, companyName)
                                        } else {
                                            null
                                        }
                                        // A note entry needs a non-blank k; whitespace alone gives
                                        // no entry.
                                        val noteEntry = if (cardContent.k.isNotBlank()) {
                                            ServiceDetail(labels.r as String, cardContent.k)
                                        } else {
                                            null
                                        }
                                        // Company details become a one-item list under their own
                                        // title, and only when b is non-blank.
                                        val companyDetails = companyInfo?.b
                                        val companyDetailsEntry = if (!companyDetails.isNullOrBlank()) {
                                            val companyDetailsItems = listOf(companyDetails)
                                            ServiceDetail(
                                                companyLabels.second as String,
                                                companyLabels.third as String,
                                                items = companyDetailsItems,
                                            )
                                        } else {
                                            null
                                        }
                                        val retentionEntry = mapper.retentionEntry(cardContent, holder)
                                        // urls may be null. Each of its four fields gives a link
                                        // entry only when non-blank, with its label from the
                                        // matching LinkLabels slot and its action from
                                        // mapper.urlAction.
                                        val urls = cardContent.m
                                        val fourthUrl = urls?.d
                                        val linkLabels = labels.s as LinkLabels
                                        val fourthUrlEntry = if (!fourthUrl.isNullOrBlank()) {
                                            ServiceDetail(
                                                linkLabels.fourth as String,
                                                link = ServiceLink(fourthUrl, mapper.urlAction(fourthUrl)),
                                            )
                                        } else {
                                            null
                                        }
                                        val firstUrl = urls?.a
                                        val firstUrlEntry = if (!firstUrl.isNullOrBlank()) {
                                            ServiceDetail(
                                                linkLabels.first as String,
                                                link = ServiceLink(firstUrl, mapper.urlAction(firstUrl)),
                                            )
                                        } else {
                                            null
                                        }
                                        val thirdUrl = urls?.c
                                        val thirdUrlEntry = if (!thirdUrl.isNullOrBlank()) {
                                            ServiceDetail(
                                                linkLabels.third as String,
                                                link = ServiceLink(thirdUrl, mapper.urlAction(thirdUrl)),
                                            )
                                        } else {
                                            null
                                        }
                                        val secondUrl = urls?.b
                                        val secondUrlEntry = if (!secondUrl.isNullOrBlank()) {
                                            ServiceDetail(
                                                linkLabels.second as String,
                                                link = ServiceLink(secondUrl, mapper.urlAction(secondUrl)),
                                            )
                                        } else {
                                            null
                                        }
                                        // Final detail order: description, company, purposes,
                                        // data, categories, extra items, company name, note,
                                        // company details, retention, then the URLs d, a, c and b,
                                        // the mapped p section and storage. Any null entry is
                                        // skipped.
                                        listOfNotNull(
                                            descriptionEntry,
                                            companyEntry,
                                            purposesEntry,
                                            dataEntry,
                                            categoriesEntry,
                                            extraItemsEntry,
                                            companyNameEntry,
                                            noteEntry,
                                            companyDetailsEntry,
                                            retentionEntry,
                                            fourthUrlEntry,
                                            firstUrlEntry,
                                            thirdUrlEntry,
                                            secondUrlEntry,
                                            extraSection,
                                            mapper.storageEntry(cardContent, holder),
                                        )
                                    }
                                }
                                // The main toggle exists only when d is non-null. extraToggles
                                // stays null when f is null; otherwise there is one ToggleEntry
                                // per switch, keyed by the service id a.
                                val mainToggle = service.d?.let { ToggleEntry(it, toggle) }
                                val extraToggles = service.f?.map { switchSettings ->
                                    ToggleEntry(switchSettings, mediator.additionalToggleFor(service.a, switchSettings))
                                }
                                ServiceCard(service.a, service.b, service.c, mainToggle, details, extraToggles)
                            },
                            createControllerIdInfo(category),
                        )
                    },
                )

                is l_2 -> TabContent(
                    title,
                    tabContent.a.map { category ->
                        ContentSection(
                            category.a,
                            category.b.map { service ->
                                mapServiceEntry(service, mediator.toggleFor(service), mediator)
                            },
                            createControllerIdInfo(category),
                        )
                    },
                )
            }
        }
        // The tab index falls back to 0 when there is no initial state or it holds no selected
        // index.
        val content = ContentViewModel(tabs, initialState?.selectedTabIndex ?: 0)
        // The header and footer receive this presenter itself, alongside the link settings and the
        // footer settings cast from settings.
        val header = HeaderViewModel(layerData.first as HeaderSettings, linksSettings, this)
        val footer = FooterViewModel(
            layerData.second as LayoutOptions,
            useDarkTheme,
            settings.footerSettings as FooterSettings,
            theme,
            this,
        )
        renderer.invoke(content, header, footer)
        mediator.finishSetup()
    }

    /**
     * This method shares controllerId as plain text through the system chooser, with a null
     * chooser title. It is reached only through the callback stored in ControllerIdInfo.
     */
    private fun onCopyControllerId() {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, controllerId)
            context.startActivity(
                Intent.createChooser(
                    this, null
                )
            )
        }
    }

    fun onLayerButtonClicked(type: ButtonType) {
        // Button types are matched by their position in ButtonType.
        when (type.ordinal) {
            // Ordinal 0 accepts every service on the second layer.
            0 -> callback.emit(
                toCallbackResult(consentStore.acceptAll(LayerType.SECOND_LAYER))
            )

            // Ordinal 1 denies every service on the second layer.
            1 -> callback.emit(
                toCallbackResult(consentStore.denyAll(LayerType.SECOND_LAYER))
            )

            // Ordinal 4 resolves to deny all or accept all according to defaultActionIsDeny. Other
            // unlisted ordinals fall through to the else branch and emit nothing.
            4 -> callback.emit(
                toCallbackResult(
                    if (defaultActionIsDeny) consentStore.denyAll(LayerType.SECOND_LAYER)
                    else consentStore.acceptAll(LayerType.SECOND_LAYER)
                )
            )

            // Ordinal 2 stores the per-service choices currently held by the toggle mediator, so
            // it reflects toggles changed after rendering.
            2 -> callback.emit(
                toCallbackResult(
                    consentStore.saveDecisions(LayerType.SECOND_LAYER, toggleMediator.userDecisions())
                )
            )

            else -> Unit
        }
    }

    /**
     * Returns null when the category has no c info, so that section shows no controller id. A
     * missing id in the general settings becomes an empty string instead of null.
     */
    fun createControllerIdInfo(
        category: k_2,
    ): ControllerIdInfo? {
        val info = category.c ?: return null
        val id = (settings.generalSettings as h_2).c.orEmpty()

        return ControllerIdInfo(info.a, info.b, id, ::onCopyControllerId)
    }

    companion object
}
