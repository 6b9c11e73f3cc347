/*
 * Builds two lookup tables from ConsentButton and LinkTarget ordinals to case numbers starting at
 * 1. Each table is sized to its enum's value count, so any constant not listed keeps 0. Each
 * assignment catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0
 * instead of failing class initialization.
 */
package app.consent;

import buttons.ConsentButton;

import links.LinkTarget;

public abstract class ConsentSwitchMap {

    public static final int[] $SwitchMap$buttons$ConsentButton;
    public static final int[] $SwitchMap$links$LinkTarget;

    static {
        // For example, if ACCEPT_ALL has ordinal 0, buttonMapping[0] becomes 1.
        int[] buttonMapping = new int[ConsentButton.values().length];
        try {
            buttonMapping[ConsentButton.ACCEPT_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttonMapping[ConsentButton.DENY_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            buttonMapping[ConsentButton.OK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            buttonMapping[ConsentButton.SAVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            buttonMapping[ConsentButton.MORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$buttons$ConsentButton = buttonMapping;
        // Filled the same way as the button table, with numbers 1 to 3.
        int[] linkMapping = new int[LinkTarget.values().length];
        try {
            linkMapping[LinkTarget.URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            linkMapping[LinkTarget.MANAGE_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            linkMapping[LinkTarget.VENDOR_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$links$LinkTarget = linkMapping;
    }
}
