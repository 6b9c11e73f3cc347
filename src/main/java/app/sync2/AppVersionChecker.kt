/*
 * An RxJava Function whose branch is fixed by kind and applied to each emitted value, which it
 * casts to the type that branch expects. Kind 0 turns VersionInfo into an UpdateStatus, kind 1 may
 * swap a user for a refreshed one, kind 3 refreshes a user and re-emits it, and every other kind
 * maps a User to a LoginStatus. Kinds 1 and 3 return a Single, so the caller has to flatten their
 * result, while the other kinds return plain values. A wrong input type fails with
 * ClassCastException.
 */
package app.sync2

import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User
import com.galraro.data.version.model.VersionInfo
import app.signin.status.LoginStatus
import app.signin.status.ResultCode
import app.signin.status.UpdateStatus
import status.UpdateStatusCode

/**
 * service supplies the repositories, prefs and config that every branch reads, and apply reads
 * kind on each call.
 */
class AppVersionChecker(
    val service: AccountManager,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any> {

    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val info = t as VersionInfo
                // The special values "999" and "998" are checked before any version comparison,
                // and they clear the update prompt instead of allowing it again.
                return if (info.minVersionForOS == SERVICE_UNAVAILABLE) {
                    service.versionRepository.clearUpdatePrompt()
                    UpdateStatus(UpdateStatusCode.SERVICE_STOPPED, info.updateURL)
                } else if (info.minVersionForOS == SERVICE_UPGRADING) {
                    service.versionRepository.clearUpdatePrompt()
                    UpdateStatus(UpdateStatusCode.SERVICE_NOT_AVAILABLE, info.updateURL)
                } else {
                    // The running version is the literal "2.3.4". A negative compareVersions
                    // result against minVersionForOS selects FORCE, so the suggestion check below
                    // runs only when that result is not negative.
                    val force = AccountManager.compareVersions(service, "2.3.4", info.minVersionForOS) < 0
                    if (force) {
                        service.versionRepository.showUpdatePrompt()
                        UpdateStatus(UpdateStatusCode.FORCE, info.updateURL)
                    } else {
                        val update = AccountManager.compareVersions(service, "2.3.4", info.currentVersionForOS) < 0
                        if (update) {
                            val pref = service.versionRepository.prefs

                            // The last version already suggested is read back from prefs, and with
                            // nothing stored the default "-1" is compared instead.
                            val last = pref
                                .readString(LAST_SUGGESTED_VERSION)
                                ?: LAST_SUGGESTED_VERSION_DEFAULT

                            val allowSuggest = AccountManager.compareVersions(service, last, info.currentVersionForOS) < 0

                            if (allowSuggest) {
                                service.versionRepository.showUpdatePrompt()
                                // Storing currentVersionForOS as the last suggested version makes
                                // later checks compare against it rather than against the default.
                                pref.putEncrypted(LAST_SUGGESTED_VERSION, info.currentVersionForOS)
                                UpdateStatus(UpdateStatusCode.SUGGEST, info.updateURL)
                            } else {
                                // Both NONE results still call showUpdatePrompt and carry no URL.
                                service.versionRepository.showUpdatePrompt()
                                UpdateStatus(UpdateStatusCode.NONE, null)
                            }
                        } else {
                            service.versionRepository.showUpdatePrompt()
                            UpdateStatus(UpdateStatusCode.NONE, null)
                        }
                    }
                }
            }
            1 -> {
                // This is an unchecked destructuring, so the input must be a Pair of User and
                // AuthenticationToken.
                val (user, token) = t as Pair<User, AuthenticationToken>
                // Only a main profile whose token has a null or blank costId, with
                // refreshUserWithoutCostId on, is replaced by getUserOrRefresh(true, false). Every
                // other case re-emits the same user.
                if (!user.isSubProfile) {
                    val costId = token.costId
                    if (costId.isNullOrBlank()) {
                        if (service.appConfig.refreshUserWithoutCostId) {
                            return service.userRepository.getUserOrRefresh(true, false)
                        }
                    }
                }
                return io.reactivex.Single.just(user)
            }
            2 -> {
                val user = t as User
                // A user without an active subscription gets HHE_SUCCESS_SUB_REQUIRED only while
                // subscriptionRequired is on, and otherwise gets plain HHE_SUCCESS.
                return if (!user.hasActiveSub && service.appConfig.subscriptionRequired) {
                    LoginStatus(ResultCode.HHE_SUCCESS_SUB_REQUIRED)
                } else {
                    LoginStatus(ResultCode.HHE_SUCCESS)
                }
            }
            3 -> {
                val user = t as User
                // The refreshed result is discarded, and the original user object is emitted once
                // refreshUser succeeds.
                return service.userRepository.refreshUser(user.userId).map { user }
            }
            else -> {
                // This applies the same rule as kind 2 to any kind not handled above.
                val user = t as User
                return if (!user.hasActiveSub && service.appConfig.subscriptionRequired) {
                    LoginStatus(ResultCode.HHE_SUCCESS_SUB_REQUIRED)
                } else {
                    LoginStatus(ResultCode.HHE_SUCCESS)
                }
            }
        }
    }

    companion object {
        private const val SERVICE_UNAVAILABLE = "999"
        private const val SERVICE_UPGRADING = "998"
        private const val LAST_SUGGESTED_VERSION = "last_suggested_version"
        private const val LAST_SUGGESTED_VERSION_DEFAULT = "-1"
    }
}
