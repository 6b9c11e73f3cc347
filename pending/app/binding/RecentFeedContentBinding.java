package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.galraro.presentation.feed.view.RecentFeedView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a NestedScrollView and a RecentFeedView. b() returns scrollContainer, not feedView, as the
 * root.
 */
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
}
