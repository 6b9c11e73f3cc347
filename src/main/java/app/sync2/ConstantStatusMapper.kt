package app.sync2

import com.galraro.data.reward.model.RewardMessage

class ConstantStatusMapper(@JvmField val status: RewardMessage.Status) : Tc.e_2<Any, Any> {
    /**
     * Returns the configured status for any input.
     */
    override fun apply(it: Any): Any = status
}
