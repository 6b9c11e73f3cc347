package consent.ui;

/**
 * Holder with no members, used as ButtonAction's Companion.
 */
public final class ButtonActionCompanion {
}
