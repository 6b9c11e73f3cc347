/*
 * Shows or clears the update prompt based on version info, and maps a stored product to its
 * tracks.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import com.galraro.data.realm.model.roProduct
import com.galraro.data.version.model.VersionInfo

class VersionCheckHandler(val owner: OfflineSyncHelper): ValueConsumer, ThrowingFunction {
    override fun accept(it: Any?) {
        val versionInfo = it as VersionInfo
        // Only the exact strings 999 and 998 clear the prompt; any other value, null included,
        // shows it.
        if ((versionInfo.minVersionForOS == "999") || (versionInfo.minVersionForOS == "998")) {
            owner.versionRepository.clearUpdatePrompt()
        } else {
            owner.versionRepository.showUpdatePrompt()
        }
    }

    override fun apply(it: Any?): Any? {
        return owner.productRepository.getTracksByIds((it as roProduct).trackProductIds)
    }
}
