/*
 * Holds a CoordinatorLayout root and two FrameLayout containers handed in by the caller; viewType
 * is stored, but getRoot returns rootView whatever its value, including 0.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ScreenContainerBinding implements ViewBinding {
  public final int viewType;

  public final CoordinatorLayout rootView;

  public final FrameLayout firstContainer;

  public final FrameLayout secondContainer;

  public ScreenContainerBinding(CoordinatorLayout rootView, FrameLayout firstContainer,
      FrameLayout secondContainer, int viewType) {
    this.viewType = viewType;
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
  }

  @Override
  public final View getRoot() {
    switch (viewType) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
