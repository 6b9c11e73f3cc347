/*
 * Converts a user into an account creation status, or a token into a refreshed user, for an RxJava
 * chain.
 */
package app.sync2

import io.reactivex.functions.Function
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User
import auth.status.AccountCreationStatus
import auth.status.SubscriptionState

/**
 * 0. Maps a user to whether a subscription or onboarding is required
 * Otherwise loads the user of an authentication token
 */
class SubscriptionStatusMapper(val owner: AppContext, val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                t as User
                when {
                    // The subscription check runs first, so a user without an active subscription
                    // gets SUB_REQUIRED when subscriptions are required, even if onboarding is
                    // enabled.
                    !t.hasActiveSub && owner.config.subscriptionRequired -> AccountCreationStatus(SubscriptionState.SUB_REQUIRED)
                    owner.config.onboardingEnabled || owner.config.extendedOnboardingEnabled -> AccountCreationStatus(SubscriptionState.ONBOARDING_REQUIRED)
                    else -> AccountCreationStatus(SubscriptionState.SUCCESS)
                }
            }

            else -> {
                // A token without a userId throws here and fails the stream instead of refreshing.
                owner.userRepository.refreshUser(
                    (t as AuthenticationToken).userId ?: throw NullPointerException("failed to get userID")
                )
            }
        }
    }
}
