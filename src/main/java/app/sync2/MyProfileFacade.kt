package app.sync2

import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.UserRepository
import g8.DeviceRepository

/** What the my-profile screen works with: the user, this device and the device's sign-in. */
class MyProfileFacade(
    @JvmField val userRepository: UserRepository,
    @JvmField val deviceInfo: DeviceRepository,
    @JvmField val productLoader: AuthRepository,
)
