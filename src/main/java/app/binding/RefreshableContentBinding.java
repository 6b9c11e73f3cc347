/*
 * Holds a content screen's SwipeRefreshLayout root and its ContentView, both passed in by the
 * caller. getRoot returns rootView and getRefreshLayout returns swipeRefreshLayout. These are two
 * separate parameters of the same type, which the constructor stores as given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galraro.presentation.contents.view.ContentView;
import androidx.viewbinding.ViewBinding;

public final class RefreshableContentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ContentView contentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public RefreshableContentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ContentView contentView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /** The pull-to-refresh layout, as the refresh callbacks read it. */
  @NonNull
  public SwipeRefreshLayout getRefreshLayout() {
    return swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
