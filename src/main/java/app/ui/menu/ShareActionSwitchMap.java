/*
 * Builds, once at class load, a table indexed by MenuAction ordinal that gives SHARE 1,
 * ADD_TO_COLLECTION 2, REMOVE_FROM_COLLECTION 3, CLEAR_VOTE 4 and every other action 0. These
 * numbers are separate from the ones ActionSwitchMaps gives the same actions; SHARE, for example,
 * is 2 there.
 */
package app.ui.menu;

import app.passcode.MenuAction;

public abstract class ShareActionSwitchMap {
    public static final int[] $SwitchMap$app$passcode$MenuAction;

    static {
        int[] map = new int[MenuAction.values().length];
        try {
            map[MenuAction.SHARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MenuAction.ADD_TO_COLLECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MenuAction.REMOVE_FROM_COLLECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MenuAction.CLEAR_VOTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$passcode$MenuAction = map;
    }
}
