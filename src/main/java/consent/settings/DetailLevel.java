/*
 * Enumerates two levels of detail: ALL and SHORT.
 */
package consent.settings;

public enum DetailLevel {
    ALL,
    SHORT
}
