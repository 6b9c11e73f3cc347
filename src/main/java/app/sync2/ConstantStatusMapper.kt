/*
 * Replaces any emitted value with the reward status given at construction.
 */
package app.sync2

import com.galraro.data.reward.model.RewardMessage

class ConstantStatusMapper(@JvmField val status: RewardMessage.Status) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(it: Any): Any = status
}
