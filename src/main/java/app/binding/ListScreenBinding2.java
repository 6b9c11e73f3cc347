/*
 * Groups the views of a screen rooted at a CoordinatorLayout, among them a list, a toolbar, a
 * floating action button and a loading indicator. It performs no inflation or lookup, so every
 * view comes from whoever calls the constructor. getRoot simply returns the stored coordinator.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * Copies each argument into the field of the same name without null checks. Four of the
   * parameters are TextViews (titleText, subtitleText, emptyText and footerText), so passing two
   * of them in swapped order still compiles and wires them to the wrong fields.
   */
  public ListScreenBinding2(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull FloatingActionButton fabButton, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout linearContainer, @NonNull TextView emptyText,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull RecyclerView recyclerList,
      @NonNull Toolbar toolbar, @NonNull TextView footerText) {
    this.coordinatorLayout = coordinatorLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fabButton = fabButton;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.emptyText = emptyText;
    this.loadingIndicator = loadingIndicator;
    this.recyclerList = recyclerList;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return coordinatorLayout;
  }
}
