package app.facade

import app.sync2.TpAuthFlowHolder
import com.galraro.data.tpauthentication.model.response.EmailVerification
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * R8-merged registration step, flat-mapped onto the email availability check (kind 1, its one call
 * site): a free address gets its sign-up code sent before the verdict goes on; a taken one goes on
 * at once.
 */
internal class AppFacadeMapper(private val kind: Int, private val facade: TpAuthFlowHolder, private val email: String) :
    Function<EmailVerification, Single<EmailVerification>> {

    override fun apply(verification: EmailVerification): Single<EmailVerification> =
        if (verification.isAvailable) {
            facade.tpAuthSource.requestEmailVerification(email).map { verification }
        } else {
            Single.just(verification)
        }
}
