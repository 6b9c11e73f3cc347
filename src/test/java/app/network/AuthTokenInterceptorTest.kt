package app.network

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Looper
import app.device.info.DeviceInfo
import backend.BackendApplication
import backend.idleUntil
import backend.signIn
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.UserRepository
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.main.view.LandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Session expiry: a signed-in user's refused device token is refreshed; a refused refresh signs out to the splash, also from the landing screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BackendApplication::class)
class AuthTokenInterceptorTest {
    private val app get() = RuntimeEnvironment.getApplication() as BackendApplication
    private val auth get() = app.applicationComponent.authProvider.get() as AuthRepository
    private fun accountData() = (app.applicationComponent.userRepository as UserRepository).fetchUserData().blockingGet()

    @After
    fun stop() = app.server.stop()

    /** A change made on the backend by another session (this device signed out there, the password changed). */
    private fun elsewhere(method: String, path: String, body: String = "") {
        val call = java.net.URL(app.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection
        call.requestMethod = method
        if (body.isNotEmpty()) { call.doOutput = true; call.outputStream.write(body.toByteArray()) }
        check(call.responseCode == 200)
    }

    @Test
    fun aRefusedDeviceTokenIsRefreshed() {
        app.signIn("demo", "demo")
        elsewhere("DELETE", "users/1/devices/" + DeviceInfo(app).getDevice().uniqueId)
        val before = auth.getToken()!!.accessToken
        accountData()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(before, auth.getToken()!!.accessToken)
        assertNull(shadowOf(app).nextStartedActivity)
        // The user is loaded at sign-in and once more with the new token, not again on every request (each load broadcasts USER_UPDATED).
        idleUntil(1000) { false }
        assertEquals(2, shadowOf(app).broadcastIntents.count { it.action == "com.galraro.android.USER_UPDATED" })
    }

    @Test
    fun aRefusedRefreshSignsOutToTheSplash() {
        app.signIn("demo", "demo")
        val landing = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, LandingActivity::class.java); topActivity = baseActivity }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(landing))
        elsewhere("DELETE", "users/1/devices/" + DeviceInfo(app).getDevice().uniqueId)
        elsewhere("PUT", "users/1", "{\"Password\":\"changed\"}")
        assertEquals(401, (runCatching { accountData() }.exceptionOrNull() as retrofit2.HttpException).code())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(auth.getToken())
    }
}
