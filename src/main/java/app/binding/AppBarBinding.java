package app.binding;

import com.galraro.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/** Binding shared by several layouts; {@link #viewType} selects which view is the root. */
public final class AppBarBinding implements ViewBinding {
  /**
   * Chooses which stored view getRoot returns and what class it is cast to.
   */
  public final int viewType;

  public final View firstView;

  public final View secondView;

  public AppBarBinding(View firstView, View secondView, int viewType) {
    this.viewType = viewType;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /** Binds an app bar root that must contain the toolbar. */
  public static AppBarBinding bind(View rootView) {
    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(2131363956);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Type 4 falls to the default branch, so the root is returned as an AppBarLayout.
    return new AppBarBinding((AppBarLayout) rootView, toolbar, 4);
  }

  /** The toolbar an app bar root holds; bind stores it as the second view. */
  public View getToolbar() {
    return secondView;
  }

  @Override
  public final View getRoot() {
    switch (viewType) {
      case 0:
        return (CoordinatorLayout) firstView;
      case 1:
        return firstView;
      case 2:
        // Type 2 is the only one rooted at secondView, matching the constructor that sets it.
        return (FrameLayout) secondView;
      case 3:
        return (TextView) firstView;
      default:
        return (AppBarLayout) firstView;
    }
  }

  public AppBarBinding(FrameLayout secondView, View firstView) {
    viewType = 2;
    this.secondView = secondView;
    this.firstView = firstView;
  }
}
