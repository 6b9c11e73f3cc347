/*
 * Inflates or wraps the item_track_shelf layout and keeps typed references to its root
 * LinearLayout and six children: coverImage, overlay, titleText, labelE, artistText and
 * cryptoIcon. Both inflate overloads produce a detached tree and hand it to bind. bind either
 * returns an instance with every field filled or throws, naming the first child it could not find.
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

/** View binding for the item_track_shelf layout. */
public final class ItemTrackShelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View labelE;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ImageView cryptoIcon;

  public ItemTrackShelfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage,
      @NonNull View overlay,
      @NonNull TextView titleText,
      @NonNull View labelE,
      @NonNull TextView artistText,
      @NonNull ImageView cryptoIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.overlay = overlay;
    this.titleText = titleText;
    this.labelE = labelE;
    this.artistText = artistText;
    this.cryptoIcon = cryptoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller must attach the returned root and give
    // it layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the item root. When attachToParent is true the root is
    // added to parent afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_track_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackShelfBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The order of lookups decides the error: with titleText and artistText both missing, id is
    // R.id.titleText when the block is left.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.overlay;
      // overlay and labelE are plain View fields, so these lookups accept any view class.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.labelE;
      View labelE = ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }
      id = R.id.artistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }
      id = R.id.cryptoIcon;
      ImageView cryptoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cryptoIcon == null) {
        break missingId;
      }
      // All six views were found; only the LinearLayout cast can still fail, with
      // ClassCastException.
      return new ItemTrackShelfBinding((LinearLayout) rootView, coverImage, overlay, titleText, labelE, artistText, cryptoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
