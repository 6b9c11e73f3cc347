/*
 * Inflates or wraps the item_shelf_load_more layout and holds its root LinearLayout with the arrow
 * and imageView3 image views. bind looks up both ids beneath the root and throws, naming the first
 * one absent. Otherwise it returns an instance whose fields are fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_shelf_load_more layout. */
public final class ItemShelfLoadMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView imageView3;

  public ItemShelfLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow,
      @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only provides layout params; the new root is returned rather than the
    // parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_shelf_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfLoadMoreBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // arrow is checked before imageView3, so if both are missing the message names arrow.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }
      // If the root view is not a LinearLayout, this cast throws ClassCastException instead.
      return new ItemShelfLoadMoreBinding((LinearLayout) rootView, arrow, imageView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
