/*
 * Only passes the item view to AlbumHost; subclasses bind their own views.
 */
package app.player.callbacks;

import android.view.View;

import app.dispatch2.AlbumHost;

public abstract class BaseViewHolder extends AlbumHost {
    public BaseViewHolder(View view) {
        super(view);
    }
}
