/*
 * Chooses the consent API base address from the network mode. The exhaustive when stops compiling
 * if NetworkMode gains entries.
 */
package app.consent5

import com.usercentrics.sdk.models.common.NetworkMode

class ConsentUrlProvider(private val networkMode: NetworkMode) {

    fun getBaseUrl(): String {
        return when (networkMode) {
            NetworkMode.WORLD   -> "https://api.usercentrics.eu"
            NetworkMode.EU -> "https://config.eu.usercentrics.eu"
        }
    }
}
