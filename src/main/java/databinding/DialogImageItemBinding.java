/*
 * Binds the dialog_image_item layout: a LinearLayout root with an image view and a RecyclerView.
 * bind looks up the image first and then the list, and creates the binding only when both exist.
 * Otherwise it throws, naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the dialog_image_item layout. */
public final class DialogImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the image id, so the field name and the id differ.
   */
  @NonNull
  public final ImageView icon;

  /**
   * The list view only. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public DialogImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout and not parent.
    // attachToParent then decides whether parent.addView runs.
    View root = inflater.inflate(R.layout.dialog_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Order matters for the error: if both views are missing, the message names the image id,
    // because that lookup comes first.
    missingId: {
      id = R.id.image;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a layout whose root is a different type throws
      // ClassCastException here.
      return new DialogImageItemBinding((LinearLayout) rootView, icon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
