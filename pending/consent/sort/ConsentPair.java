/*
 * Holds two cached requests fixed at construction, next to a settings value that stays null until
 * some caller assigns it.
 */
package consent.sort;

import app.network.cache.EtagCachedRequest;
import consent.settings.SettingsData;

public final class ConsentPair {
    public SettingsData settings;
    public final EtagCachedRequest primaryRequest;
    public final EtagCachedRequest secondaryRequest;

    public ConsentPair(EtagCachedRequest etagCachedRequest, EtagCachedRequest etagCachedRequest2) {
        this.primaryRequest = etagCachedRequest;
        this.secondaryRequest = etagCachedRequest2;
    }
}
