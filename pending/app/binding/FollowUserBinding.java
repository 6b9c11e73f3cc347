package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galraro.presentation.feed.view.FollowUserView;

/**
 * The nested app bar binding keeps the toolbar reachable without looking it up again.
 */
public final class FollowUserBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FollowUserView followUserView;

  public final AppBarBinding actionBarLayout;

  /**
   * The app bar binding must already be bound before this constructor is called.
   */
  public FollowUserBinding(CoordinatorLayout rootView, FollowUserView followUserView,
      AppBarBinding actionBarLayout) {
    this.rootView = rootView;
    this.followUserView = followUserView;
    this.actionBarLayout = actionBarLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
