package app.sync2

import app.sync2.PurchaseDependencies as AuthHandler
import io.reactivex.Single
import com.galraro.data.user.UserDataRepository
import com.galraro.data.user.model.User

/**
 * Pairs the User with an onboarding flag. When the check is disabled the flag is false.
 */
class UserOnboardingCheck(val owner: AuthHandler, val kind: Int) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {

    override fun apply(t: Any?): Any? {
        // Kind 1 takes the sign-up's error (onErrorResumeNext): the owner's error handler runs and
        // the error goes on to the caller.
        if (kind == 1) {
            accept(t)
            return Single.error<Any>(t as Throwable)
        }
        val owner = this.owner
        val user = t as User
        if (owner.appConfig.onboardingCheckEnabled) {
            // Onboarding is due while the account holds no answers to its questions (the tags Done saves as its Telcos).
            return (owner.userRepository as UserDataRepository).fetchCurrentUser()
                    .map { (it as User).telcos.orEmpty() }
                    .map(TrackAndContentMapper.IS_EMPTY)
                    .onErrorReturn { false }
                    .map { Pair(user, it) }
        } else {
            return Single.just(Pair(user, false))
        }
        
    }

    /**
     * Any error reaching this consumer is handed to the owner's error handler. The throwable
     * itself is not used.
     */
    override fun accept(it: Any?) {
        it as Throwable
        owner.errorHandler.run()
    }
}
