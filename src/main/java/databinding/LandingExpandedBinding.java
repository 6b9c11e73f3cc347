package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the fr_activity_landing_expanded layout (the landing screen of the secondary
 * carousel layouts); the landing screen reads only its root.
 */
public final class LandingExpandedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LandingExpandedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingExpandedBinding bind(@NonNull View rootView) {
    return new LandingExpandedBinding((FrameLayout) rootView);
  }
}
