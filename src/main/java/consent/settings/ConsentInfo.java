/*
 * Contract exposing name, description and version strings through three getters.
 */
package consent.settings;

public interface ConsentInfo {
    String getName();
    String getDescription();
    String getVersion();
}
