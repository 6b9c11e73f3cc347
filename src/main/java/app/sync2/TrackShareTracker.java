/*
 * Records, at most once per stored preferences, that the current user shared a track. It pushes a
 * profile update to CleverTap, then writes a marker key to the user repository's encrypted
 * preferences. The other collaborators are held in final fields set at construction.
 */
package app.sync2;

import app.analytics.AnalyticsTracker;
import app.secureprefs.EncryptedPreferences;
import app.storage2.MediaFileCache;
import app.user.CountryQueryBuilder;
import com.galraro.data.playlist.PlaylistRepository;
import com.galraro.data.user.UserRepository;
import com.galraro.data.user.model.User;

import java.util.HashMap;

public final class TrackShareTracker {
    public final com.galraro.data.user.UserRepository session;
    public final CountryQueryBuilder urlBuilder;
    public final PlaylistRepository playlistRepository;
    public final MediaFileCache mediaFileCache;

    public TrackShareTracker(com.galraro.data.user.UserRepository session, CountryQueryBuilder historyStore, PlaylistRepository playlistRepository, MediaFileCache mediaFileCache) {
        this.session = session;
        this.urlBuilder = historyStore;
        this.playlistRepository = playlistRepository;
        this.mediaFileCache = mediaFileCache;
    }

    // Pushes the "shared to social media" flag to the user's analytics profile once.
    public final void reportTrackShare() {
        // Assumes the session is the concrete UserRepository. Any other com.galraro.data.user.UserRepository would
        // throw ClassCastException here.
        UserRepository repository = (UserRepository) this.session;
        EncryptedPreferences preferences = repository.getPreferences();
        String key = "track_share_done";
        // Once the key exists, every later call returns at once. Only the key's presence is
        // checked; its stored value is never read.
        if (!preferences.contains(key)) {
            User user = repository.getCurrentUser();
            // With no current user, nothing is pushed and no key is written, so the next call
            // tries again.
            if (user != null) {
                AnalyticsTracker tracker = repository.getAnalytics();
                HashMap map = new HashMap<>();
                map.put("Identity", user.getUserId());
                map.put("Share to social media", "Y");
                com.clevertap.android.sdk.CleverTapAPI client = tracker.getCleverTap();
                // A missing CleverTap client skips the push, but the key below is still written,
                // so the profile update is not attempted again.
                if (client != null) {
                    client.pushProfile(map);
                }
                preferences.putString("track_share_done", String.valueOf(true));
            }
        }
    }
}
