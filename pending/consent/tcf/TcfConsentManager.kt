/*
 * Holds one TCF consent model (tcfCore) and combines it with the TCF2 settings and the model's GVL
 * to build vendor, purpose, feature, special-feature, special-purpose and stack views. getVendors
 * and buildTcfData fill vendorsCache, purposeCache and tcfData once and reuse them until
 * clearCache empties them, so a change that should appear in those views needs a clearCache first.
 * User choices flow the other way: applyPurposeConsents, applySpecialFeatures, applyConsentsToGvl
 * and updateConsents write bit vectors on the model and fill newConsentsMap. setCmpStatus stamps
 * the model, clears the caches, encodes the model in a dispatcher task and passes the result to
 * encodeTcString, which writes the encoded string and per-field values to device preferences. Many
 * methods expect tcfCore and the TCF2 settings to be present: those reaching them through !! throw
 * when they are absent, and those using ?. do nothing.
 */
package consent.tcf

import acm.AdditionalConsentModeService
import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.tcf.interfaces.IdAndConsent
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendorRestriction
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.tcf.core.model.gvl.DataRetention
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod
import consents.ConsentsService
import decisions.MergedDecision
import decisions.PurposeDecision
import decisions.SpecialFeatureDecision
import decisions.TcfDecision
import decisions.TcfDecisions
import decisions.VendorDecision
import errors.TcfEncodingException
import location.LocationService
import logging.Logger
import runtime.ThreadGuard
import settings.SettingsService
import settingsmodel.TcfScope
import storage.DefaultDeviceStorage
import storage.DeviceStorage
import tasks.TaskRunner
import tcencoder.BooleanEncoder
import tcencoder.DateEncoder
import tcencoder.FixedVectorEncoder
import tcencoder.IntEncoder
import tcencoder.PurposeRestrictionVectorEncoder
import tcencoding.DynamicLengthFields
import tcencoding.FieldBitLength
import tcencoding.SequenceVersionMap
import tcencoding.TcModelPreprocessor
import tcmodel.BooleanField
import tcmodel.DateField
import tcmodel.IntField
import app.callbacks.IntValue
import tcmodel.IntValueField
import tcmodel.RestrictionsField
import tcmodel.StringField
import tcmodel.TCModel
import tcmodel.TcString
import tcmodel.TcfStorageKey
import tcmodel.VectorField
import tcsequence.SequenceItem
import tctypes.IntSet
import app.consent.tcf.PurposeRestriction
import app.consent.tcf.RestrictionType
import app.consent.tcf.SegmentType
import threading.AccessLock
import threading.Dispatcher
import time.DateTime

/**
 * The suppression covers the generic casts in buildConsentsResult and encodeTcString. Because
 * those casts are unchecked, a wrong element type fails later, where an element is used, rather
 * than at the cast.
 */
@Suppress("UNCHECKED_CAST")
class TcfConsentManager(
    val logger: Logger,
    val settingsService: SettingsService,
    val storageInstance: DeviceStorage,
    val consentsService: ConsentsService,
    val locationService: LocationService,
    val additionalConsentModeService: AdditionalConsentModeService,
    val taskRunner: TaskRunner,
    val dispatcher: Dispatcher,
    val lock: AccessLock
) : TcfService {
    /**
     * This is the model that decoding, the consent setters and encoding all act on. initTcf passes
     * the current instance to TcString.decode, so a null model throws before decoding starts.
     */
    var tcfCore: TCModel? = null
    /**
     * getTcfData builds this lazily through buildTcfData, and clearCache resets it to null.
     * getTcfData returns whatever instance is stored here.
     */
    var tcfData: TCFData? = null
    /**
     * getVendors fills this list, sorted by d, and rebuilds it only while it is empty. A build
     * that finds no vendors is therefore repeated on the next call.
     */
    val vendorsCache = arrayListOf<TCFVendor>()
    /**
     * buildTcfData fills this list, sorted by c, and buildConsentsResult reads it. Until
     * buildTcfData has run, the list is empty and buildConsentsResult reports no purposes.
     */
    val purposeCache = arrayListOf<TCFPurpose>()
    /**
     * Holds a copy of the map last given to updateConsents, and only its entries matter here. A
     * vendor's legitimate-interest flag is read from the model only when this map holds that
     * vendor's o. Purpose legitimate-interest flags are read only when the map is non-empty.
     * Otherwise both are reported as null.
     */
    val newConsentsMap = mutableMapOf<Int, Boolean>()

    override fun initTcf(tcString: String?) {
        try {
            // Any decode failure, including a null tcfCore hitting !!, is only logged. tcfCore
            // keeps its previous value and the caller gets no error.
            tcfCore = TcString.decode(tcString, tcfCore!!)
        } catch (th: Throwable) {
            logger.error(TcfError.INIT_TCF_ERROR.message, th)
        }
    }

    /**
     * Rebuilds decisions from the cached purposes and vendors, letting the given decisions
     * override them per id. Example: the cache yields purpose 3 with consent false and legitimate
     * interest true, and consents.purposes holds id 3 with consent true and no legitimate-interest
     * value; the result for 3 is consent true, legitimate interest true. Ids present only in the
     * given decisions are dropped. Special features pass through unchanged, and the provider list
     * is empty.
     */
    override fun buildConsentsResult(consents: TcfDecisions): TcfDecisions {
        val previousPurposeConsents = consents.purposes
        val noProviders = emptyList<Any>()
        val previousVendorConsents = consents.vendors

        // The five selectors are the id, the two gates and the two values used by
        // mapToIdAndConsent. A purpose's consent is null unless h is true, and its legitimate
        // interest is null unless i is true.
        val purposes = mapToIdAndConsent(purposeCache, { it.c }, { it.h }, { it.i }, { it.e }, { it.g })
        // Vendors use d as the id, m and n as the gates, and a and e as the values. They are read
        // from vendorsCache as it stands, without calling getVendors, so an empty cache yields no
        // vendor decisions.
        val vendors = mapToIdAndConsent(vendorsCache, { it.d }, { it.m }, { it.n }, { it.a }, { it.e })

        val purposeConsents = mergeConsents(purposes, previousPurposeConsents as List<TcfDecision>)
        val vendorConsents = mergeConsents(vendors, previousVendorConsents as List<TcfDecision>)

        // Merged entries become PurposeDecision and VendorDecision objects in the order of the
        // cached lists.
        return TcfDecisions(
            purposeConsents.map { merged ->
                PurposeDecision(merged.id, merged.consent, merged.legitimateInterestConsent)
            },
            consents.specialFeatures,
            vendorConsents.map { merged ->
                VendorDecision(merged.id, merged.consent, merged.legitimateInterestConsent)
            },
            noProviders
        )
    }

    /**
     * Returns true whenever settings.Q is false or the settings are absent. Only when Q is true
     * does the answer follow the location's appliesGdpr. Example: Q true with GDPR not applied
     * gives false, which encodeTcString stores as 0.
     */
    override fun isConsentRequired(): Boolean {
        val showOnlyInGdpr: Boolean = getTcf2Settings()?.Q ?: false
        val isGdprApplied: Boolean = locationService.location.appliesGdpr()
        return !showOnlyInGdpr || isGdprApplied
    }

    /**
     * Collects the ids named in each vendor's i and f lists and in each selected stack's d list,
     * then removes duplicates in first-seen order. Example: vendor ids [1, 2] and stack ids [2, 3]
     * give [1, 2, 3], or [2, 3] when settings.O is true.
     */
    override fun getAllIds(): List<Int> {
        val vendorIds = ArrayList<Int>()
        val stackIds = ArrayList<Int>()

        getVendors().forEach { vendor ->
            vendorIds.addAll(vendor.i.map { it.a })
            vendorIds.addAll(vendor.f.map { it.a })
        }

        getStacks().forEach { stackIds.addAll(it.d) }

        val allIds = (vendorIds + stackIds).distinct()
        // Throws when no TCF2 settings are loaded.
        val settings = getTcf2Settings()!!
        if (settings.O) {
            // The same settings.O flag drops id 1 from vendor consent purposes in getVendors, and
            // applyTcfSettings copies it into purposeOneTreatment.
            return allIds.filter { it != 1 }
        }
        return allIds
    }

    /**
     * Keeps only the vendors whose d appears in settings.P, in the sorted order getVendors
     * returns. An empty P yields an empty list.
     */
    override fun getFilteredVendors(): ArrayList<TCFVendor> {
        val exportedIds = getTcf2Settings()!!.P.toSet()
        return getVendors().filterTo(ArrayList()) { exportedIds.contains(it.d) }
    }

    /**
     * Gathers ids from each vendor's k entries and each selected stack's e list, leaves out any id
     * in settings.T, and removes duplicates. buildTcfData looks these ids up as special features.
     */
    override fun getRestrictedIds(): List<Int> {
        val settings = getTcf2Settings()!!
        val restrictedVendorIds = arrayListOf<Int>()
        val restrictedStackIds = arrayListOf<Int>()

        getVendors().forEach { vendor ->
            val selectedVendorPurposeIds = vendor.k.filter {
                !settings.T.contains(it.a)
            }.map { it.a }

            restrictedVendorIds.addAll(selectedVendorPurposeIds)
        }

        getStacks().forEach { stack ->
            val selectedStackPurposeIds = stack.e.filter {
                !settings.T.contains(it)
            }

            restrictedStackIds.addAll(selectedStackPurposeIds)
        }

        return (restrictedVendorIds + restrictedStackIds).distinct()
    }

    /**
     * Builds stacks in the order of the ids in settings.R, looking each one up in the GVL by its
     * string form. Ids missing from the GVL are skipped, and with no model the result is empty.
     * Each stack's b ids are filtered against settings.T before being passed on. Example: R = [5,
     * 2] with only stack 2 in the GVL yields one stack.
     */
    override fun getStacks(): ArrayList<TCFStack> {
        val data = tcfCore?.gvl
        // The settings are read even when the model is absent, so missing settings throw here
        // before the null check.
        val settings = getTcf2Settings()!!
        val stacks = arrayListOf<TCFStack>()

        if (data != null) {
            for (stackId in getTcf2Settings()!!.R) {
                val stack = data.stacks?.get(stackId.toString())
                if (stack != null) {
                    val specialFeatureIds = stack.b.filter { id ->
                        !settings.T.contains(id)
                    }
                    stacks.add(TCFStack(stack.c, stack.d, stack.e, stack.a, specialFeatureIds))
                }
            }
        }
        return stacks
    }

    /**
     * Builds tcfData on first use after construction or after clearCache, and returns the stored
     * instance afterwards. The build runs after ThreadGuard.check inside the lock section, and an
     * exception from the build propagates out of this call.
     */
    override fun getTcfData(): TCFData {
        ThreadGuard.check()
        val accessLock = lock
        accessLock.enter()
        try {
            if (tcfData == null) {
                buildTcfData()
            }
        } finally {
            accessLock.exitCount += 1
        }

        // Non-null here because buildTcfData assigns tcfData on every path that returns normally.
        return tcfData!!
    }

    /**
     * Returns null when there is no current settings object, no data or no t. Callers that apply
     * !! to the result throw in that case.
     */
    override fun getTcf2Settings(): TCF2Settings? {
        return settingsService.current?.data?.t
    }

    /**
     * Builds one TCFVendor per GVL vendor, applies the model's publisher restrictions to its
     * purpose lists, and caches the result sorted by d. The cache is reused while non-empty, so
     * later changes to consents, restrictions or settings show only after clearCache. The method
     * returns a copy of the cache, so callers cannot change it.
     */
    override fun getVendors(): List<TCFVendor> {
        if (vendorsCache.isEmpty()) {
            val model = tcfCore
            // The settings are required whenever the cache is rebuilt, even when there is no
            // model.
            val settings = getTcf2Settings()!!
            val vendors = arrayListOf<TCFVendor>()
            if (model != null) {
                val data = model.gvl
                val gvlVendors = data.vendors
                if (gvlVendors != null) {
                    for ((id, vendor) in gvlVendors) {
                        // Purpose names come from the GVL purposes' c. An id missing from the GVL
                        // gets an empty name rather than being dropped.
                        val legIntPurposes = vendor.b.map { purposeId ->
                            IdAndName(purposeId, data.purposes?.get(purposeId.toString())?.c ?: "")
                        }
                        var consentPurposes = vendor.a.map { purposeId ->
                            IdAndName(purposeId, data.purposes?.get(purposeId.toString())?.c ?: "")
                        }
                        // Follows the same settings.O rule as getAllIds: id 1 leaves the consent
                        // list but stays in the legitimate-interest list.
                        if (settings.O) {
                            consentPurposes = consentPurposes.filter { it.a != 1 }.toMutableList()
                        }
                        // GVL vendor keys are strings. A key that is not a number throws
                        // NumberFormatException here and ends the whole build.
                        val vendorIdInt = id.toInt()
                        val restrictions = arrayListOf<TCFVendorRestriction>()
                        val restrictionVector = tcfCore?.publisherRestrictions
                        if (restrictionVector != null) {
                            // Restrictions without a purpose id are left out, so they affect
                            // neither the lists below nor the vendor's restriction list.
                            for (restriction in restrictionVector.restrictionsFor(vendorIdInt)) {
                                val purposeId = restriction.purposeId
                                if (purposeId != null) {
                                    restrictions.add(TCFVendorRestriction(purposeId, restriction.getRestrictionType()))
                                }
                            }
                        }
                        // These are fresh mutable copies, so the restriction steps can add and
                        // remove entries without touching the GVL-derived lists.
                        var legIntPurposesMutable = legIntPurposes.map { IdAndName(it.a, it.b) }.toMutableList()
                        var consentPurposesMutable = consentPurposes.toMutableList()

                        val vendorFlexiblePurposes = vendor.c

                        // Restrictions are applied in order, each working on the lists as the
                        // previous ones left them. Example: consent [1, 2], legitimate interest
                        // [3], 2 listed in c, and REQUIRE_LI on 2 give consent [1] and legitimate
                        // interest [3, 2]. If 2 were not in c, it would leave the consent list
                        // without being added to legitimate interest.
                        restrictions.forEach { restriction ->
                            val purposeId = restriction.a
                            when (restriction.b) {
                                // Always removes the purpose from the consent list, but adds it to
                                // the legitimate-interest list only when the vendor's c contains
                                // it. It does not check whether the purpose is already there.
                                RestrictionType.REQUIRE_LI -> {
                                    val remaining = arrayListOf<IdAndName>()
                                    for (purpose in consentPurposesMutable) {
                                        if (purpose.a == purposeId) {
                                            if (vendorFlexiblePurposes.contains(purpose.a)) {
                                                legIntPurposesMutable.add(IdAndName(purpose.a, purpose.b))
                                            }
                                        } else {
                                            remaining.add(purpose)
                                        }
                                    }
                                    consentPurposesMutable = remaining.toMutableList()
                                }
                                // Mirrors REQUIRE_LI: the purpose always leaves the
                                // legitimate-interest list and joins the consent list only if c
                                // contains it.
                                RestrictionType.REQUIRE_CONSENT -> {
                                    val remaining = arrayListOf<IdAndName>()
                                    for (purpose in legIntPurposesMutable) {
                                        if (purpose.a == purposeId) {
                                            if (vendorFlexiblePurposes.contains(purpose.a)) {
                                                consentPurposesMutable.add(purpose)
                                            }
                                        } else {
                                            remaining.add(purpose)
                                        }
                                    }
                                    legIntPurposesMutable = remaining.toMutableList()
                                }
                                RestrictionType.NOT_ALLOWED -> {
                                    // filters the already adjusted lists
                                    consentPurposesMutable = consentPurposesMutable.filter { purpose ->
                                        purpose.a != purposeId
                                    }.toMutableList()
                                    legIntPurposesMutable = legIntPurposesMutable.filter { purpose ->
                                        purpose.a != purposeId
                                    }.toMutableList()
                                }
                                else -> {
                                }
                            }
                        }

                        val features = vendor.e.map { featureId ->
                            IdAndName(featureId, data.features?.get(featureId.toString())?.c ?: "")
                        }
                        // Built from the vendor's full c list, independent of which purposes the
                        // restrictions moved.
                        val flexiblePurposes = vendorFlexiblePurposes.map { purposeId ->
                            IdAndName(purposeId, data.purposes?.get(purposeId.toString())?.c ?: "")
                        }
                        // Special features listed in settings.T are hidden here, as they are in
                        // getStacks and getRestrictedIds.
                        val specialFeatures = vendor.f.filter { featureId ->
                            !settings.T.contains(featureId)
                        }.map { featureId ->
                            IdAndName(featureId, data.specialFeatures?.get(featureId.toString())?.c ?: "")
                        }
                        val specialPurposes = vendor.d.map { purposeId ->
                            IdAndName(purposeId, data.specialPurposes?.get(purposeId.toString())?.c ?: "")
                        }
                        // Stays null when s is null and becomes an empty list in the TCFVendor
                        // below. Names come from b here rather than from c.
                        val dataCategories = vendor.s?.map { dataCategoryId ->
                            IdAndName(dataCategoryId, data.dataCategories?.get(dataCategoryId.toString())?.b ?: "")
                        }
                        // Consent is read from the model for every vendor. Legitimate interest is
                        // reported only once newConsentsMap has an entry for o, and is null
                        // otherwise.
                        val vendorConsent = model.vendorConsents.has(vendor.o)
                        val vendorLegitimateInterest =
                            if (newConsentsMap[vendor.o] != null) {
                                model.vendorLegitimateInterests.has(vendor.o)
                            } else {
                                null
                            }
                        // A vendor is consentable only if at least one consent purpose remains
                        // after restrictions and settings.a() is true. Being resettable also needs
                        // a remaining legitimate-interest purpose and settings.A false.
                        val isConsentable = consentPurposesMutable.isNotEmpty() && settings.a()
                        val isLegIntResettable =
                            legIntPurposesMutable.isNotEmpty() && settings.a() && !settings.A
                        // True when o is listed in settings.K.
                        val consentSharedWithGoogle = settings.K.contains(vendor.o)

                        // Each retention part may be null. When retention itself is absent,
                        // RetentionPeriod.a receives null.
                        val retention = vendor.q
                        val vendorDataRetention = DataRetention(
                            retention?.a,
                            RetentionPeriod.a(retention?.b),
                            RetentionPeriod.a(retention?.c)
                        )

                        vendors.add(
                            TCFVendor(
                                vendorConsent,
                                features,
                                flexiblePurposes,
                                vendor.o,
                                vendorLegitimateInterest,
                                legIntPurposesMutable,
                                vendor.p,
                                vendor.g,
                                consentPurposesMutable,
                                restrictions,
                                specialFeatures,
                                specialPurposes,
                                isConsentable,
                                isLegIntResettable,
                                vendor.j,
                                vendor.k,
                                vendor.l,
                                vendor.m,
                                vendor.n,
                                consentSharedWithGoogle,
                                vendorDataRetention,
                                dataCategories ?: emptyList(),
                                vendor.r ?: emptyList()
                            )
                        )
                    }
                }
            }

            // The cache is filled only after every vendor is built, so an exception during the
            // build leaves it empty for the next call.
            vendorsCache.clear()
            vendorsCache.addAll(vendors.sortedBy { it.d })
        }

        return vendorsCache.toList()
    }

    /**
     * Copies settings G, H, N and O into the model, plus whether S is SERVICE. Does nothing while
     * tcfCore is null.
     */
    override fun applyTcfSettings(settings: TCF2Settings) {
        tcfCore?.apply {
            setCmpId(IntValue(settings.G))
            setCmpVersion(IntValue(settings.H))
            isServiceSpecific = settings.S == TcfScope.SERVICE
            setPublisherCountryCode(settings.N)
            purposeOneTreatment = settings.O
        }
    }

    /**
     * Loads the GVL in the given language and reports the outcome through completionHandler;
     * recursion is passed to loadLanguage untouched. A null model or GVL, or anything loadLanguage
     * throws synchronously, is reported as a UsercentricsException carrying the reset-failure
     * message and the cause's text.
     */
    override fun resetGvl(
        language: String,
        recursion: () -> Unit,
        completionHandler: (UsercentricsException?) -> Unit
    ) {
        try {
            val data = tcfCore?.gvl
            data!!.loadLanguage(language, recursion) { error -> completionHandler(error) }
        } catch (th: Throwable) {
            completionHandler(UsercentricsException(
                "${TcfError.RESET_GVL_FAILURE.message}: ${th.message}",
                th))
        }
    }

    /**
     * Drops all built views so the next getVendors, buildTcfData or getTcfData call rebuilds them
     * from the model. tcfCore and newConsentsMap stay as they are.
     */
    override fun clearCache() {
        vendorsCache.clear()
        purposeCache.clear()
        tcfData = null
    }

    /**
     * A decision whose consent or legitimate interest is null or false unsets that bit, so each
     * listed id ends with both bits set explicitly. Ids not listed are left alone, and nothing
     * happens on a null model.
     */
    override fun applyPurposeConsents(selectedConsents: List<PurposeDecision>) {
        selectedConsents.forEach { decision ->
            val id = decision.id
            if (decision.consent == true) {
                tcfCore?.purposeConsents?.set(id)
            } else {
                tcfCore?.purposeConsents?.unset(id)
            }
            if (decision.legitimateInterestConsent == true) {
                tcfCore?.purposeLegitimateInterests?.set(id)
            } else {
                tcfCore?.purposeLegitimateInterests?.unset(id)
            }
        }
    }

    /**
     * A null consent counts as opted out. Ids not listed keep their current bits.
     */
    override fun applySpecialFeatures(selectedConsents: List<SpecialFeatureDecision>) {
        selectedConsents.forEach { decision ->
            val isOptedIn = decision.consent == true
            val id = decision.id
            if (isOptedIn) {
                tcfCore?.specialFeatureOptins?.set(id)
            } else {
                tcfCore?.specialFeatureOptins?.unset(id)
            }
        }
    }

    /**
     * Splits the decisions into four id lists and applies them in bulk, with null counting as
     * false, so each decision goes to exactly one list per vector. Example: decisions (7, true,
     * null) and (9, false, true) set consent for 7, clear it for 9, set legitimate interest for 9
     * and clear it for 7.
     */
    override fun applyConsentsToGvl(purposeConsents: List<VendorDecision>) {
        val model = tcfCore!!
        val consentedIds = arrayListOf<Int>()
        val notConsentedIds = arrayListOf<Int>()
        val legIntIds = arrayListOf<Int>()
        val noLegIntIds = arrayListOf<Int>()
        purposeConsents.forEach { decision ->
            val id = decision.id
            if (decision.consent == true) {
                consentedIds.add(id)
            } else {
                notConsentedIds.add(id)
            }
            if (decision.legitimateInterestConsent == true) {
                legIntIds.add(id)
            } else {
                noLegIntIds.add(id)
            }
        }
        model.vendorConsents.setAll(consentedIds)
        model.vendorConsents.unsetAll(notConsentedIds)
        model.vendorLegitimateInterests.setAll(legIntIds)
        model.vendorLegitimateInterests.unsetAll(noLegIntIds)
    }

    /**
     * Replaces newConsentsMap with the given map, which getVendors and buildTcfData then use to
     * decide whether legitimate-interest flags are reported. Unless settings.S is SERVICE, the
     * map's keys are also set in vendorsDisclosed. The map's boolean values are not consulted
     * here.
     */
    override fun updateConsents(settings: TCF2Settings, newConsentsGvlMap: Map<Int, Boolean>) {
        newConsentsMap.clear()
        newConsentsMap.putAll(newConsentsGvlMap)

        val isCmpV1Used = settings.S != TcfScope.SERVICE

        if (isCmpV1Used) {
            tcfCore!!.vendorsDisclosed.setAll(newConsentsGvlMap.keys.toList())
        }
    }

    /**
     * Assembles tcfData from the GVL, the settings and the vendor list in a fixed order: features,
     * purposes, special features, special purposes, stacks and vendors. Purposes are built only
     * while purposeCache is empty. Features, special features and special purposes are rebuilt
     * from the current model on every call.
     */
    fun buildTcfData() {
        ThreadGuard.check()
        val featureIds = arrayListOf<Int>()
        // Feature ids come from each vendor's b list. Duplicates are removed before lookup, and
        // ids missing from the GVL are skipped.
        getVendors().forEach { vendor ->
            featureIds.addAll(vendor.b.map { it.a })
        }
        val features = arrayListOf<TCFFeature>()
        for (featureId in featureIds.distinct()) {
            val feature = tcfCore?.gvl?.features?.get(featureId.toString())
            if (feature != null) {
                features.add(TCFFeature(feature.b, feature.a, feature.c, feature.d))
            }
        }
        val sortedFeatures = features.toList().sortedBy { it.a }

        if (purposeCache.isEmpty()) {
            val allIds = getAllIds()
            val stacks = getStacks()
            val vendors = getVendors()
            val settings = getTcf2Settings()!!
            val consentPurposeIds = arrayListOf<Int>()
            val legIntPurposeIds = arrayListOf<Int>()
            val builtPurposes = arrayListOf<TCFPurpose>()

            // A purpose can be legitimate-interest resettable only if some vendor lists it in f,
            // and consentable only if some vendor lists it in i.
            val legIntIdsPerVendor = vendors.map { vendor -> vendor.f.map { it.a } }
            for (ids in legIntIdsPerVendor) {
                legIntPurposeIds.addAll(ids)
            }
            val legIntAllowedPurposes = legIntPurposeIds.distinct().toMutableList()

            val consentIdsPerVendor = vendors.map { vendor -> vendor.i.map { it.a } }
            for (ids in consentIdsPerVendor) {
                consentPurposeIds.addAll(ids)
            }
            val consentAllowedPurposes = consentPurposeIds.distinct().toMutableList()

            // Only ids from getAllIds that exist in the GVL become purposes. A purpose takes the
            // stack id of the first selected stack whose d contains it.
            for (purposeId in allIds) {
                val gvlPurpose = tcfCore?.gvl?.purposes?.get(purposeId.toString())
                val stack = stacks.firstOrNull { it.d.contains(purposeId) }
                if (gvlPurpose != null) {
                    val consentGiven = tcfCore?.purposeConsents?.has(purposeId)
                    val isPartOfSelectedStack = stack != null
                    // Null while newConsentsMap is empty; otherwise the model's
                    // legitimate-interest bit for this purpose.
                    val legitimateInterestGranted = if (newConsentsMap.isNotEmpty()) {
                        tcfCore?.purposeLegitimateInterests?.has(purposeId)
                    } else {
                        null
                    }
                    val isConsentable = consentAllowedPurposes.contains(purposeId) &&
                            settings.a()

                    // Apart from the vendor and settings checks, a purpose whose b equals 1 is
                    // never resettable.
                    val isLegIntResettable = gvlPurpose.b != 1 && legIntAllowedPurposes.contains(purposeId) &&
                            settings.a() && !settings.A

                    val stackId = stack?.b

                    // number of vendor purpose entries (consent and legitimate interest) naming this purpose
                    var vendorCount = 0
                    // Counts matching entries, not vendors. A vendor naming purpose 2 in both i
                    // and f adds 2, so two such vendors give a count of 4.
                    for (vendor in vendors) {
                        val vendorPurposes = vendor.i + vendor.f
                        vendorCount += vendorPurposes.count { it.a == purposeId }
                    }

                    builtPurposes.add(
                        TCFPurpose(
                            gvlPurpose.a,
                            gvlPurpose.d,
                            gvlPurpose.b,
                            gvlPurpose.c,
                            consentGiven,
                            isPartOfSelectedStack,
                            legitimateInterestGranted,
                            isConsentable,
                            isLegIntResettable,
                            stackId,
                            vendorCount
                        )
                    )
                }
            }
            purposeCache.clear()
            // Sorted by c before caching; tcfData and buildConsentsResult both see this order.
            purposeCache.addAll(builtPurposes.toList().sortedBy { it.c })
        }

        val purposes = purposeCache.toList().toMutableList()

        // Ids from getRestrictedIds are used as special-feature ids, and those not in the GVL are
        // skipped. Each feature's stack is the first selected stack whose e list contains the id.
        val specialFeatureIds = getRestrictedIds()
        val stacks = getStacks()
        val settings = getTcf2Settings()!!
        val activeSpecialFeatures = arrayListOf<TCFSpecialFeature>()
        for (featureId in specialFeatureIds) {
            val feature = tcfCore?.gvl?.specialFeatures?.get(featureId.toString())
            val stack = stacks.firstOrNull { it.e.contains(featureId) }
            if (feature != null) {
                val isOptedIn = tcfCore?.specialFeatureOptins?.has(featureId)
                val isPartOfSelectedStack = stack != null
                // Unlike purposes and vendors, consentability here depends on settings.a() alone.
                val isConsentable = settings.a()
                val stackId = stack?.b

                activeSpecialFeatures.add(
                    TCFSpecialFeature(
                        feature.a,
                        feature.d,
                        feature.b,
                        feature.c,
                        isOptedIn,
                        isPartOfSelectedStack,
                        stackId,
                        isConsentable
                    )
                )
            }
        }
        val sortedSpecialFeatures = activeSpecialFeatures.toList().sortedBy { it.c }

        // Special-purpose ids come from each vendor's l list. They are deduplicated, looked up in
        // the GVL, and sorted by a.
        val allSpecialPurposes = arrayListOf<Int>()
        getVendors().forEach { vendor ->
            allSpecialPurposes.addAll(vendor.l.map { it.a })
        }
        val specialPurposes = arrayListOf<TCFSpecialPurpose>()
        for (purposeId in allSpecialPurposes.distinct()) {
            val specialPurpose = tcfCore?.gvl?.specialPurposes?.get(purposeId.toString())
            if (specialPurpose != null) {
                specialPurposes.add(TCFSpecialPurpose(specialPurpose.b, specialPurpose.a, specialPurpose.c, specialPurpose.d))
            }
        }
        val sortedSpecialPurposes = specialPurposes.toList().sortedBy { it.a }

        val sortedStacks = getStacks().sortedBy { it.b }
        val sortedVendors = getVendors().sortedBy { it.d }
        // Requires the concrete DefaultDeviceStorage: any other DeviceStorage makes this cast
        // throw and aborts the build. Only a is used from the stored TCF data.
        val storedTcf = (storageInstance as DefaultDeviceStorage).loadTcf()
        val customVendorCount = settingsService.current?.customVendorCount ?: 0
        val providerCount = additionalConsentModeService.providers?.size ?: 0
        // Adds the built vendors, the settings' customVendorCount and the additional-consent
        // providers, counting any missing value as 0. Example: 10 cached vendors, 2 custom vendors
        // and 3 providers give 15.
        val numberOfCustomVendors = vendorsCache.size + customVendorCount + providerCount

        tcfData = TCFData(
            sortedFeatures,
            purposes,
            sortedSpecialFeatures,
            sortedSpecialPurposes,
            sortedStacks,
            sortedVendors,
            storedTcf.a,
            numberOfCustomVendors
        )
    }

    /**
     * Walks the model field by field, following the v2 segment layout, to collect bit strings and
     * numbers. It then writes them, together with the given encoded string, to device preferences
     * under TcfStorageKey keys. Returns without writing when tcfCore is null. Throws
     * TcfEncodingException when the version is not 2 or when any field fails or is not handled.
     */
    fun encodeTcString(tcString: String) {
        ThreadGuard.check()
        val model = tcfCore ?: return
        // Stored as the integer 1 or 0, taken from isConsentRequired at the time of encoding.
        val gdprApplies = if (isConsentRequired()) 1 else 0
        var publisherRestrictions: Map<Int, String> = emptyMap()
        // Only the version is read from the preprocessed model. The field values below are read
        // from tcfCore itself.
        val preparedModel = TcModelPreprocessor.process(model)
        val version = preparedModel.version
        if (version != 2) {
            throw TcfEncodingException("Error encoding TCF String. Invalid version: $version", 3)
        }

        val coreSegments = listOf(SegmentType.CORE)
        val sequence: SequenceItem
        // Service-specific models walk the core and publisher segments; all others walk the core
        // and vendors-disclosed segments. Only segments that have a field list in the v2 map are
        // read.
        if (preparedModel.isServiceSpecific) {
            val segments = coreSegments.toMutableList()
            segments.add(SegmentType.PUBLISHER_TC)
            val segmentList = segments.toList()
            sequence = SequenceItem()
            sequence.value = segmentList
        } else {
            val segments = coreSegments.toMutableList()
            segments.add(SegmentType.VENDORS_DISCLOSED)
            val segmentList = segments.toList()
            sequence = SequenceItem()
            sequence.value = segmentList
        }

        // These defaults apply when the walk does not reach the matching field. Empty bit strings
        // are still stored, while nullable ints are left out of storage when null.
        var publisherCc = "AA"
        var vendorConsentsBitField = ""
        var vendorLegIntsBitField = ""
        var purposeConsentsBitField = ""
        var purposeLegIntsBitField = ""
        var specialFeatureOptInsBitField = ""
        var publisherConsentsBitField = ""
        var publisherLegIntsBitField = ""
        var publisherCustomPurposesConsentsBitField = ""
        var publisherCustomPurposesLegIntsBitField = ""
        var cmpId: Int? = null
        var cmpVersion: Int? = null
        var policyVersion: Int? = null
        var purposeOneTreatment: Int? = null
        var useNonStandardStacks: Int? = null

        for (segment in sequence.value as List<SegmentType>) {
            // The v2 map is read again for each segment and cast to lists of field names per
            // segment. A segment without an entry is passed over.
            val itemMap = SequenceVersionMap.versions.v2 as SequenceItem
            val fieldNames = (itemMap.value as Map<SegmentType, List<String>>)[segment]
            if (fieldNames != null) {
                for (fieldName in fieldNames) {
                    val field = model.getFieldByName(fieldName)
                    val bitLength = FieldBitLength.fromName(fieldName)
                    // The bit length comes from FieldBitLength. Fields without one use the
                    // custom-purpose count when DynamicLengthFields says they depend on it, and 0
                    // otherwise.
                    val numBits = if (bitLength == null) {
                        if (DynamicLengthFields.dependsOnCustomPurposes(fieldName)) {
                            model.getNumCustomPurposes().value
                        } else {
                            0
                        }
                    } else {
                        bitLength.integer
                    }
                    // Every failure inside, including a failed cast and the else branch's own
                    // exception, is rethrown as one TcfEncodingException naming the segment and
                    // field. The first bad field therefore stops the walk before anything is
                    // written.
                    try {
                        when (fieldName) {
                            "vendorConsents" -> {
                                // Vector fields become bit strings through FixedVectorEncoder,
                                // with null as the second argument. Each result is stored later
                                // under its matching key.
                                vendorConsentsBitField = FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "cmpVersion", "policyVersion", "consentScreen", "cmpId", "vendorListVersion" -> {
                                // All five names share the IntValueField cast. Only cmpId,
                                // cmpVersion and policyVersion are kept for storage.
                                val value = (field as IntValueField).value
                                if (fieldName == "cmpId") {
                                    cmpId = value.value
                                }
                                if (fieldName == "cmpVersion") {
                                    cmpVersion = value.value
                                }
                                if (fieldName == "consentScreen") {
                                    IntEncoder.encode(IntValue(value.value), numBits)
                                }
                                if (fieldName == "vendorListVersion") {
                                    IntEncoder.encode(IntValue(value.value), numBits)
                                }
                                if (fieldName == "policyVersion") {
                                    policyVersion = value.value
                                }
                            }
                            "numCustomPurposes", "version" -> {
                                val intField = field as IntField
                                if (fieldName != "version") {
                                    IntEncoder.encode(IntValue(intField.value), numBits)
                                }
                            }
                            "segmentType" -> {
                                IntEncoder.encode((field as IntValueField).value, numBits)
                            }
                            "purposeConsents" -> {
                                purposeConsentsBitField = FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "publisherCountryCode", "consentLanguage" -> {
                                // Only the publisher country code is kept for storage.
                                val stringField = field as StringField
                                if (fieldName == "publisherCountryCode") {
                                    publisherCc = stringField.value
                                }
                            }
                            "publisherCustomConsents" -> {
                                publisherCustomPurposesConsentsBitField =
                                    FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "isServiceSpecific", "useNonStandardStacks", "purposeOneTreatment" -> {
                                val booleanField = field as BooleanField
                                if (fieldName == "useNonStandardStacks") {
                                    // The BooleanEncoder result is converted with toInt and stored
                                    // as an int.
                                    useNonStandardStacks = BooleanEncoder.encode(booleanField.value).toInt()
                                }
                                if (fieldName == "purposeOneTreatment") {
                                    purposeOneTreatment = BooleanEncoder.encode(booleanField.value).toInt()
                                }
                            }
                            "publisherRestrictions" -> {
                                // Produces one string per purpose id, each of which is stored
                                // under its own IABTCF_PublisherRestrictions key.
                                publisherRestrictions =
                                    PurposeRestrictionVectorEncoder.encode((field as RestrictionsField).value)
                            }
                            "purposeLegitimateInterests" -> {
                                purposeLegIntsBitField = FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "publisherConsents" -> {
                                publisherConsentsBitField = FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "vendorLegitimateInterests" -> {
                                vendorLegIntsBitField = FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "created", "lastUpdated" -> {
                                val dateField = field as DateField
                                // The date must be set, or this throws and encoding ends with a
                                // TcfEncodingException. setCmpStatus sets both dates before
                                // starting the encode.
                                DateEncoder.encode(numBits, dateField.value!!)
                            }
                            "publisherCustomLegitimateInterests" -> {
                                publisherCustomPurposesLegIntsBitField =
                                    FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "publisherLegitimateInterests" -> {
                                publisherLegIntsBitField = FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "specialFeatureOptins" -> {
                                specialFeatureOptInsBitField = FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            "vendorsDisclosed", "vendorsAllowed" -> {
                                FixedVectorEncoder.encode((field as VectorField).value, null)
                            }
                            else -> {
                                // Any field name that the v2 layout lists but this switch does not
                                // handle stops encoding.
                                throw TcfEncodingException("Error encoding $segment->$fieldName, value: $field", 3)
                            }
                        }
                    } catch (t: Throwable) {
                        throw TcfEncodingException("Error encoding $segment->$fieldName: ${t.message}", 3)
                    }
                }
            }
        }

        val gdprAppliesValue: Int = gdprApplies
        // Three insertion-ordered maps group the values by preference type. They are joined in the
        // order int, string, boolean, so on a shared key the value from the later map wins.
        val stringValues = LinkedHashMap<String, Any>()
        val intValues = LinkedHashMap<String, Any>()
        val booleanValues = LinkedHashMap<String, Any>()
        if (cmpId != null) {
            intValues[TcfStorageKey.CMP_SDK_ID.key] = cmpId
        }
        if (cmpVersion != null) {
            intValues[TcfStorageKey.CMP_SDK_VERSION.key] = cmpVersion
        }
        if (policyVersion != null) {
            intValues[TcfStorageKey.POLICY_VERSION.key] = policyVersion
        }
        // Always stored, unlike the nullable ints above.
        intValues[TcfStorageKey.GDPR_APPLIES.key] = gdprAppliesValue
        if (purposeOneTreatment != null) {
            intValues[TcfStorageKey.PURPOSE_ONE_TREATMENT.key] = purposeOneTreatment
        }
        stringValues[TcfStorageKey.TC_STRING.key] = tcString
        stringValues[TcfStorageKey.PUBLISHER_CC.key] = publisherCc
        if (useNonStandardStacks != null) {
            intValues[TcfStorageKey.USE_NON_STANDARD_STACKS.key] = useNonStandardStacks
        }
        stringValues[TcfStorageKey.VENDOR_CONSENTS.key] = vendorConsentsBitField
        stringValues[TcfStorageKey.VENDOR_LEGIT_INTERESTS.key] = vendorLegIntsBitField
        stringValues[TcfStorageKey.PURPOSE_CONSENTS.key] = purposeConsentsBitField
        stringValues[TcfStorageKey.PURPOSE_LEGIT_INTERESTS.key] = purposeLegIntsBitField
        stringValues[TcfStorageKey.SPECIAL_FEATURES_OPT_INS.key] = specialFeatureOptInsBitField
        stringValues[TcfStorageKey.PUBLISHER_CONSENT.key] = publisherConsentsBitField
        stringValues[TcfStorageKey.PUBLISHER_LEGIT_INTERESTS.key] = publisherLegIntsBitField
        stringValues[TcfStorageKey.PUBLISHER_CUSTOM_PURPOSES_CONSENTS.key] = publisherCustomPurposesConsentsBitField
        stringValues[TcfStorageKey.PUBLISHER_CUSTOM_PURPOSES_LEGIT_INTERESTS.key] =
            publisherCustomPurposesLegIntsBitField
        // Written as true on every encode.
        booleanValues[TcfStorageKey.ENABLE_ADVERTISER_CONSENT_MODE.key] = true
        // Example: a restriction string for purpose 3 is stored under
        // IABTCF_PublisherRestrictions3.
        for ((purposeId, value) in publisherRestrictions) {
            stringValues["IABTCF_PublisherRestrictions$purposeId"] = value
        }

        val finalMap = intValues + stringValues + booleanValues

        // Has the same DefaultDeviceStorage requirement as buildTcfData. Only String, Int and
        // Boolean values are put into the map, and the when below writes each with the matching
        // editor call.
        val storage = storageInstance as DefaultDeviceStorage
        val editor = storage.preferencesStore.preferences.edit()
        for ((key, value) in finalMap) {
            when (value) {
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
            }
        }
        // All keys are written in a single apply call. Keys from an earlier encode that are absent
        // from this map, such as restrictions for purposes no longer present, are not removed
        // here.
        editor.apply()
    }

    /**
     * Records the screen status, sets created and lastUpdated, clears the caches, and then encodes
     * the model in a task from the dispatcher. A successful encode is passed to encodeTcString for
     * storage, and a failure is only logged, so the caller gets neither the result nor the error.
     */
    @Throws(TcfEncodingException::class)
    fun setCmpStatus(status: TcfStatus) {
        tcfCore?.setConsentScreen(IntValue(status.value))
        val model = tcfCore
        if (model != null) {
            // Both dates get the same value, truncated to the start of the current day, so
            // repeated calls on the same day store the same time.
            val timestamp = DateTime().atStartOfDay().timestamp()
            model.lastUpdated = timestamp
            model.created = timestamp
        }
        // Cleared before encoding so the next getTcfData rebuilds from the updated model.
        clearCache()

        // tcfCore is read again inside the task. If it is null by then, !! fails the task and the
        // error goes to onFailure.
        val task = dispatcher.dispatch { TcString.encode(tcfCore!!) }
        task.onSuccess { encodedString -> encodeTcString(encodedString) }
        task.onFailure { error -> logger.error(error.message.orEmpty(), error) }
    }

    companion object {
        /**
         * For each new entry, finds the first old decision with the same id and prefers its values
         * field by field. It falls back to the new value only where the old one is null or
         * missing. The output follows newData's order, and old ids with no new entry are dropped.
         * Example: new (4, false, true) with old (4, null, false) gives consent false and
         * legitimate interest false.
         */
        @JvmStatic
        fun mergeConsents(
            newData: ArrayList<IdAndConsent>,
            oldData: List<TcfDecision>
        ): ArrayList<MergedDecision> {
            val mergedData = arrayListOf<MergedDecision>()
            for (consent in newData) {
                val previousData = oldData.firstOrNull { it.id == consent.a }
                val id = consent.a
                val consentStatus = previousData?.consent ?: consent.b
                val legitimateInterestStatus = previousData?.legitimateInterestConsent ?: consent.c

                val merged = MergedDecision()
                merged.consent = consentStatus
                merged.id = id
                merged.legitimateInterestConsent = legitimateInterestStatus
                mergedData.add(merged)
            }

            return mergedData
        }

        /**
         * Turns each item into an id plus two nullable flags. When existingCheck is true, consent
         * is consentCheck's value with null read as false; otherwise it is null. When purposeCheck
         * is true, legitimate interest is legIntCheck's value with null read as true; otherwise it
         * is null. Example: gates true and false with consentCheck returning null give (id, false,
         * null).
         */
        @JvmStatic
        fun <T> mapToIdAndConsent(
            list: ArrayList<T>,
            selectId: (T) -> Int,
            existingCheck: (T) -> Boolean,
            purposeCheck: (T) -> Boolean,
            consentCheck: (T) -> Boolean?,
            legIntCheck: (T) -> Boolean?
        ): ArrayList<IdAndConsent> {
            val result = ArrayList<IdAndConsent>(list.size)
            for (item in list) {
                val id = selectId(item)
                val consent: Boolean? =
                    if (existingCheck(item)) {
                        consentCheck(item) ?: false
                    } else {
                        null
                    }
                val legitimateInterest: Boolean? =
                    if (purposeCheck(item)) {
                        legIntCheck(item) ?: true
                    } else {
                        null
                    }
                result.add(IdAndConsent(id, consent, legitimateInterest))
            }
            return result
        }

        // Restricts each purpose for every vendor listed in the GVL
        @JvmStatic
        fun addRestrictions(
            manager: TcfConsentManager,
            purposeIds: List<Int>,
            purposeType: PurposeKind
        ) {
            // PurposeKind.PURPOSES requires consent; any other kind requires legitimate interest.
            val restrictionType = if (purposeType == PurposeKind.PURPOSES) {
                RestrictionType.REQUIRE_CONSENT
            } else {
                RestrictionType.REQUIRE_LI
            }
            for (purposeId in purposeIds) {
                val vendorRestriction = PurposeRestriction(purposeId, restrictionType)
                // Looked up once per purpose, so a missing vector or GVL vendor list skips every
                // purpose without raising an error.
                val restrictionVector = manager.tcfCore?.publisherRestrictions ?: continue
                val vendorIds = restrictionVector.gvl?.vendorIds ?: continue
                val hash = vendorRestriction.getHash()
                // A restriction whose hash is already registered is left unchanged. Repeated
                // purpose ids add nothing and do not replace the existing vendor set.
                if (!restrictionVector.hashes.contains(hash)) {
                    restrictionVector.hashes.add(hash)
                    val vendorIdSet = IntSet()
                    for (vendorId in vendorIds) {
                        vendorIdSet.values.add(vendorId)
                    }
                    // The new hash maps to a fresh set holding every GVL vendor id, and bitLength
                    // is reset to 0 on each addition.
                    restrictionVector.restrictionsByHash[hash] = vendorIdSet
                    restrictionVector.bitLength = 0
                }
            }
        }
    }
}
