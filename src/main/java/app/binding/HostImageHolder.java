/*
 * Wraps the row_host_image layout: the inflate overloads create the row and hand it to bind, which
 * finds the background, avatar and name views. bind returns a holder, or throws a
 * NullPointerException naming the first view that is absent. The root must be a LinearLayout, or
 * the cast in bind throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the row_host_image layout. */
public final class HostImageHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  /**
   * Stores the views it is given without any lookups or checks, so it can also wrap views obtained
   * some other way.
   */
  public HostImageHolder(@NonNull LinearLayout root,
      @NonNull View background,
      @NonNull ImageView avatar,
      @NonNull TextView name) {
    this.root = root;
    this.background = background;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HostImageHolder inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostImageHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_host_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostImageHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A break leaves the labelled block and skips the return, so control reaches the throw with id
    // still set to the lookup that failed. For example, if background and avatar are found but
    // name is not, the message ends with the resource name for R.id.name.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      return new HostImageHolder((LinearLayout) rootView, background, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
