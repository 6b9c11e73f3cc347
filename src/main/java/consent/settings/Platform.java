/*
 * Enumerates the two target platforms: ANDROID and IOS.
 */
package consent.settings;

public enum Platform {
    ANDROID,
    IOS
}
