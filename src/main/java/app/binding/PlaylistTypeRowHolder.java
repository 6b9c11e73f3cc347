/*
 * Holds the row_playlist_type layout: a LinearLayout root with a background view, four images for
 * icon, playlist type, tier and download, a lock image and a title. The root is kept in a field
 * named root, not rootView. inflate creates the row and hands it to bind. bind fetches the seven
 * children in order and either constructs the holder or throws with the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the row_playlist_type layout. */
public final class PlaylistTypeRowHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A plain View, so it only needs to exist under R.id.background, whatever its type.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivPlaylistType;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tier;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView lock;

  /**
   * Stores the views as given. Only bind checks that each was found.
   */
  public PlaylistTypeRowHolder(@NonNull LinearLayout root,
      @NonNull View background,
      @NonNull ImageView icon,
      @NonNull ImageView ivPlaylistType,
      @NonNull TextView title,
      @NonNull ImageView tier,
      @NonNull ImageView download,
      @NonNull ImageView lock) {
    this.root = root;
    this.background = background;
    this.icon = icon;
    this.ivPlaylistType = ivPlaylistType;
    this.title = title;
    this.tier = tier;
    this.download = download;
    this.lock = lock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the row detached and without a parent's layout params.
   */
  @NonNull
  public static PlaylistTypeRowHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistTypeRowHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached so that bind gets the row root. The parent only informs the layout
    // params.
    View root = inflater.inflate(R.layout.row_playlist_type, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistTypeRowHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Each lookup searches only below rootView, never rootView itself. A root that is not a
      // ViewGroup therefore fails at R.id.background.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.ivPlaylistType;
      ImageView ivPlaylistType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistType == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.tier;
      ImageView tier = ViewBindings.findChildViewById(rootView, id);
      if (tier == null) {
        break missingId;
      }
      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }
      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new PlaylistTypeRowHolder((LinearLayout) rootView, background, icon, ivPlaylistType, title, tier, download, lock);
    }
    // id names the failed lookup, for example R.id.tier when the first four children exist and the
    // tier image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
