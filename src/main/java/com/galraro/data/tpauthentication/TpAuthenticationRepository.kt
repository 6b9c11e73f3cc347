/*
 * Sends third-party account calls through a ThirdPartyAuthApi built from the given Retrofit:
 * password login, registration, and an emailed one-time code followed by its validation. Login
 * responses go through AccessTokenMapper, so callers get a token with an absolute expiry.
 * Registration first reshapes the profile into the form TPUserDetails carries.
 */
package com.galraro.data.tpauthentication

import retrofit2.Retrofit
import io.reactivex.Single
import ad.j
import android.content.Context
import com.galraro.data.tpauthentication.model.request.TPLoginRequest
import com.galraro.data.tpauthentication.model.request.TPUserDetails
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.LoginType
import app.galsalin.AppConfig
import app.secureprefs.EncryptedPreferences
import app.helpers.ViewUtils.getLocale
import java.util.Calendar

class TpAuthenticationRepository(
    private val context: Context,
    retrofit: Retrofit,
    private val session: AppConfig
) {
    private val preferences = EncryptedPreferences(context,
        context.packageName + "_tp_authentication_preferences")
    private val api = retrofit.create(ThirdPartyAuthApi::class.java)

    /**
     * The body holds only email and password; the login type's value, the AppConfig app id and
     * uniqueId are sent beside it.
     */
    fun loginWithThirdParty(uniqueId: String, email: String?, password: String?, loginType: LoginType): io.reactivex.Single<*> {
        return api
            .loginThirdParty(
                TPLoginRequest(email = email, password = password),
                loginType.value, session.appId, uniqueId
            )
            .map(AccessTokenMapper)
    }

    fun register(
        email: String?, password:String?, country: String?, firstname: String?,
        lastname: String?, gender: Gender?, birthdate: String?): Single<*> {
        // Any other gender, including null, is sent as null.
        val tpGender = when (gender) {
                Gender.MALE -> "male"
                Gender.FEMALE -> "female"
                else -> null
            }
        // A null or blank value sends null; otherwise the text is parsed with toInt, so
        // non-numeric input throws NumberFormatException, and the current year minus that number
        // is sent, e.g. 30 in year Y gives Y − 30.
        val birthyear = if (birthdate == null || birthdate.isBlank()) {
            null
        } else {
            Calendar.getInstance().get(Calendar.YEAR) - birthdate.toInt()
        }
        return api.registerThirdPartyUser(TPUserDetails(
                email = email, password = password, country = country,
                firstName = firstname, lastName = lastname, gender = tpGender,
                birthDate = birthyear))
    }

    /**
     * The device locale's language and the channel "Email" go with the address.
     */
    fun requestEmailVerification(email: String) =
        api.requestOtp(email, getLocale(context).language, "Email")

    fun loginWithEmail(email: String, token: String?) = api.validateOtp(email, token)
}
