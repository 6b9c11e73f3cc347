/*
 * Holds a list screen's CoordinatorLayout root, its RecyclerView and a Toolbar, all passed in by
 * the caller. getRoot returns the root, and the two getters return the same RecyclerView and
 * Toolbar as the public fields, under other names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView pageRecyclerView;

  @NonNull
  public final Toolbar rlHeader;

  /**
   * No lookup or null check happens here; the three views must already exist when this runs.
   */
  public ListScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView pageRecyclerView, @NonNull Toolbar rlHeader) {
    this.rootView = rootView;
    this.pageRecyclerView = pageRecyclerView;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The list under the name the preferences selector screen reads. */
  @NonNull
  public RecyclerView getOptionsList() {
    return pageRecyclerView;
  }

  /** The toolbar under the name the preferences selector screen reads. */
  @NonNull
  public Toolbar getToolbar() {
    return rlHeader;
  }

}
