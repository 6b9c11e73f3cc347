/*
 * Holds the playlists layout: a LinearLayout root with a RecyclerView, a loading indicator, an
 * inner layout, an empty-state text and a clickable view. bind finds the five children in order,
 * and inflate only creates the tree first. The constructor also exposes four of these views again
 * under second names, so the same view objects can be reached through either the typed fields or
 * the alias fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the playlists layout. */
public final class PlaylistsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as a plain View, so any view kind under R.id.clickableAction is accepted.
   */
  @NonNull
  public final View clickableAction;

  /**
   * The list, empty text, error layout and loader under the names the playlists load callback
   * (FeedCallback) reads them by.
   */
  public final View txtAlbum;

  /**
   * Same object as emptyText. Hiding it through either name hides that single view.
   */
  public final View viewAtr;

  /**
   * Same object as layout.
   */
  public final View txtInformation;

  /**
   * Same object as loader, the AVLoadingIndicatorView.
   */
  public final View txtRelease;

  public PlaylistsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler,
      @NonNull AVLoadingIndicatorView loader,
      @NonNull LinearLayout layout,
      @NonNull TextView emptyText,
      @NonNull View clickableAction) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.loader = loader;
    this.layout = layout;
    this.emptyText = emptyText;
    this.clickableAction = clickableAction;
    // The aliases share the objects in recycler, emptyText, layout and loader; no view is copied
    // or created here.
    this.txtAlbum = recycler;
    this.viewAtr = emptyText;
    this.txtInformation = layout;
    this.txtRelease = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that bind gets the inflated root. A parent, if supplied, sets the layout
    // params.
    View root = inflater.inflate(R.layout.playlists, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Lookups run in this order, so a missing recycler is reported even when other children are
      // also missing.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.loader;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = R.id.clickableAction;
      View clickableAction = ViewBindings.findChildViewById(rootView, id);
      if (clickableAction == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PlaylistsBinding((LinearLayout) rootView, recycler, loader, layout, emptyText, clickableAction);
    }
    // id still holds the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
