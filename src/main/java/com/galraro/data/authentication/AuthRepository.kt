package com.galraro.data.authentication

import android.content.Context
import app.galsalin.AppConfig
import app.secureprefs.EncryptedPreferences
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.AccessTokenMapper
import com.galraro.data.user.model.Login
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * The session's token: fetched from the backend's token endpoint (by device, by refresh token or by
 * an encrypted MSISDN), kept in memory and stored as Gson JSON under "authentication_token" in the
 * "<package>_authentication_token" preferences, where LegacyDatabaseMigrator also writes it.
 */
class AuthRepository(context: Context, retrofit: Retrofit, private val config: AppConfig) {

    val preferences = EncryptedPreferences(context, "${context.packageName}_authentication_token")
    private val api = retrofit.create(AuthApi::class.java)
    private val tokenUrl = config.baseUrl + "token"
    private var token: AuthenticationToken? =
        preferences.readString(KEY_TOKEN)?.let { preferences.gson.fromJson(it, AuthenticationToken::class.java) }

    fun getToken(): AuthenticationToken? = token

    /** [getToken] under the name the player sheet reads the token by. */
    fun token(): AuthenticationToken? = token

    fun setToken(token: AuthenticationToken?) {
        this.token = token
    }

    /** Keeps the token in memory and in storage; a null token clears the stored value. */
    fun saveToken(token: AuthenticationToken?): AuthenticationToken? {
        setToken(token)
        preferences.putEncrypted(KEY_TOKEN, token?.let { preferences.gson.toJson(it) })
        return token
    }

    /** A token for the device itself, known to the backend by its unique id. */
    fun authenticateDevice(uniqueId: String, skipDecryption: Boolean): Single<AuthenticationToken> =
        api.requestOtpToken(tokenUrl, "device", null, skipDecryption, null, null, uniqueId, config.appId)
            .map(AccessTokenMapper)
            .map { saveToken(it)!! }

    /** A token for the device of a user known to the backend, sent with the user's country. */
    fun loginDevice(uniqueId: String, country: String?): Single<AuthenticationToken> =
        api.deviceLogin(tokenUrl, "device", country, uniqueId, config.appId)
            .map(AccessTokenMapper)
            .map { saveToken(it)!! }

    fun loginWithEncryptedMsisdn(uniqueId: String, msisdn: String): Single<AuthenticationToken> =
        api.requestOtpToken(tokenUrl, "msisdn", null, false, msisdn, null, uniqueId, config.appId)
            .map(AccessTokenMapper)
            .map { saveToken(it)!! }

    /** Signs in with a social provider's token (LoginType value, e.g. Facebook) on this device. */
    fun loginWithProvider(uniqueId: String, type: String, token: String, secret: String?): Single<AuthenticationToken> =
        api.socialLogin(type, token, uniqueId, config.appId, secret)
            .map(AccessTokenMapper)
            .map { saveToken(it)!! }

    /**
     * Signs in a family profile on this device: the profile's own device id (the device's id and
     * the profile id joined) with the device's token, as a password login.
     */
    fun registerProfileDevice(uniqueId: String, profileDeviceId: String, deviceToken: String): Single<AuthenticationToken> =
        api.passwordLogin(tokenUrl, "password", profileDeviceId, deviceToken, uniqueId, config.appId)
            .map(AccessTokenMapper)
            .map { saveToken(it)!! }

    /**
     * Signs in with an MSISDN and the code that proves it (the code an OTP provider sent, or a sign-in
     * partner's token); with skipDecryption the MSISDN is sent as it is, not encrypted.
     */
    fun loginWithMsisdn(uniqueId: String, msisdn: String, skipDecryption: Boolean, code: String?, otpProvider: String? = null): Single<AuthenticationToken> =
        api.requestOtpToken(tokenUrl, "msisdn", otpProvider, skipDecryption, msisdn, code, uniqueId, config.appId)
            .map(AccessTokenMapper)
            .map { saveToken(it)!! }

    /** Runs the account creation's MSISDN sign-in. */
    fun execute(request: CreateAccountRequest): Single<AuthenticationToken> =
        loginWithMsisdn(request.uniqueId, request.msisdn, request.skipDecryption, request.code, request.otpProvider)

    /**
     * Renews the session of a user with logins: with the stored refresh token, or, when there is
     * none, by the device.
     */
    fun refreshToken(uniqueId: String, deviceToken: String?, logins: List<Login>?): Single<AuthenticationToken> {
        val refresh = token?.refreshToken ?: return authenticateDevice(uniqueId, true)
        return api.refreshAccessToken(tokenUrl, "refresh_token", refresh, uniqueId, config.appId)
            .map(AccessTokenMapper)
            .map { saveToken(it)!! }
    }

    companion object {
        private const val KEY_TOKEN = "authentication_token"
    }
}
