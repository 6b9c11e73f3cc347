/*
 * Loads the Additional Consent Mode provider list for the vendor ids selected in settings and
 * stores it on the service. With no ids selected it only logs an error. Otherwise it fills the
 * service's settings cache from device storage, reads the ids the user already consented to,
 * fetches and decodes the provider list, and builds providers only for entries whose numeric key
 * is a selected id. It runs as a suspend task on a dispatcher scope.
 */
package app.consent3

import tcmodel.TcfStorageKey as TcfKey
import app.dispatch.DispatcherScope
import app.json.JsonSafeParser
import app.network.RequestAction
import app.storage.DefaultDeviceStorage
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.acm.data.AdditionalConsentModeListResponse
import kotlinx.serialization.serializer

class AdditionalConsentModeLoader(
    val owner: ConsentController,
) : suspend (DispatcherScope) -> Unit {
    override suspend fun invoke(p1: DispatcherScope) {
        val settings = owner.application.settings.value
        val adt = settings.settings.garveVoSelection
        val ids = adt?.selectedGarveVoProviderIds ?: emptyList()
        val acm = owner.application.additionalConsentModeService.value

        if (ids.isEmpty()) {
            acm.logger.e("Error: cannot load Google Additional Consent Mode without selecting any vendor on Admin Interface", null)
        } else {
            acm.logger.d("Loading Google Additional Consent Mode Providers $ids", null)

            val storage = acm.storage as DefaultDeviceStorage
            val key = TcfKey.ADDITIONAL_CONSENT_MODE.key
            var stored = storage.prefs.get(key, null)
            // A missing stored value is replaced, so the cache is assigned a non-null value before
            // getStoredIds is called.
            if (stored == null) {
                stored = ""
            }
            acm.settingsCache = stored
            val storedIds = acm.getStoredIds()
            val source = acm.source
            
            // Fetch AC modes
            val responseBody = source.fetch(RequestAction(source, 0)).body
            
            val format = JsonSafeParser.JSON
            val savedSerializer = format.serializersModule.serializer<AdditionalConsentModeListResponse>()
            val decoded = format.decodeFromString(savedSerializer, responseBody)
            
            val providers = decoded.a
            val list = ArrayList<AdTechProvider>()
            
            val entries = providers.entries
            for (entry in entries) {
                val key = entry.key
                // Keys that are not integers give null and are skipped. For example, with ids
                // [12], key "12" is kept, while "abc" and "7" are dropped.
                val to = key.toIntOrNull()
                
                var garveVo: AdTechProvider? = null
                if (to != null && ids.contains(to)) {
                val val0 = entry.value
                // The first element of the entry's list is the first constructor argument and the
                // second is the third. Each value needs at least two elements, or indexing throws.
                val component1 = val0[0]
                val component2 = val0[1]
                val tid = to
                val consented = storedIds.contains(to)
                garveVo = AdTechProvider(component1, tid, component2, consented)
                }
                if (garveVo != null) {
                    list.add(garveVo)
                }
            }
            // The collected list replaces the service's providers as a whole, so providers not
            // selected in this run are gone.
            acm.providers = list
        }
    }
}
