/*
 * Holds the playlist_item layout, which has a LinearLayout root and one required child, the
 * playlistTypeIndicator image. inflate creates the tree and hands its root to bind. bind either
 * wraps the image or throws, naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import android.widget.ImageView;

/** View binding for the playlist_item layout. */
public final class PlaylistItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView playlistTypeIndicator;

  public PlaylistItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playlistTypeIndicator) {
    this.rootView = rootView;
    this.playlistTypeIndicator = playlistTypeIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so that the returned view is the item root bind expects. A
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.playlistTypeIndicator;
      ImageView playlistTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playlistTypeIndicator == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PlaylistItemBinding((LinearLayout) rootView, playlistTypeIndicator);
    }
    // This block has a single lookup, so on this path id is always R.id.playlistTypeIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
