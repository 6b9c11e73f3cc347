package app.sync2

import account.creation.AccountCreationStatus
import account.creation.CreationStatus
import com.galraro.data.user.model.User

/**
 * The account creation's device-conflict recovery (AuthResultHandler): kind 1 maps the signed-in
 * user to how the creation ended. A missing required subscription wins over onboarding, as in
 * SubscriptionStatusMapper 0.
 */
class CreationResultMapper(val owner: PurchaseDependencies, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> {
            val user = o as User
            val config = owner.appConfig
            when {
                !user.hasActiveSub && config.subscriptionRequired -> AccountCreationStatus(CreationStatus.SUB_REQUIRED, null)
                config.onboardingEnabled || config.extendedOnboardingEnabled -> AccountCreationStatus(CreationStatus.ONBOARDING_REQUIRED, null)
                else -> AccountCreationStatus(CreationStatus.SUCCESS, null)
            }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
