/*
 * Binds a track item: bind resolves six required children by id in a fixed order and fails at the
 * first missing one with a NullPointerException that names its resource. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, then calls bind. The resulting
 * binding only holds view references and adds no behavior.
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

/** View binding for the track layout. */
public final class TrackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child found by id, separate from rootView; the lookup searches only children, so the root
   * itself cannot satisfy the rootLayout id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class in the layout fits, and callers get only View methods
   * such as visibility.
   */
  @NonNull
  public final View explicitBadge;

  @NonNull
  public final TextView artistText;

  /**
   * Also a plain View, for the same reason as explicitBadge.
   */
  @NonNull
  public final View blockchainBadge;

  public TrackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull ImageView artwork,
      @NonNull TextView titleText,
      @NonNull View explicitBadge,
      @NonNull TextView artistText,
      @NonNull View blockchainBadge) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.artwork = artwork;
    this.titleText = titleText;
    this.explicitBadge = explicitBadge;
    this.artistText = artistText;
    this.blockchainBadge = blockchainBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false defers attaching to the addView below, so bind gets a root that is not yet
    // attached.
    View root = inflater.inflate(R.layout.track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run top to bottom and the first null wins; if artwork and artistText are both
    // missing, the message names artwork.
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      View explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.artistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }
      id = R.id.blockchainBadge;
      View blockchainBadge = ViewBindings.findChildViewById(rootView, id);
      if (blockchainBadge == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout.
      return new TrackBinding((LinearLayout) rootView, rootLayout, artwork, titleText, explicitBadge, artistText, blockchainBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
