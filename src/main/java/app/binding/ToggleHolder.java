/*
 * Wraps an inflated toggle item: inflate builds the view tree without attaching it, adds it to the
 * given parent only when asked, then bind finds the required ImageView and pairs it with the root
 * FrameLayout. If the toggle child is absent, binding fails with a NullPointerException that names
 * the missing view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_toggle layout. */
public final class ToggleHolder implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView toggle;

  public ToggleHolder(@NonNull FrameLayout root,
      @NonNull ImageView toggle) {
    this.root = root;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToggleHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // layout params; attaching is done separately below, so bind always receives the same detached
    // root.
    View root = inflater.inflate(R.layout.item_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new ToggleHolder((FrameLayout) rootView, toggle);
    }
    // Reached only through the break, so id still holds the lookup that just returned null, e.g.
    // R.id.toggle, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
