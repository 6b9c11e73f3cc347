/*
 * Holds two shared function objects that branch on caseIndex. errorHandler reacts to a failed
 * online init by logging and launching offlineInit. vendorGetter returns a TCFVendor's g.
 */
package app.consent8

import com.usercentrics.sdk.errors.UsercentricsException
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor

class InitFallbackFunction private constructor(private val caseIndex: Int) : (Any?) -> Any? {

    companion object {
        val errorHandler = InitFallbackFunction(0)
        val vendorGetter = InitFallbackFunction(1)
    }

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val initError = p1 as UsercentricsException
                val container = ConsentManager.getActiveInstance()
                // With no active container the error is dropped silently and Unit is still
                // returned.
                if (container != null) {
                    container.logger.warn("Usercentrics SDK was not able to initialize online, let's try to initialize offline", initError)
                    container.eventBus.launch { ConsentManager.offlineInit(container, initError) }
                }
                return Unit
            }
            else -> {
                val vendor = p1 as TCFVendor
                return vendor.g
            }
        }
    }
}
