package g8;

/**
 * The reward messages' store as the component hands it out (ApiProvider 5); the inbox and message
 * facades (app.sync2.EventSinkAdapter, EventSourceAdapter) hold it and their presenters cast it to
 * the implementation they use.
 */
public interface CatalogueSource {
}
