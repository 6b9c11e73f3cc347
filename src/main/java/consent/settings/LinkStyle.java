/*
 * Enumerates two link styles: a plain LINK or an ICON.
 */
package consent.settings;

 public enum LinkStyle {
    LINK,
    ICON
}
