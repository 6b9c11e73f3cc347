/*
 * Binds the activity_search_category layout: a coordinator root with an empty-state layout and its
 * message, a loading indicator, a recycler view and an included app bar. bind looks up each child
 * under an id that differs from its field name and wraps the included app bar in an AppBarBinding.
 * When a child is absent, the thrown message names the id, not the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the activity_search_category layout: one search category's results. */
public final class SearchCategoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final AVLoadingIndicatorView progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds a nested binding built from the view with id include4, not the raw view.
   */
  @NonNull
  public final AppBarBinding toolbarLayout;

  public SearchCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyState,
      @NonNull TextView emptyMessage,
      @NonNull AVLoadingIndicatorView progress,
      @NonNull RecyclerView recycler,
      @NonNull AppBarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyMessage = emptyMessage;
    this.progress = progress;
    this.recycler = recycler;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Field names and ids differ here: emptyState is bottom_indicator, emptyMessage is
      // bottom_indicator_text, progress is btn_filter, recycler is cell and toolbarLayout is
      // include4.
      id = R.id.bottom_indicator;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.bottom_indicator_text;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }
      id = R.id.btn_filter;
      // The view with id btn_filter must be an AVLoadingIndicatorView. Otherwise the assignment to
      // that type fails with a ClassCastException instead of the missing-view message.
      AVLoadingIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.cell;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.include4;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The app bar is bound only after all five lookups succeed, so a missing include4 is
      // reported before AppBarBinding.bind runs.
      return new SearchCategoryBinding((CoordinatorLayout) rootView, emptyState, emptyMessage, progress, recycler,
          AppBarBinding.bind(toolbarLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
