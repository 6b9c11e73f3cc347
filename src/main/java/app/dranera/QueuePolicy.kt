package app.dranera

import com.galraro.data.user.UserRepository

/**
 * The rules the queue handlers ask of the controller's playback policy (app.sync2.PlaybackPolicy):
 * the mixing engine's availability, the free trial, adverts and the skip limit.
 */
interface QueuePolicy {
    val userRepository: UserRepository

    fun isDraneraAvailable(): Boolean

    fun getFreeTrialTimeLeft(): Long

    fun shouldPlayAd(): Boolean

    fun isSkipLimited(): Boolean

    /** Marks the mixing engine as not available for now, until the policy resets it. */
    fun disableDranera()
}
