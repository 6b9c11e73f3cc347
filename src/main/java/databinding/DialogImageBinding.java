/*
 * Binds the dialog_image layout, a FrameLayout root holding an image view and a loading indicator.
 * inflate reaches bind, which finds both children by id or throws, naming the first one missing.
 * getLoadingIndicator and the public loader field return the same view.
 */
package databinding;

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
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the dialog_image layout. */
public final class DialogImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the imageView_03e7 id, not from an id matching the field name.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AVLoadingIndicatorView loader;

  public DialogImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView,
      @NonNull AVLoadingIndicatorView loader) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loader = loader;
  }

  /** The image's loader, as the player's image callback toggles it while the image loads. */
  @NonNull
  public AVLoadingIndicatorView getLoadingIndicator() {
    return loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself. It is added to parent
    // afterwards only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Both lookups must succeed. A break skips the return, so only the exception below can follow
    // it.
    missingId: {
      id = R.id.imageView_03e7;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DialogImageBinding((FrameLayout) rootView, imageView, loader);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
