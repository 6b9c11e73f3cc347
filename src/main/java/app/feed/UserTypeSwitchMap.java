/*
 * Maps each UserListType ordinal to a case number: FOLLOWED_USERS is 1, SUGGESTED_USERS is 2 and
 * TAGGED_USERS is 3, which differs from the declaration order. A missing constant is skipped and
 * its slot stays 0.
 */
package app.feed;

public abstract class UserTypeSwitchMap {

    public static final int[] $SwitchMap$app$feed$UserListType;

    static {
        int[] mapping = new int[UserListType.values().length];
        try {
            mapping[UserListType.FOLLOWED_USERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserListType.SUGGESTED_USERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserListType.TAGGED_USERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$feed$UserListType = mapping;
    }
}
