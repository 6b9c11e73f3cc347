/*
 * Builds the lazily held values of ConsentBannerState from its settings, choosing which one by
 * cellIndex in a single when. Each instance is created inside one lazy call, so Kotlin's lazy runs
 * invoke at most once for that property and caches the result. Results come back as Any? and the
 * caller casts them. Several branches return null instead of an empty list or a blank value, so
 * null means there is nothing to show.
 */
package app.consent.firstlayer

import app.buttons.FirstLayerButtons
import app.mapping.ToggleEntryMapper
import app.ui.toggles.ToggleGroupItem
import app.consent8.FirstLayerStyleSettings
import app.consent8.FullScreenStyle
import app.consent8.ImageUrl
import consent.ui.LinksSettings
import consent.settings.TextAlignment
import consent.ui.model.LinkType
import kotlin.jvm.internal.Lambda

/**
 * Lazy initializer for the values of [ConsentBannerState]; [cellIndex] selects which value is built.
 */
class LinkLambda(
    val state: ConsentBannerState,
    val cellIndex: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {

    // The style settings are accepted but not kept.
    constructor(state: ConsentBannerState, styleSettings: FirstLayerStyleSettings, cellIndex: Int) : this(state, cellIndex)

    override fun invoke(): Any? = with(state) {
        when (cellIndex) {
            // Reading the other two lazies computes them first if needed, and a non-null CCPA
            // toggle tells the factory that a toggle is present.
            0 -> FirstLayerButtons.create(
                ccpaToggleLazy.value != null,
                buttonRowsLazy.value as List<*>,
                themeData,
                utilityHub,
            )
            1 -> {
                val footer = settings.footer
                val toggleSettings = footer.toggleSettings
                if (toggleSettings == null) null else CcpaToggle(toggleSettings.label, footer.toggleValue)
            }
            2 -> {
                val groups = settings.toggleGroups.map { group ->
                    val items = group.entries.map { entry ->
                        ToggleEntryMapper.toItem(entry, toggleMediator.toggleFor(entry), toggleMediator)
                    }
                    // Called once per group, after all of that group's entries have been mapped.
                    toggleMediator.commit()
                    ToggleGroupItem(group.title, items, null)
                }
                if (groups.isEmpty()) null else groups
            }
            3 -> if (useAlternateButtons) settings.footer.alternateButtonRows else settings.footer.buttonRows
            4 -> TextAlignment.from(settings.header.alignment)
            5 -> {
                val logoUrl = settings.header.logoUrl
                // A missing or blank URL gives null rather than an ImageUrl.
                if (logoUrl != null && !logoUrl.isBlank()) ImageUrl(logoUrl) else null
            }
            6 -> {
                // URL links are left out when links only show in the second layer or are hidden.
                val hideUrlLinks = linksSettings == LinksSettings.SECOND_LAYER_ONLY || linksSettings == LinksSettings.HIDDEN
                // For example, with HIDDEN and one URL link plus one link of another type, only
                // the other link is kept, while any other setting keeps both.
                val links = settings.header.links.filter { link ->
                    !(hideUrlLinks && link.type == LinkType.URL)
                }
                if (links.isEmpty()) null else links
            }
            7 -> {
                val header = settings.header
                // A title override, when set, takes the place of the header title.
                FirstLayerTitle(header.titleOverride ?: header.title)
            }
            8 -> FirstLayerMessage(settings.header.message)
            else -> layout is FullScreenStyle
        }
    }
}
