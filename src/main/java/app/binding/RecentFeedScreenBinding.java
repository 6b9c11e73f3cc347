/*
 * Inflates the recent_feed_screen layout and finds the RecentFeedView and the included app bar
 * view below its CoordinatorLayout root. The app bar view is wrapped in an AppBarBinding. Both
 * lookups must succeed before anything is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.galraro.R;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galraro.presentation.feed.view.RecentFeedView;

import androidx.viewbinding.ViewBinding;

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

  /** Inflates the screen's layout and binds its recentFeedView and the app bar included in it. */
  public static RecentFeedScreenBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from and nothing is
    // attached; the caller places the returned root itself.
    View root = inflater.inflate(R.layout.recent_feed_screen, null, false);
    RecentFeedView view = ViewBindings.findChildViewById(root, R.id.recentFeedView);
    View appBar = ViewBindings.findChildViewById(root, R.id.toolbarView);
    if (view == null || appBar == null) {
      // Both lookups run before this check, and the feed view is tested first. If both are
      // missing, id is R.id.recentFeedView; R.id.toolbarView is reported only when just the app
      // bar is absent.
      int id = view == null ? R.id.recentFeedView : R.id.toolbarView;
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The app bar view is bound through AppBarBinding.bind and stored in the field stateLayout.
    return new RecentFeedScreenBinding((CoordinatorLayout) root, view, AppBarBinding.bind(appBar));
  }
}
