/*
 * Binds the item_play_toggle layout, whose FrameLayout root holds a single playToggle image.
 * inflate builds the layout and bind looks the image up, then wraps both or throws when the image
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_play_toggle layout. */
public final class PlayToggleHolder implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView playToggle;

  public PlayToggleHolder(@NonNull FrameLayout root,
      @NonNull ImageView playToggle) {
    this.root = root;
    this.playToggle = playToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayToggleHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayToggleHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind gets the toggle's own root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_play_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayToggleHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.playToggle;
      ImageView playToggle = ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }
      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PlayToggleHolder((FrameLayout) rootView, playToggle);
    }
    // id can only hold R.id.playToggle here, the sole lookup, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
