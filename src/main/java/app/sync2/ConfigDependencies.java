/*
 * Pairs a device repository with the player settings; both are fixed at construction and read
 * through public final fields.
 */
package app.sync2;

import player.settings.PlayerSettings;

public final class ConfigDependencies {
    public final g8.DeviceRepository deviceRepository;
    public final PlayerSettings settings;

    public ConfigDependencies(g8.DeviceRepository deviceRepository, PlayerSettings playerSettings) {
        this.deviceRepository = deviceRepository;
        this.settings = playerSettings;
    }
}
