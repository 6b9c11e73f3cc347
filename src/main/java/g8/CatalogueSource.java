package g8;

/**
 * The reward messages' store as the component hands it out (ApiProvider 5); the inbox and message
 * facades (app.sync2.EventSinkAdapter, EventSourceAdapter) hold it and their presenters cast it to
 * the implementation they use.
 */
public interface CatalogueSource {

    /** The number of reward messages in the status, for the unread badges. */
    io.reactivex.Observable<Integer> observeUnreadCount(com.galraro.data.reward.model.RewardMessage.Status status, boolean includeExpired);
}
