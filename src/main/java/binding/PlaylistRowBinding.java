/*
 * Holds the star, play, pause and loading-indicator views of one playlist_row row. inflate builds
 * the row and passes it to bind. bind looks up the four ids in that order and throws a
 * NullPointerException naming the first missing one; otherwise it wraps the root, cast to
 * LinearLayout, with the found views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the playlist_row layout. */
public final class PlaylistRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView pauseIcon;

  /**
   * An AVLoadingIndicatorView from the com.wang.avi library; the view with this id must be that
   * class, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  public PlaylistRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStar,
      @NonNull ImageView playIcon,
      @NonNull ImageView pauseIcon,
      @NonNull AVLoadingIndicatorView loadingView) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent only for layout params; a true attachToParent then adds the row
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistRowBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Every null lookup breaks to the throw with id still set to the id that failed.
    missingId: {
      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }
      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.pauseIcon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }
      id = R.id.loadingView;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Reached only when all four views were found.
      return new PlaylistRowBinding((LinearLayout) rootView, ivStar, playIcon, pauseIcon, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
