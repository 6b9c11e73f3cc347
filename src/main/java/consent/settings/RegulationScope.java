/*
 * Enumerates three regulation scopes: US_CA_ONLY, US and ALL.
 */
package consent.settings;

    public enum  RegulationScope {
    US_CA_ONLY,
    US,
    ALL
}
