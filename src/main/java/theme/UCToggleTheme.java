/*
 * Immutable value holding six ints, which are background and icon values for active, inactive and
 * disabled looks. It also holds four shared two-entry state arrays. Equality, hashing and text
 * form cover only the six instance ints. The static arrays belong to no instance.
 */
package theme;

public final class UCToggleTheme {
    /**
     * The four arrays use the same two numbers, and each array has one of the four possible sign
     * combinations of them.
     */
    public static final int[] stateDisabledUnchecked = {-16842910, -16842912};
    public static final int[] stateDisabledChecked = {-16842910, 16842912};
    public static final int[] stateEnabledChecked = {16842910, 16842912};
    public static final int[] stateEnabledUnchecked = {16842910, -16842912};
    public final int activeBackground;
    public final int inactiveBackground;
    public final int disabledBackground;
    public final int activeIcon;
    public final int inactiveIcon;
    public final int disabledIcon;

    public UCToggleTheme(int activeBackground, int inactiveBackground, int disabledBackground, int activeIcon, int inactiveIcon, int disabledIcon) {
        this.activeBackground = activeBackground;
        this.inactiveBackground = inactiveBackground;
        this.disabledBackground = disabledBackground;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
        this.disabledIcon = disabledIcon;
    }

    /**
     * Folds the six fields in declaration order with multiplier 31, and int overflow wraps. With
     * every field equal to 1 the result is 1 + 31 + 961 + 29791 + 923521 + 28629151 = 29583456.
     */
    public int hashCode() {
        return (((((((((this.activeBackground * 31) + this.inactiveBackground) * 31) + this.disabledBackground) * 31) + this.activeIcon) * 31) + this.inactiveIcon) * 31) + this.disabledIcon;
    }

    public String toString() {
        return "UCToggleTheme(activeBackground=" + this.activeBackground + ", inactiveBackground=" + this.inactiveBackground + ", disabledBackground=" + this.disabledBackground + ", activeIcon=" + this.activeIcon + ", inactiveIcon=" + this.inactiveIcon + ", disabledIcon=" + this.disabledIcon + ')';
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UCToggleTheme)) {
            return false;
        }
        UCToggleTheme uCToggleTheme = (UCToggleTheme) obj;
        // Compares all six ints directly, so two themes are equal only when every background and
        // icon value matches.
        return this.activeBackground == uCToggleTheme.activeBackground && this.inactiveBackground == uCToggleTheme.inactiveBackground && this.disabledBackground == uCToggleTheme.disabledBackground && this.activeIcon == uCToggleTheme.activeIcon && this.inactiveIcon == uCToggleTheme.inactiveIcon && this.disabledIcon == uCToggleTheme.disabledIcon;
    }
}
