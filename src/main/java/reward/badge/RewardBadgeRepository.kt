package reward.badge

import android.content.Context
import com.galraro.data.reward.model.RewardMessage
import g8.CatalogueSource
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * The reward messages' store (the component's ServiceFactory kind 2): the inbox and message screens
 * read it through [api], the account and home screens observe the unread count for their badge.
 */
class RewardBadgeRepository(val context: Context, retrofit: Retrofit) : CatalogueSource {

    val api: RewardApi = retrofit.create(RewardApi::class.java)

    fun updateStatus(messageId: Int, oldStatus: RewardMessage.Status, newStatus: RewardMessage.Status): Single<ResponseBody> =
        api.updateStatus(messageId, oldStatus, newStatus)

    /** The number of messages in [status], as one emission per subscription. */
    override fun observeUnreadCount(status: RewardMessage.Status, includeExpired: Boolean): Observable<Int> =
        api.getMessageCount(status, includeExpired).toObservable()
}
