package databinding;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the fr_activity_landing_expanded layout (the landing screen of the secondary
 * carousel layouts); the landing screen reads only its root.
 */
public final class LandingExpandedBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  public LandingExpandedBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingExpandedBinding bind(@NonNull View rootView) {
    return new LandingExpandedBinding((CoordinatorLayout) rootView);
  }
}
