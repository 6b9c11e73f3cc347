/*
 * Covers sign-up and login through TpAuthenticationRepository. A registered account logs in and
 * its token is refreshed through AuthRepository. A taken address and a wrong password are both
 * refused, and a sign-up code is accepted only as the server issued it. All repositories share the
 * test's context and AppConfig, so a token saved by one AuthRepository can be read by another.
 */
package com.galraro.data.tpauthentication

import app.galsalin.AppConfig
import backend.BackendServer
import backend.appContext
import backend.retrofit
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.user.model.Gender
import com.galraro.data.user.model.LoginType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/** Sign-up and e-mail login through the app's repositories against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TpAuthenticationRepositoryTest {
    private val server = BackendServer.start(0)
    private val context = server.appContext()
    private val config = AppConfig(context)
    private val repository = TpAuthenticationRepository(context, server.retrofit(), config)

    @After
    fun stop() = server.stop()

    @Test
    fun registeredAccountLogsInAndItsTokenRefreshes() {
        repository.register("new@example.com", "secret", "GB", "New", "Listener", Gender.FEMALE, "30").blockingGet()

        val token = repository.loginWithThirdParty("device-1", "new@example.com", "secret", LoginType.USERNAME)
            .blockingGet() as AuthenticationToken
        // The refresh below starts from this login token, so login must return a refresh token
        // along with the access token.
        assertNotNull(token.refreshToken)

        val auth = AuthRepository(context, server.retrofit(), config)
        // The login token is saved before the refresh, so refreshToken works from the account that
        // just logged in.
        auth.saveToken(token)
        val renewed = auth.refreshToken("device-1", null, emptyList()).blockingGet()
        assertNotEquals(token.accessToken, renewed.accessToken)
        // Whole-token equality means the new instance reads the renewed token, not the login token
        // saved earlier.
        assertEquals(renewed, AuthRepository(context, server.retrofit(), config).getToken())
    }

    @Test
    fun wrongPasswordAndTakenAddressFail() {
        // A taken address gives 409 Conflict and a wrong password gives 401 Unauthorized, and both
        // come back as HttpException.
        repository.register("demo@example.com", "x", null, null, null, null, null)
            .test().awaitDone(5, TimeUnit.SECONDS).assertError { it is HttpException && it.code() == 409 }
        repository.loginWithThirdParty("device-1", "demo@example.com", "wrong", LoginType.USERNAME)
            .test().awaitDone(5, TimeUnit.SECONDS).assertError { it is HttpException && it.code() == 401 }
    }

    @Test
    fun signUpCodeIsAcceptedOnlyAsSent() {
        repository.requestEmailVerification("new@example.com").blockingGet()
        // emailCode reads the code the server issued for this address, which exists once
        // requestEmailVerification has completed.
        val code = server.emailCode("new@example.com")!!
        // The wrong code is whichever of 0000 and 1111 differs from the real one, so if the real
        // code is 0000, 1111 is sent instead and the check still gets a mismatch.
        repository.loginWithEmail("new@example.com", if (code == "0000") "1111" else "0000")
            .test().awaitDone(5, TimeUnit.SECONDS).assertError { it is HttpException && it.code() == 401 }
        repository.loginWithEmail("new@example.com", code).blockingGet()
    }
}
