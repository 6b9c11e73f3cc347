/*
 * Builds the follow-user screen binding: inflate creates the layout with no parent, finds the
 * FollowUserView and the included app bar view, and wraps the app bar with AppBarBinding.bind so
 * its toolbar is bound too. A missing child stops binding with a NullPointerException naming its
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.galraro.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galraro.presentation.feed.view.FollowUserView;

public final class FollowUserBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final FollowUserView followUserView;

  public final AppBarBinding actionBarLayout;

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

  /** Inflates the screen's layout and binds its followUserView and the app bar included in it. */
  public static FollowUserBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    View root = inflater.inflate(R.layout.follow_user, null, false);
    FollowUserView view = ViewBindings.findChildViewById(root, R.id.followUserView);
    View appBar = ViewBindings.findChildViewById(root, R.id.toolbarView);
    if (view == null || appBar == null) {
      // Both lookups run before this check, so when both views are missing the message names
      // followUserView.
      int id = view == null ? R.id.followUserView : R.id.toolbarView;
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // AppBarBinding.bind casts the included view to AppBarLayout and throws its own
    // NullPointerException if the toolbar is absent.
    return new FollowUserBinding((CoordinatorLayout) root, view, AppBarBinding.bind(appBar));
  }
}
