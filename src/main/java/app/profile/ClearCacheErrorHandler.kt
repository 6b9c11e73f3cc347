/*
 * Logs a failed cache clear from the Dranera SDK by the error's name; the status argument is
 * ignored and nothing else is done to recover.
 */
package app.profile

import app.launcher.AppLog
import com.galraro.dranera.model.DraneraSDKError
import com.galraro.dranera.model.DraneraSDKStatus

class ClearCacheErrorHandler : (DraneraSDKError, DraneraSDKStatus?) -> Unit {
    override fun invoke(draneraSDKError: DraneraSDKError, draneraSDKStatus: DraneraSDKStatus?): Unit {
        AppLog.log("Dranera --> ERROR: Dranera error while clear cache ${draneraSDKError.name}")
    }
}
