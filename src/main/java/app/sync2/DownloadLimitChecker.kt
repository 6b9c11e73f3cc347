/*
 * Guards downloads against the user's maximum. apply counts the given track ids in the Realm
 * store's downloaded records. accept adds an incoming Int to the number of ids and throws
 * LimitReachedException when the sum is above the setting.
 */
package app.sync2

import app.functional.ValueConsumer
import app.functional.ThrowingFunction
import app.realm.RealmTrackStore
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.Settings
import com.galraro.presentation.common.LimitReachedException

/**
 * Checks that the given tracks fit the maximum download limit and
 * counts them in the track store.
 */
class DownloadLimitChecker(
    private val owner: PlayerRepositories,
    private val trackIds: ArrayList<*>,
) : ValueConsumer, ThrowingFunction {

    /**
     * Builds the same object with the arguments in swapped order.
     */
    constructor(trackIds: ArrayList<*>, owner: PlayerRepositories) : this(owner, trackIds)

    @Throws(Exception::class)
    override fun accept(input: Any) {
        val current = trackIds.size + (input as Int)
        val settings: Settings? = (owner.userRepository as UserRepository).currentSettings()
        // With no settings the limit is 0, so any positive total throws; for example, 3 ids plus
        // an input of 2 gives 5, which throws when the limit is 4.
        val max = if (settings != null) settings.maxDownloadLimit else 0
        if (current > max) {
            throw LimitReachedException("Maximum download limit exceeded")
        }
    }

    @Throws(Exception::class)
    override fun apply(input: Any): Any = (owner.realmCache as RealmTrackStore)
        .countDownloaded(trackIds)
}
