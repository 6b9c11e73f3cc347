package app.callbacks

import app.consent.tcf.SupportedLanguages
import app.consent3.ConsentErrorMapper
import app.error.MessageException
import app.handlers.ConsentClient
import threading.Dispatcher
import com.usercentrics.tcf.core.model.gvl.Vendor

/**
 * Holds the vendor list state for one client, with the current language defaulting to "EN".
 */
class VendorListManager(val apiClient: ConsentClient) {
    companion object

    var loaded = false
    lateinit var vendorIds: List<Int>
    var purposes: Map<String, Any>? = null
    var features: Map<String, Any>? = null
    var specialFeatures: Map<String, Any>? = null

    var vendors: Map<String, Vendor>? = null
    var version: Int? = null
    var defaultVendors: Map<String, Vendor> = emptyMap()
    var language: String = "EN"

    var specialPurposes: Map<String, Any>? = null
    var stacks: Map<String, Any>? = null
    var dataCategories: Map<String, Any>? = null

    fun setLanguage(language: String, callback: () -> Unit, errorHandler: ConsentErrorMapper) {
        val loc = language.uppercase()
        // The check uses the uppercased code, so "en" and "EN" are both accepted when "EN" is
        // listed.
        if (loc !in SupportedLanguages.languages) {
            errorHandler(MessageException("unsupported language $language", null))
            return
        }
        // The language is recorded before loading starts and restored if the load fails, so a
        // later call with the same language loads it again.
        if (loc != this.language) {
            val previous = this.language
            this.language = loc
            val onLoaded = { _: Any? -> callback() }
            val onError = { error: Throwable ->
                if (this.language == loc) this.language = previous
                errorHandler(error)
            }
            val client = apiClient
            // Loads the data for the new language in the background and reports the outcome
            val task = (client.dispatcher as Dispatcher).dispatch { client.loadLanguage(language) }
            task.onFailure { onError(it) }
            task.onSuccess { onLoaded(it) }
        } else callback()
    }

    // Narrows the vendors to the given ids, or to the default vendors when no ids are given
    fun filterVendors(ids: List<Int>?) {
        // With null ids the default vendor keys are parsed as integers, so a non-numeric key
        // throws.
        val idList = ids ?: defaultVendors.keys.map { it.toInt() }
        val filtered = LinkedHashMap<String, Vendor>()
        val current = vendors
        for (id in idList) {
            // A null vendor map yields an empty result rather than an error.
            val vendor = current?.get(id.toString())
            // Vendors missing from the current map or with a deletion date are dropped, but their ids
            // stay in vendorIds.
            if (vendor != null && vendor.deletedDate == null) {
                filtered[id.toString()] = vendor
            }
        }
        // Insertion order follows idList, so the resulting map keeps the requested order.
        vendors = filtered
        vendorIds = idList.toList()
    }

}
