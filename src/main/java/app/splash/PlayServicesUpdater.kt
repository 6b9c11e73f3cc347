package app.splash

import android.content.Context
import com.galraro.presentation.initialisation.view.SplashActivity
import com.google.android.gms.security.ProviderInstaller

object PlayServicesUpdater {
    /**
     * Brings the security provider up to date through Google Play services; throws when Play
     * services has to be repaired or is missing.
     */
    @JvmStatic
    fun updatePlayServices(context: Context) = ProviderInstaller.installIfNeeded(context)

    /** The user is back from the Play services dialog (request 12345): the check runs again. */
    @JvmStatic
    fun handleResult(activity: SplashActivity, dialogActivity: SplashActivity) {
        SplashLoadTask(activity, dialogActivity).execute()
    }
}
