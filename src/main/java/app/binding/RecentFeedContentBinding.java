/*
 * Binds an already inflated layout whose root is a NestedScrollView holding a RecentFeedView. bind
 * finds the feed view by id below the root and wraps both, and getRoot returns the scroll
 * container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.galraro.presentation.feed.view.RecentFeedView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

public final class RecentFeedContentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecentFeedView feedView;

  public RecentFeedContentBinding(@NonNull NestedScrollView scrollContainer,
      @NonNull RecentFeedView feedView) {
    this.scrollContainer = scrollContainer;
    this.feedView = feedView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollContainer;
  }

  /** Binds the recent feed content layout: a scroll container holding the feed view. */
  @NonNull
  public static RecentFeedContentBinding bind(@NonNull View rootView) {
    // The lookup skips the root itself. When it finds nothing, the exception message carries the
    // full resource name of R.id.feedView.
    RecentFeedView feedView = ViewBindings.findChildViewById(rootView, R.id.feedView);
    if (feedView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.feedView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root means bind accepts only a NestedScrollView root; any other view throws
    // ClassCastException.
    return new RecentFeedContentBinding((NestedScrollView) rootView, feedView);
  }
}
