package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a CoordinatorLayout, a LinearLayout, a RecyclerView and stateLayout. b() returns
 * coordinatorLayout, so stateLayout is reached only through its own field.
 */
public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppBarBinding stateLayout;

  public RecyclerScreenBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout linearContainer, @NonNull RecyclerView recyclerList,
      @NonNull AppBarBinding stateLayout) {
    this.coordinatorLayout = coordinatorLayout;
    this.linearContainer = linearContainer;
    this.recyclerList = recyclerList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return coordinatorLayout;
  }
}
