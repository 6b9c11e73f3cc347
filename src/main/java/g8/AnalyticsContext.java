package g8;

/**
 * The local product store as the component hands it out (its dbProvider); callers cast it to the
 * implementation they use, app.library.queries.RealmCache.
 */
public interface AnalyticsContext {
}
