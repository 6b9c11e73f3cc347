/*
 * Builds the consent screen data for one settings id, locale and variant. Settings and
 * localization are fetched concurrently, each template is mapped to a ConsentServiceItem using its
 * category's values, and the list is sorted. Then either the TCF GarveVoSelection or the non-TCF
 * CampaignEventStore is built, depending on the settings' n flag. Everything goes into a single
 * ConsentDataHolder, and every collaborator comes from SettingsContext. The resolver keeps no
 * mutable state, so each call starts from its constructor values alone.
 */
package app.consent.localization

import app.consent9.DispatcherScope
import app.image.CampaignEventStore
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.sdk.v2.translation.data.TranslationLabelsDto
import consent.sort.ConsentPair
import app.garvevo.GarveVoSelection
import consent.ui.model.AdTechSelectionConfig
import consent.ui.model.ConsentDataHolder
import consent.ui.model.ConsentServiceItem
import consent.ui.model.ServiceCategoryInfo
import consent.ui.model.TcfLabels
import consent.ui.model.VersionPart
import ids.BundleFactory
import mapping.ConsentServiceMapper
import services.ServiceMapper
import java.util.UUID

/**
 * Loads the settings and their translations in parallel and maps them to a [ConsentDataHolder].
 *
 * The services are sorted with [ConsentPair]. When TCF is enabled and configured a TCF section
 * is built; when TCF is disabled the non-TCF section is built instead.
 */
class SettingsResolver(
    private val context: SettingsContext,
    private val sessionId: String?,
    private val settingsId: String,
    private val locale: String,
    private val variant: String,
) {

    /**
     * Both fetches are started before either is awaited, so they overlap. Each call also generates
     * new random ids for every service and, when needed, for the session.
     */
    suspend fun resolve(scope: DispatcherScope): ConsentDataHolder {
        // Fetch settings and localization in parallel
        val settingsDeferred = scope.async {
            fetchSettings(context, settingsId, locale, variant)
        }
        val localizationDeferred = scope.async {
            fetchLocalization(context, variant)
        }

        // Awaiting settings first does not serialize the work, because the localization fetch is
        // already running by then.
        val apiSettings = settingsDeferred.deferred.await()
        val localization: LegalBasisLocalization = localizationDeferred.deferred.await()

        val mapper = context.ruleMapper
        val usercentricsSettings = apiSettings.settings
        val usercentricsServices = apiSettings.services

        // Build category map for quick lookup
        val categories = usercentricsSettings.G ?: emptyList()
        // Keys categories by a; if two share a key the later one wins, and a template whose e is
        // null or not present gets a null category.
        val categoryMap = categories.associateBy { it.a }

        // Map every consent template to a service
        val services = usercentricsSettings.F.map { template ->
            val category = categoryMap[template.e]
            val baseService = ServiceMapper.mapService(template, usercentricsServices, localization)
            // A category whose d is true forces consent on; otherwise the template's b decides,
            // with null treated as false. Example: d=false, b=null gives false; d=true, b=false
            // gives true.
            val isActive = category?.d ?: false
            val consent = if (isActive) true else (template.b ?: false)

            // A fresh random id on every call, so two resolves of the same settings give the
            // services different ids.
            val serviceItem = BundleFactory.createId(UUID.randomUUID().toString())
            ConsentServiceItem(
                baseService.collectedData,
                baseService.distribution,
                baseService.purposes,
                baseService.recipients,
                baseService.description,
                baseService.serviceId,
                baseService.legalBases,
                baseService.serviceName,
                baseService.processor,
                baseService.retention,
                baseService.technologies,
                baseService.links,
                baseService.version,
                template.e ?: "",
                category?.b ?: "",
                ServiceCategoryInfo(emptyList(), consent),
                category?.d ?: false,
                baseService.legalBasisDisabled ?: false,
                serviceItem,
                template.h.map { sub -> ServiceMapper.mapSubService(sub, usercentricsServices, localization) },
                baseService.maxAgeSeconds,
                baseService.nonCookieAccess,
                baseService.disclosureUrl,
                baseService.disclosures,
                baseService.hidden
            )
        }.sortedWith(ConsentPair)

        // Build config
        val config = AdTechSelectionConfig(usercentricsSettings.m, usercentricsSettings.o)

        // A null, empty or whitespace-only session id is replaced by a new random one; "  " yields
        // a fresh id, while "abc" is kept.
        val activeSessionId = sessionId?.takeIf { it.isNotBlank() }
            ?: BundleFactory.createId(UUID.randomUUID().toString())

        // Version parts by their lowercase names, -1 for any other value
        val versions = usercentricsSettings.r.map { versionName ->
            when (versionName) {
                "MAJOR".lowercase() -> VersionPart.MAJOR.ordinal
                "MINOR".lowercase() -> VersionPart.MINOR.ordinal
                "PATCH".lowercase() -> VersionPart.PATCH.ordinal
                else -> -1
            }
        }

        // Determine the section (TCF vs non-TCF)
        var garveVoSelection: GarveVoSelection? = null
        var profileSection: CampaignEventStore? = null

        val tcfSettings = usercentricsSettings.t
        // The TCF section needs both n and t. When n is true but t is null, neither branch runs,
        // so both sections stay null in the result.
        if (usercentricsSettings.n && tcfSettings != null) {
            // TCF flow
            val customization = mapper.createCustomization(usercentricsSettings)
            val translationLabels: TranslationLabelsDto = localization.a
            val generalLabels = ConsentServiceMapper.createGeneralLabels(usercentricsSettings, localization)
            val labels = usercentricsSettings.a

            // Labels are passed by position, so their order must match the TcfLabels constructor;
            // the last three come from the translation labels and from t.
            val tcfLabels = TcfLabels(
                labels.F, labels.G, labels.H, labels.I, labels.J, labels.K, labels.L, labels.M,
                labels.N, labels.Y, labels.O, labels.P, labels.Q, labels.R, labels.S, labels.T,
                labels.U, labels.V, labels.l0, labels.W, labels.X, labels.Z, labels.a0, labels.b0,
                labels.c0, labels.d0, labels.e0, labels.f0, labels.g0,
                translationLabels.b,
                translationLabels.a,
                tcfSettings.i
            )

            val labelSection = CampaignEventStore(translationLabels.d, generalLabels, tcfLabels)
            // The fourth argument is true only when t.E equals the string "2"; the fifth only when
            // f0 is set and g0 is non-empty, and g0 itself is passed last.
            garveVoSelection = GarveVoSelection(
                customization,
                ConsentServiceMapper.createProcessingCompany(usercentricsSettings),
                labelSection,
                tcfSettings.E == "2",
                tcfSettings.f0 && tcfSettings.g0.isNotEmpty(),
                tcfSettings.g0
            )
        }
        // Runs exactly when the TCF branch cannot, so at most one of the two sections is ever set.
        if (!usercentricsSettings.n) {
            // Non-TCF flow
            val customization = mapper.createCustomization(usercentricsSettings)
            val generalLabels = ConsentServiceMapper.createGeneralLabels(usercentricsSettings, localization)
            profileSection = CampaignEventStore(
                customization,
                ConsentServiceMapper.createProcessingCompany(usercentricsSettings),
                generalLabels
            )
        }

        val ccpaSettings = usercentricsSettings.s

        // Arguments are positional, and categories is empty when G is null. versions holds
        // ordinals only for exact lowercase matches, so ["major", "MAJOR"] becomes
        // [VersionPart.MAJOR.ordinal, -1].
        return ConsentDataHolder(
            categories,
            services,
            config,
            ccpaSettings,
            activeSessionId,
            usercentricsSettings.j,
            usercentricsSettings.n,
            versions,
            garveVoSelection,
            profileSection,
            usercentricsSettings.c,
            usercentricsSettings.D?.name
        )
    }
}
