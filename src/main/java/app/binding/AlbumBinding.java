/*
 * Binds the album layout's six required children: an album name, title and artist texts, an
 * explicit badge, a blockchain icon and a thumbnail. inflate creates the tree and hands its root
 * to bind. bind finds each child by id in field order and calls the constructor only when all six
 * exist. The first id not found is reported through a NullPointerException carrying its resource
 * name, and the root must be a LinearLayout because bind casts it.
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

/** View binding for the album layout. */
public final class AlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  /**
   * Typed as a plain View, so callers get only View methods, such as visibility, without a cast.
   */
  @NonNull
  public final View explicitBadge;

  @NonNull
  public final ImageView blockchainIcon;

  @NonNull
  public final ImageView thumbnail;

  public AlbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView albumName,
      @NonNull TextView titleText,
      @NonNull TextView artistText,
      @NonNull View explicitBadge,
      @NonNull ImageView blockchainIcon,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.albumName = albumName;
    this.titleText = titleText;
    this.artistText = artistText;
    this.explicitBadge = explicitBadge;
    this.blockchainIcon = blockchainIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root; attaching is done by
    // addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A child that is not found breaks out here with id still set to its id, which skips the
    // return and reaches the throw.
    missingId: {
      id = R.id.albumName;
      TextView albumName = ViewBindings.findChildViewById(rootView, id);
      if (albumName == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.artistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      View explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.blockchainIcon;
      ImageView blockchainIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockchainIcon == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AlbumBinding((LinearLayout) rootView, albumName, titleText, artistText, explicitBadge, blockchainIcon, thumbnail);
    }
    // The resource name, not the raw int, goes into the message, so the error names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
