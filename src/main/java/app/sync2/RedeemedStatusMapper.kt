/*
 * Replaces any emitted value with the redeemed reward status.
 */
package app.sync2

import com.galraro.data.reward.model.RewardMessage

object RedeemedStatusMapper : io.reactivex.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = RewardMessage.Status.REDEEMED
}
