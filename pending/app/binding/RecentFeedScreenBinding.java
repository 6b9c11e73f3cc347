package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galraro.presentation.feed.view.RecentFeedView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a CoordinatorLayout, a RecentFeedView and stateLayout. b() returns coordinatorLayout, so
 * stateLayout is reached only through its own field, never through b().
 */
public final class RecentFeedScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecentFeedView feedView;

  @NonNull
  public final AppBarBinding stateLayout;

  public RecentFeedScreenBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecentFeedView feedView, @NonNull AppBarBinding stateLayout) {
    this.coordinatorLayout = coordinatorLayout;
    this.feedView = feedView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return coordinatorLayout;
  }
}
