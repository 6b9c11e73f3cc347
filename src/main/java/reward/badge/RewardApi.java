/*
 * A Retrofit interface whose paths resolve against the base URL of the Retrofit that creates it.
 * The inbox listing is an Observable, and every other call is a Single.
 */
package reward.badge;

import com.galraro.data.reward.model.RewardMessage;
import com.galraro.data.util.PagedResults;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The signed-in user's reward messages: the inbox pages, one message, its status and the unread count. */
public interface RewardApi {

    /**
     * The page and pageSize values are sent as query parameters.
     */
    @GET("users/me/messages")
    Observable<PagedResults<RewardMessage>> getMessages(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("users/me/messages/{id}")
    Single<RewardMessage> getMessage(@Path("id") int messageId);

    /**
     * Both the old and the new status go in the query string, and the raw ResponseBody is returned
     * unparsed.
     */
    @PUT("users/me/messages/{id}/status")
    Single<ResponseBody> updateStatus(@Path("id") int messageId, @Query("oldStatus") RewardMessage.Status oldStatus,
                                      @Query("newStatus") RewardMessage.Status newStatus);

    /**
     * The includeExpired flag is sent as a query parameter beside the status being counted.
     */
    @GET("users/me/messages/count")
    Single<Integer> getMessageCount(@Query("status") RewardMessage.Status status, @Query("includeExpired") boolean includeExpired);
}
