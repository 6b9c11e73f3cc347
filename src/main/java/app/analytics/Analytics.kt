package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The crash reporter (Firebase Crashlytics): breadcrumbs, non-fatal errors, the user they happen to, and consent to collect. */
class Analytics(private val crashlytics: FirebaseCrashlytics) {
    fun log(message: String) = crashlytics.log(message)

    fun recordException(throwable: Throwable) = crashlytics.recordException(throwable)

    fun setUserId(id: String) = crashlytics.setUserId(id)

    fun setUserProperty(key: String, value: String) = crashlytics.setCustomKey(key, value)

    fun updateConsent(consent: Boolean) = crashlytics.setCrashlyticsCollectionEnabled(consent)

    companion object {
        @JvmStatic
        fun getInstance() = Analytics(FirebaseCrashlytics.getInstance())
    }
}
