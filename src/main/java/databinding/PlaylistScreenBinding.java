/*
 * Holds typed references to the views of the playlist_screen layout, one of which is wrapped in
 * its own nested toolbar binding. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The constructor sets every field once, so a binding
 * always reflects the tree it was bound to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the playlist_screen layout. */
public final class PlaylistScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView playlists;

  @NonNull
  public final View error;

  @NonNull
  public final AVLoadingIndicatorView pbLoadingOverlay;

  /**
   * Not a view but the binding that ToolbarLayoutBinding.bind returns for the child found at
   * R.id.flToolbar; the toolbar's own views are reached through it.
   */
  @NonNull
  public final app.binding.ToolbarLayoutBinding flToolbar;

  @NonNull
  public final View retry;

  public PlaylistScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView playlists,
      @NonNull View error,
      @NonNull AVLoadingIndicatorView pbLoadingOverlay,
      @NonNull app.binding.ToolbarLayoutBinding flToolbar,
      @NonNull View retry) {
    this.rootView = rootView;
    this.llEmptyState = llEmptyState;
    this.playlists = playlists;
    this.error = error;
    this.pbLoadingOverlay = pbLoadingOverlay;
    this.flToolbar = flToolbar;
    this.retry = retry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.playlist_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistScreenBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // On each failed lookup, break jumps to the throw below with id still naming that view; the
    // return inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      id = R.id.playlists;
      RecyclerView playlists = ViewBindings.findChildViewById(rootView, id);
      if (playlists == null) {
        break missingId;
      }
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      id = R.id.pbLoadingOverlay;
      AVLoadingIndicatorView pbLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingOverlay == null) {
        break missingId;
      }
      id = R.id.flToolbar;
      // Found as a plain View because it only serves as the root handed to the nested binding on
      // the next line.
      View flToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (flToolbarView == null) {
        break missingId;
      }
      app.binding.ToolbarLayoutBinding flToolbar = app.binding.ToolbarLayoutBinding.bind(flToolbarView);
      id = R.id.retry;
      View retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }
      // The cast assumes the layout root is a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new PlaylistScreenBinding((CoordinatorLayout) rootView, llEmptyState, playlists, error, pbLoadingOverlay, flToolbar, retry);
    }
    // Example: if playlists is absent, id still holds R.id.playlists, and the message ends in that
    // id's resource name, whose entry part is playlists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
