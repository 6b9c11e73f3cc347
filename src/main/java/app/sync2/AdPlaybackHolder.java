/*
 * Bundles a device repository and the player settings in two public final fields that the
 * constructor sets once.
 */
package app.sync2;

import g8.DeviceRepository;
import player.settings.PlayerSettings;

public final class AdPlaybackHolder {

    public final DeviceRepository store;
    public final PlayerSettings adSource;

    public AdPlaybackHolder(final DeviceRepository a_store,
                            final PlayerSettings a_adSource) {
        store = a_store;
        adSource = a_adSource;
    }
}
