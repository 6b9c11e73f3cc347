/*
 * Exposes one shared CompatBridge built with 19, created when the interface is first initialized.
 */
package app.player2;

import app.compat2.CompatBridge;

public interface PlaybackDefaults {
    CompatBridge DEFAULTS = new CompatBridge(19);
}
