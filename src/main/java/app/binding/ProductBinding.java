/*
 * Keeps final references to the product layout's LinearLayout root and six child views, so callers
 * reach them without repeated lookups. Both inflate methods build the tree from R.layout.product
 * and hand its root to bind. bind can also be called on a tree inflated elsewhere. It checks the
 * ids in a fixed order and throws a NullPointerException at the first one it cannot find, so it
 * only returns an instance when every view was found.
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

/** View binding for the product layout. */
public final class ProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView secondIcon;

  public ProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView value,
      @NonNull TextView caption,
      @NonNull ImageView thirdIcon,
      @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.value = value;
    this.caption = caption;
    this.thirdIcon = thirdIcon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no LayoutParams from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent, while
    // parent still supplies LayoutParams for it. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }
      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }
      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ProductBinding((LinearLayout) rootView, coverImage, rootLayout, value, caption, thirdIcon, secondIcon);
    }
    // For example, if caption and secondIcon are both absent, caption is checked first, so id
    // holds it and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
