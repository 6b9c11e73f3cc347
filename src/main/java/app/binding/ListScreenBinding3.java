/*
 * Holds the views of a CoordinatorLayout-rooted list screen: two LinearLayout rows, a loading
 * indicator, a retry button, a RecyclerView and a nested AppBarBinding. It has no inflate or bind,
 * so whoever constructs it must already have found every view. getRoot returns the coordinator.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

/** View binding for a list screen with a loading indicator. */
public final class ListScreenBinding3 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView listView;

  /**
   * emptyState is the nested AppBarBinding object, not a view.
   */
  @NonNull
  public final AppBarBinding emptyState;

  /**
   * The two LinearLayout parameters share a type, so swapping headerRow and footerRow at a call
   * site still compiles.
   */
  public ListScreenBinding3(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout headerRow,
      @NonNull LinearLayout footerRow, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull Button retryButton, @NonNull RecyclerView listView,
      @NonNull AppBarBinding emptyState) {
    this.rootLayout = rootView;
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
    this.listView = listView;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
