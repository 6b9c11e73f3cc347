/*
 * Holds the views of a LinearLayout row with an icon and a RecyclerView; it has no inflate or
 * bind, so its creator passes in views already found, and getRoot returns the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public ImageRecyclerItemBinding(LinearLayout rootView, ImageView icon,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
