/*
 * Three user list kinds; getEntries returns an EnumEntries list that is built once from values().
 */
package app.feed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserListType {
    SUGGESTED_USERS,
    FOLLOWED_USERS,
    TAGGED_USERS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
