package usecase

import com.galraro.data.user.UserRepository

/** The live stream's like step (dispatch2.DispatchingCallback kind 24); no screen in this tree builds it. */
interface LiveStreamConnector {
    val currentTrack: LiveTrack
    val userRepository: UserRepository

    /** The track the live stream is playing; no screen in this tree builds it. */
    interface LiveTrack {
        val isLiked: Boolean
    }
}
