/*
 * Implements the inbox facade around one catalogue source that is fixed at construction.
 */
package app.sync2;

public final class EventSinkAdapter implements facades.InboxFacade {
    public final g8.CatalogueSource repository;

    public EventSinkAdapter(g8.CatalogueSource catalogueSource) {
        this.repository = catalogueSource;
    }
}
