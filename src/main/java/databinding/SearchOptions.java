/*
 * Binds the fr_activity_landing layout by keeping only its CoordinatorLayout root; its single
 * inflate overload takes an explicit parent and attach flag and hands the result to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galraro.R;

/** View binding for the fr_activity_landing layout; the landing screen reads only its root. */
public final class SearchOptions implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public SearchOptions(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOptions inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets it shape the layout params without attaching; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fr_activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOptions bind(@NonNull View rootView) {
    return new SearchOptions((CoordinatorLayout) rootView);
  }
}
