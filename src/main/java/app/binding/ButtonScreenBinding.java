package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

/** View binding for a list screen with two buttons. */
public final class ButtonScreenBinding implements ViewBinding {
  /**
   * Root of the screen and the value getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView listView;

  /**
   * A nested binding for an included layout, kept as a binding so its child views stay typed.
   */
  @NonNull
  public final AppBarBinding emptyState;

  @NonNull
  public final TextView statusText;

  /**
   * A plain holder. Every argument is stored as given and no lookup or null check runs at runtime,
   * despite the annotations.
   */
  public ButtonScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull LinearLayout contentRow,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull RecyclerView listView,
      @NonNull AppBarBinding emptyState, @NonNull TextView statusText) {
    this.rootLayout = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentRow = contentRow;
    this.loadingIndicator = loadingIndicator;
    this.listView = listView;
    this.emptyState = emptyState;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
