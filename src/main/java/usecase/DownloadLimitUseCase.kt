package usecase

import com.galraro.data.user.UserRepository

/** Checks a new download against the user's limit (dispatch2.DispatchingCallback's last kind); no screen in this tree builds it. */
interface DownloadLimitUseCase {
    val userRepository: UserRepository
}
