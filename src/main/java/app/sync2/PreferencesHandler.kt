package app.sync2

/**
 * A failed device-conflict recovery of the account creation (AuthResultHandler, doOnError) drops the
 * session it started: the facade's error handler clears the stored session, as the sign-up's other
 * failures do (UserOnboardingCheck kind 1).
 */
class PreferencesHandler(val owner: PurchaseDependencies) : io.reactivex.functions.Consumer<Any> {
    override fun accept(o: Any) {
        owner.errorHandler.run()
    }
}
