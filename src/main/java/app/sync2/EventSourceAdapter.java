/*
 * Implements the message facade around one catalogue source that is fixed at construction.
 */
package app.sync2;

public final class EventSourceAdapter implements facades.MessageFacade {
    public final g8.CatalogueSource repository;

    public EventSourceAdapter(g8.CatalogueSource catalogueSource) {
        this.repository = catalogueSource;
    }
}
