package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.galraro.presentation.feed.view.RecentFeedView;

import h1.a_2;

/**
 * Holds a NestedScrollView and a RecentFeedView. b() returns scrollContainer, not feedView, as the
 * root.
 */
public final class RecentFeedContentBinding implements a_2 {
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
  public final View b() {
    return scrollContainer;
  }
}
