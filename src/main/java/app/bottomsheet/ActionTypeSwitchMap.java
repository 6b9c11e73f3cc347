/*
 * Builds a table from OptionType ordinals to case numbers 1 to 5 for the four disabled options and
 * EPISODE_DESCRIPTION; every other constant keeps the default 0. Each assignment has its own try,
 * so a NoSuchFieldError for one constant skips only that entry.
 */
package app.bottomsheet;

import app.model.OptionType;

public abstract class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$menu$ActionType;

    static {
        int[] iArr = new int[OptionType.values().length];
        try {
            iArr[OptionType.ADD_TO_COLLECTION_DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OptionType.FOLLOW_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OptionType.START_STATION_DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OptionType.CLEAR_VOTE_DISABLED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[OptionType.EPISODE_DESCRIPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$menu$ActionType = iArr;
    }
}
