/*
 * Gives typed access to the public_playlist screen: the empty and error panels, the loading
 * indicator, the retry button, the playlist list and the included app bar. inflate creates the
 * tree and calls bind, which checks six required children in a fixed order and throws for the
 * first one absent. If all are present, bind builds the nested AppBarBinding from the included
 * view before constructing the holder.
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

/** View binding for the public_playlist layout. */
public final class PublicPlaylistBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emptyview;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final AVLoadingIndicatorView progressBar;

  @NonNull
  public final Button retry;

  @NonNull
  public final RecyclerView rvPlaylists;

  /**
   * Holds the binding made from the included toolbar layout rather than the raw included view, so
   * its children are reached through that binding.
   */
  @NonNull
  public final AppBarBinding toolbarBinding;

  public PublicPlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emptyview,
      @NonNull LinearLayout errorView,
      @NonNull AVLoadingIndicatorView progressBar,
      @NonNull Button retry,
      @NonNull RecyclerView rvPlaylists,
      @NonNull AppBarBinding toolbarBinding) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.retry = retry;
    this.rvPlaylists = rvPlaylists;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicPlaylistBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.emptyview;
      LinearLayout emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }
      id = R.id.rvPlaylists;
      RecyclerView rvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylists == null) {
        break missingId;
      }
      // The included layout's root is checked like any other child. Only after this check passes
      // is it handed to AppBarBinding.bind, and whatever that call throws propagates from there.
      id = R.id.toolbarBinding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      AppBarBinding toolbarBinding = AppBarBinding.bind(toolbarBindingView);
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after every
      // lookup has already succeeded.
      return new PublicPlaylistBinding((CoordinatorLayout) rootView, emptyview, errorView, progressBar, retry, rvPlaylists, toolbarBinding);
    }
    // Example: if progressBar is absent, emptyview and errorView have been found, retry and the
    // later views are never looked up, and the message names R.id.progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
