/*
 * Holds the artist-by-set-tag screen: a coordinator root with empty and error panels, a loading
 * indicator, a retry button, the list and an included app bar. inflate builds the tree detached
 * and passes it to bind. bind finds each child by id in a fixed order, wraps the app bar in its
 * own binding and then builds the holder. A missing child ends binding with an exception naming
 * its resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AppBarBinding;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the artist_by_set_tag layout. */
public final class ArtistBySetTagBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyview;

  @NonNull
  public final LinearLayout errorview;

  @NonNull
  public final AVLoadingIndicatorView progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView listView;

  /**
   * This is not a plain view but the binding of the included app-bar layout, so its children are
   * reached through it.
   */
  @NonNull
  public final AppBarBinding toolbarBinding;

  public ArtistBySetTagBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyview,
      @NonNull LinearLayout errorview,
      @NonNull AVLoadingIndicatorView progressBar,
      @NonNull Button retryButton,
      @NonNull RecyclerView listView,
      @NonNull AppBarBinding toolbarBinding) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.errorview = errorview;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.listView = listView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistBySetTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistBySetTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout parameters. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.artist_by_set_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistBySetTagBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. Only a full
    // set of views reaches the return inside.
    missingId: {
      id = R.id.emptyview;
      LinearLayout emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      id = R.id.errorview;
      LinearLayout errorview = ViewBindings.findChildViewById(rootView, id);
      if (errorview == null) {
        break missingId;
      }
      id = R.id.progressBar;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding rather than stored as a plain
      // view.
      AppBarBinding toolbarBinding = AppBarBinding.bind(toolbarBindingView);
      return new ArtistBySetTagBinding((CoordinatorLayout) rootView, emptyview, errorview, progressBar, retryButton, listView, toolbarBinding);
    }
    // getResourceName gives the package-qualified name. For example, if both errorview and
    // listView are absent, errorview is checked first and so is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
