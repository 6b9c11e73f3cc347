/*
 * Kind 0 ignores the contents of its pair and fetches the user through
 * UserFetcher.fetchUser(repository, true, 2). Any other kind maps a User to an account creation
 * status.
 */
package app.sync2

import app.sync2.PurchaseDependencies as AuthHandler
import app.dispatch3.UserFetcher
import auth.status.AccountCreationStatus as SubscriptionResult
import auth.status.SubscriptionState
import com.galraro.data.user.model.User

class SubscriptionStatusMapper2(val owner: AuthHandler, val kind: Int) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(it: Any?): Any? {
        if (kind == 0) {
            it as Pair<*, *>
            val owner = this.owner
            return UserFetcher.fetchUser(owner.userRepository, true, 2)
        } else {
            val user = it as User
            val owner = this.owner
            // A missing subscription in an app that requires one comes first. After that, either
            // onboarding config flag gives ONBOARDING_REQUIRED for every user, whatever their own
            // data.
            return if (!user.hasActiveSub && owner.appConfig.subscriptionRequired) {
                val hk = null
                SubscriptionResult(SubscriptionState.SUB_REQUIRED)
            } else if (owner.appConfig.onboardingEnabled || owner.appConfig.secondaryOnboardingEnabled) {
                val hk = null
                SubscriptionResult(SubscriptionState.ONBOARDING_REQUIRED)
            } else {
                val p5 = null
                SubscriptionResult(SubscriptionState.SUCCESS)
            }
            
        }
    }
}
