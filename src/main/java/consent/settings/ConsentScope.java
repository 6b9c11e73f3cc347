/*
 * Enumerates two scope values: GLOBAL and SERVICE.
 */
package consent.settings;

public enum ConsentScope {
    GLOBAL,
    SERVICE
}
