/*
 * Binds the album2 layout, which has five required children: title and artist texts, explicit and
 * blockchain badges, and a cover image. It follows the same inflate, bind and constructor path as
 * AlbumBinding. Unlike AlbumBinding, it has no album name, its blockchain marker is a plain View,
 * and its cover is iconImage. bind reports the first absent id through a NullPointerException, and
 * the root must be a LinearLayout.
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

/** View binding for the album2 layout. */
public final class AlbumBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final View explicitBadge;

  /**
   * Typed as a plain View, unlike AlbumBinding's ImageView blockchainIcon, so code shared between
   * the two layouts cannot set an image on it without a cast.
   */
  @NonNull
  public final View blockchainBadge;

  @NonNull
  public final ImageView iconImage;

  public AlbumBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView artistText,
      @NonNull View explicitBadge,
      @NonNull View blockchainBadge,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.artistText = artistText;
    this.explicitBadge = explicitBadge;
    this.blockchainBadge = blockchainBadge;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand below, so bind always gets the album2 root rather
    // than the parent.
    View root = inflater.inflate(R.layout.album2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run titleText first and iconImage last; the first one that returns null ends the
    // block, leaving id set to the view to report.
    missingId: {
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
      id = R.id.blockchainBadge;
      View blockchainBadge = ViewBindings.findChildViewById(rootView, id);
      if (blockchainBadge == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      // Built only after all five views are found, which is why every field can be @NonNull.
      return new AlbumBinding2((LinearLayout) rootView, titleText, artistText, explicitBadge, blockchainBadge, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
