/*
 * Enumerates three button styles: LINK, BUTTON and MORE_LINK_BUTTON.
 */
package consent.settings;

public enum ButtonType {
    LINK,
    BUTTON,
    MORE_LINK_BUTTON
}
