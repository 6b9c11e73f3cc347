package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import h1.a_2;

/**
 * Holds a list screen: a RecyclerView and a toolbar under a CoordinatorLayout root.
 */
public final class ListScreenBinding implements a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView pageRecyclerView;

  @NonNull
  public final Toolbar rlHeader;

  public ListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView pageRecyclerView, @NonNull Toolbar rlHeader) {
    this.rootView = rootView;
    this.pageRecyclerView = pageRecyclerView;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public View b() {
    // Returns the coordinator root.
    return rootView;
  }

}
