/*
 * Binds the search_screen layout: a coordinator root holding a content layout, a toolbar, a search
 * view, two images, two recycler views, an empty-state layout with its text and a loading
 * indicator. bind checks the ten children with nested if statements instead of a labelled block.
 * Each level sets id before its lookup, so falling out of the nest leaves id on the view that was
 * not found. The constructor is private, so instances come only from bind or from the inflate
 * overloads that call it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** ViewBinding for R.layout.search_screen, the search screen (SearchActivity). */
public final class SearchScreenBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final Toolbar toolbar;
  @NonNull public final SearchView searchView;
  @NonNull public final ImageView podcasts;
  @NonNull public final ImageView clear;
  /**
   * Two separate recycler views are kept: filteredList from id filtered_list and resultsList from
   * id results_list.
   */
  @NonNull public final RecyclerView filteredList;
  @NonNull public final RecyclerView resultsList;
  @NonNull public final LinearLayout emptyState;
  @NonNull public final TextView tvResultEmpty;
  @NonNull public final AVLoadingIndicatorView progress;

  /**
   * Private, unlike the other bindings here, so a SearchScreenBinding can only be built once bind
   * has found all ten children.
   */
  private SearchScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull Toolbar toolbar, @NonNull SearchView searchView, @NonNull ImageView podcasts,
      @NonNull ImageView clear, @NonNull RecyclerView filteredList, @NonNull RecyclerView resultsList,
      @NonNull LinearLayout emptyState, @NonNull TextView tvResultEmpty,
      @NonNull AVLoadingIndicatorView progress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.searchView = searchView;
    this.podcasts = podcasts;
    this.clear = clear;
    this.filteredList = filteredList;
    this.resultsList = resultsList;
    this.emptyState = emptyState;
    this.tvResultEmpty = tvResultEmpty;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attachToRoot false so parent only supplies layout parameters;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // id starts at the first lookup and is reassigned before each deeper one, and the error
    // message after the nest relies on that.
    int id = R.id.content_layout;
    LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
    if (contentLayout != null) {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        id = R.id.search_view;
        SearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView != null) {
          id = R.id.podcasts;
          ImageView podcasts = ViewBindings.findChildViewById(rootView, id);
          if (podcasts != null) {
            id = R.id.clear;
            ImageView clear = ViewBindings.findChildViewById(rootView, id);
            // Example: if clear is found but filtered_list is missing, id is R.id.filtered_list
            // when control leaves this branch, and the exception names filtered_list.
            if (clear != null) {
              id = R.id.filtered_list;
              RecyclerView filteredList = ViewBindings.findChildViewById(rootView, id);
              if (filteredList != null) {
                id = R.id.results_list;
                RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
                if (resultsList != null) {
                  id = R.id.empty_state;
                  LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
                  if (emptyState != null) {
                    id = R.id.tv_result_empty;
                    TextView tvResultEmpty = ViewBindings.findChildViewById(rootView, id);
                    if (tvResultEmpty != null) {
                      id = R.id.progress;
                      AVLoadingIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
                      if (progress != null) {
                        // Returning from the innermost branch is the only way out without an
                        // exception; every other path drops through the closing braces to the
                        // throw.
                        return new SearchScreenBinding((CoordinatorLayout) rootView, contentLayout,
                            toolbar, searchView, podcasts, clear, filteredList, resultsList,
                            emptyState, tvResultEmpty, progress);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
