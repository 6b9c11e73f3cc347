/*
 * Kind 0 maps a (user, onboarding required) pair to an account creation status. Any other kind
 * takes an authentication token and starts a Single of false, flat-mapped through SubscriptionGate
 * with kind 2.
 */
package app.sync2

import app.sync2.PurchaseDependencies as AuthHandler
import io.reactivex.Single
import account.creation.AccountCreationStatus as SubscriptionResult
import account.creation.CreationStatus as SubscriptionState
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.User

class OnboardingStatusMapper(val owner: AuthHandler, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {
    
    override fun apply(t: Any?): Any? {
        if (kind == 0) {
            val userPair = t as Pair<User, Boolean>
            val user = userPair.first
            val onboardingRequired = userPair.second
            // The subscription check comes first, so SUB_REQUIRED wins over onboarding. Example: a
            // user with no active subscription, in an app that requires one, gets SUB_REQUIRED
            // even when onboarding is true.
            return if (!user.hasActiveSub && owner.appConfig.subscriptionRequired) {
                val hk = null
                SubscriptionResult(SubscriptionState.SUB_REQUIRED)
            } else if (onboardingRequired) {
                val hk = null
                SubscriptionResult(SubscriptionState.ONBOARDING_REQUIRED)
            } else {
                val hk = null
                SubscriptionResult(SubscriptionState.SUCCESS)
            }
        } else {
            // The token is only cast, and its value is never used. SubscriptionGate kind 2 reads
            // false as its flag and returns EmptyResults.empty().
            t as AuthenticationToken
            return Single.just(false)
                    .flatMap(
                            SubscriptionGate(owner, 2) as io.reactivex.functions.Function<Boolean, io.reactivex.SingleSource<Any?>>
                            )
        }
    }
}
