/*
 * Inflates or wraps the station2 layout and keeps typed references to its LinearLayout root, two
 * TextViews, an ImageView and a plain badge View. Both inflate overloads end in bind, which finds
 * all four children or throws naming the first one missing. Several ids match those of
 * StationBinding, but each binding searches only under its own root.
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

/** View binding for the station2 layout. */
public final class StationBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView typeText;

  /**
   * Typed as plain View, so the layout's view class for this id is unconstrained.
   */
  @NonNull
  public final View lockBadge;

  /**
   * Stores the four children unchecked; bind is the path that verifies them.
   */
  public StationBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull ImageView iconImage,
      @NonNull TextView typeText,
      @NonNull View lockBadge) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.typeText = typeText;
    this.lockBadge = lockBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params. The addView below attaches, so the view passed to
    // bind stays the layout's root.
    View root = inflater.inflate(R.layout.station2, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Four lookups run in the order titleText, iconImage, typeText and lockBadge, each reached
      // only after the previous one succeeds.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }
      id = R.id.lockBadge;
      View lockBadge = ViewBindings.findChildViewById(rootView, id);
      if (lockBadge == null) {
        break missingId;
      }
      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new StationBinding2((LinearLayout) rootView, titleText, iconImage, typeText, lockBadge);
    }
    // Example: without an iconImage child, titleText is found, id stays R.id.iconImage, and the
    // message ends in id/iconImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
