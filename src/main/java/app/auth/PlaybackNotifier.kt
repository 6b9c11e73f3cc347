package app.auth

import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import io.reactivex.Single

/** The static default-argument bridges R8 left for AuthRepository's sign-ins; the mask names the arguments left out. */
object PlaybackNotifier {

    /** AuthRepository.loginWithMsisdn with the OTP provider left out (mask bit 4). */
    @JvmStatic
    fun loginWithDevice(source: Any?, uniqueId: String, msisdn: String, skipDecryption: Boolean, code: String?, mask: Int): Single<AuthenticationToken> =
        (source as AuthRepository).loginWithMsisdn(uniqueId, msisdn, skipDecryption, code)
}
