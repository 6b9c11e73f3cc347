package app.sync2;

/**
 * Message facade backed by a catalogue source.
 */
public final class EventSourceAdapter implements n9.MessageFacade {
    public final g8.CatalogueSource repository;

    public EventSourceAdapter(g8.CatalogueSource catalogueSource) {
        this.repository = catalogueSource;
    }
}
