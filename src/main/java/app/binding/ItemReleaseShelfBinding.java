/*
 * Inflates or wraps the item_release_shelf layout and keeps typed references to its root
 * LinearLayout and six children: coverImage, spacer, titleText, labelE, subtitleText and
 * cryptoIcon. Both inflate overloads funnel into bind, which resolves every child by id before
 * construction. A layout that lacks one of these ids therefore fails at bind time rather than when
 * a field is first used.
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

/** View binding for the item_release_shelf layout. */
public final class ItemReleaseShelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View labelE;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView cryptoIcon;

  public ItemReleaseShelfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage,
      @NonNull View spacer,
      @NonNull TextView titleText,
      @NonNull View labelE,
      @NonNull TextView subtitleText,
      @NonNull ImageView cryptoIcon) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.spacer = spacer;
    this.titleText = titleText;
    this.labelE = labelE;
    this.subtitleText = subtitleText;
    this.cryptoIcon = cryptoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the shelf item itself; attaching happens
    // afterwards by hand, so bind always receives that root and never the parent.
    View root = inflater.inflate(R.layout.item_release_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseShelfBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The order of checks decides which id is reported: with spacer and cryptoIcon both missing,
    // id is left at R.id.spacer when the block is exited.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.spacer;
      // spacer here, and labelE below, are held as plain View, so only their presence is checked,
      // not their class.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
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
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.cryptoIcon;
      ImageView cryptoIcon = ViewBindings.findChildViewById(rootView, id);
      if (cryptoIcon == null) {
        break missingId;
      }
      // All six children were found; the cast still throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ItemReleaseShelfBinding((LinearLayout) rootView, coverImage, spacer, titleText, labelE, subtitleText, cryptoIcon);
    }
    // getResourceName turns the remaining id into a package:type/entry string for the message;
    // this path always throws and never returns a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
