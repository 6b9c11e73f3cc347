package backend

import app.device.info.DeviceInfo
import app.galsalin.AppConfig
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.tpauthentication.TpAuthenticationRepository
import com.galraro.data.user.model.LoginType

/**
 * Signs [username] in as the app's e-mail login does (EmailLoginPresenter.authenticateUser): the token from
 * TpAuthenticationRepository becomes the session's in the app's own AuthRepository, then the user is loaded and kept.
 * The device is online (its active network has internet), as the app's requests for a signed-in user require.
 */
fun BackendApplication.signIn(username: String, password: String) {
    connectNetwork()
    val component = applicationComponent
    val token = TpAuthenticationRepository(this, server.retrofit(), AppConfig(this))
        .loginWithThirdParty(DeviceInfo(this).getDevice().uniqueId, username, password, LoginType.USERNAME).blockingGet() as AuthenticationToken
    (component.authProvider.get() as AuthRepository).saveToken(token)
    component.userRepository.refreshUser(token.userId!!).blockingGet()
}

/** The backend grants the demo account [rights] (a test's own call: the account has none, as it has no subscription). */
fun BackendApplication.grantRights(vararg rights: String) {
    val account = java.net.URL(server.baseUrl() + "users/1").openConnection() as java.net.HttpURLConnection
    account.requestMethod = "PUT"
    account.doOutput = true
    account.outputStream.write(("{\"Rights\":" + com.google.gson.Gson().toJson(rights) + "}").toByteArray())
    check(account.responseCode == 200)
}

/**
 * The app's own start, as a user opens it from the launcher (online, on the network a test gave it): the splash, its load and the start's sign-in
 * flow (a new device's own user, or the signed-in user's refresh), until it opens its next screen; gives that screen's intent.
 */
fun BackendApplication.start(): android.content.Intent {
    val network = getSystemService(android.net.ConnectivityManager::class.java)
    val online = network.getNetworkCapabilities(network.activeNetwork)?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    if (online != true) connectNetwork()
    val splash = org.robolectric.Robolectric.buildActivity(com.galraro.presentation.initialisation.view.SplashActivity::class.java).setup().get()
    return com.galraro.application.StartApp.settle(this, splash) ?: throw AssertionError("the start opened no screen")
}
