/*
 * Holds one shared instance, created eagerly when the class loads.
 */
package app.player.tracks;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
}
