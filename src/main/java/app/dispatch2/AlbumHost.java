package app.dispatch2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The common base of the app's list row holders: a RecyclerView holder around one row view.
 */
public abstract class AlbumHost extends RecyclerView.ViewHolder {
    public AlbumHost(View itemView) {
        super(itemView);
    }
}
