/*
 * Holds only the CoordinatorLayout root of rs_activity_landing_bn; bind wraps the given view
 * directly, and both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the rs_activity_landing_bn layout. */
public final class RsActivityLandingBnBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public RsActivityLandingBnBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RsActivityLandingBnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the inflated root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RsActivityLandingBnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; addView runs afterwards only when attachToParent is true, so a
    // null parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.rs_activity_landing_bn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RsActivityLandingBnBinding bind(@NonNull View rootView) {
    return new RsActivityLandingBnBinding((CoordinatorLayout) rootView);
  }
}
