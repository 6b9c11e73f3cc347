/*
 * An RxJava mapping step that unwraps a page of reward messages into its result list, shared
 * through one static instance.
 */
package reward.badge

import com.galraro.data.reward.model.RewardMessage
import com.galraro.data.util.PagedResults
import io.reactivex.functions.Function

/** An inbox page's messages. */
class ResultsExtractor : Function<PagedResults<RewardMessage>, List<RewardMessage>> {
    override fun apply(page: PagedResults<RewardMessage>): List<RewardMessage> = page.results

    companion object {
        @JvmField
        val instance = ResultsExtractor()
    }
}
