/*
 * Holds defaultPageSize, a CompatBridge built from 27 once when the class loads.
 */
package app.playlist.picker;

import app.compat2.CompatBridge;

public abstract class Constants {
    public static final CompatBridge defaultPageSize = new CompatBridge(27);
}
