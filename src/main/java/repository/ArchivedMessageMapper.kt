package repository

import com.galraro.data.reward.model.RewardMessage
import io.reactivex.functions.Function

/**
 * Maps the answer to a status update onto the message it was sent for. Kind 6, the archive
 * request's, marks the message archived and hands it on.
 */
class ArchivedMessageMapper(val message: RewardMessage, val kind: Int) : Function<Any, RewardMessage> {
    override fun apply(response: Any): RewardMessage {
        message.status = RewardMessage.Status.ARCHIVED
        return message
    }
}
