/*
 * Binds item_search_chip_card: a LinearLayout with a ShapeableImageView and a title TextView.
 * inflate creates it, adds it to a parent only when asked, and hands the root to bind. bind
 * resolves both children by id or throws naming the first absent one. getHostImage returns the
 * avatarImage field itself.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding for a card with an image and a title. */
public final class ChipCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  public ChipCardBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** The avatarImage view, under the name its readers use. */
  @NonNull
  public ShapeableImageView getHostImage() {
    return avatarImage;
  }

  /** Inflates item_search_chip_card (its avatar image and title) and binds it. */
  @NonNull
  public static ChipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params without receiving the view. The manual addView below assumes
    // parent is non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_chip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipCardBinding bind(@NonNull View rootView) {
    // The image is looked up first, so a card missing both views reports avatarImage rather than
    // titleText.
    int id = R.id.avatarImage;
    ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
    if (avatarImage != null) {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText != null) {
        // Throws ClassCastException when the card's root is anything other than a LinearLayout.
        return new ChipCardBinding((LinearLayout) rootView, avatarImage, titleText);
      }
    }
    // id is whichever of the two ids came back null; getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
