package app.model;

import enumlist.ExtendedList;
import enums.EnumEntriesFactory;

public enum CollectionState {
    NOT_IN_COLLECTION,
    IN_COLLECTION,
    PENDING_UPDATE,
    NONE;

    CollectionState() {
    }

    public static ExtendedList getEntries()
    {
        return $ENTRIES;
    }

    static
    {
        // The entries list follows declaration order, so reordering constants changes list
        // positions and ordinals.
        CollectionState values[] = values();
        $ENTRIES = EnumEntriesFactory.create(values);
    }

    private static final ExtendedList $ENTRIES;
}
