/*
 * Kind 0 pairs a user with freshly loaded device info. Any other kind reads an Int and builds a
 * deferred stream from a time one hour back, mapped with that Int.
 */
package app.sync2

import app.videoplayer2.ActionHandler
import com.galraro.data.user.model.User
import app.device.info.DeviceInfo
import app.helpers.IntegerFunction
import app.helpers.ViewUtils

class UserSkipMapper(
    val owner: PlaybackPolicy,
    val kind: Int
) : io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> {
            val user = value as User
            val info = owner.deviceInfo as DeviceInfo
            info.load().map(UserValueMapper(user, 0))
        }

        else -> {
            val previousType = value as Int
            val info2 = owner.productRepository
            // One hour back from now.
            val since = System.currentTimeMillis() - 3600000L
            // For example, at 10,000,000 ms now, since is 6,400,000.
            ViewUtils.defer(ActionHandler(since, 4))
                .map(IntegerFunction(2, previousType))
        }
    }
}
