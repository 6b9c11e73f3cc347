/*
 * Binds the package_view layout's seven child views, all kept as plain View, under a FrameLayout
 * root. inflate creates the layout unattached and hands it to bind, which looks the children up
 * one by one and throws NullPointerException naming the first id not found, so a binding is
 * returned only with every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the package_view layout. */
public final class PackageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as View, so any widget class under this id binds without a cast failure.
   */
  @NonNull
  public final View cancelButtonView;

  @NonNull
  public final View layoutRetry;

  @NonNull
  public final View imageViewBack;

  @NonNull
  public final View loadingBar;

  @NonNull
  public final View loadingBarIndicator;

  @NonNull
  public final View textViewDescName;

  @NonNull
  public final View textViewValName;

  public PackageBinding(@NonNull FrameLayout rootView,
      @NonNull View cancelButtonView,
      @NonNull View layoutRetry,
      @NonNull View imageViewBack,
      @NonNull View loadingBar,
      @NonNull View loadingBarIndicator,
      @NonNull View textViewDescName,
      @NonNull View textViewValName) {
    this.rootView = rootView;
    this.cancelButtonView = cancelButtonView;
    this.layoutRetry = layoutRetry;
    this.imageViewBack = imageViewBack;
    this.loadingBar = loadingBar;
    this.loadingBarIndicator = loadingBarIndicator;
    this.textViewDescName = textViewDescName;
    this.textViewValName = textViewValName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.package_view, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here with NullPointerException, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Lookups run in constructor order; the first one missing ends the block and its id is
      // reported.
      id = R.id.cancelButtonView;
      View cancelButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonView == null) {
        break missingId;
      }
      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      id = R.id.imageViewBack;
      View imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }
      id = R.id.loadingBar;
      View loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }
      // The indicator is found under view_06ba, an id not named after its field, so renaming
      // either side needs the other checked.
      id = R.id.view_06ba;
      View loadingBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingBarIndicator == null) {
        break missingId;
      }
      id = R.id.textViewDescName;
      View textViewDescName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescName == null) {
        break missingId;
      }
      id = R.id.textViewValName;
      View textViewValName = ViewBindings.findChildViewById(rootView, id);
      if (textViewValName == null) {
        break missingId;
      }
      // Only this cast can fail on type: a root that is not a FrameLayout throws
      // ClassCastException.
      return new PackageBinding((FrameLayout) rootView, cancelButtonView, layoutRetry, imageViewBack, loadingBar, loadingBarIndicator, textViewDescName, textViewValName);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no name in the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
