package app.player2;

import app.launcher.Logger2;

public interface PlaybackDefaults {
    /**
     * Shared constant built once with the argument 19 when the interface is first used.
     */
    Logger2 DEFAULTS = new Logger2(19);
}
