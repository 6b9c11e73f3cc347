/*
 * Holds a row view by passing it to AlbumHost, adding no behavior.
 */
package app.tracklist;

import app.dispatch2.AlbumHost;

import android.view.View;

public final class HeaderViewHolder extends AlbumHost {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
