package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galraro.presentation.contents.view.ContentView;
import h1.a_2;

/**
 * Holds a ContentView inside a SwipeRefreshLayout root. rootView and swipeRefreshLayout are meant
 * to be the same layout.
 */
public final class RefreshableContentBinding implements a_2 {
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

  @Override
  @NonNull
  public View b() {
    // Returns the swipe layout root.
    return rootView;
  }

}
