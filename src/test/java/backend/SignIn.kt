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
