/*
 * Contract that builds track selections from renderer info and a track group array.
 */
package app.player.tracks;

import app.player.source.TrackGroupArray;

public interface TrackSelectionsFactory {
    BaseTrackSelection[] createSelections(RendererInfo[] availableRenderers, TrackGroupArray selections);

}
