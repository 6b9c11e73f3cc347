/*
 * Holds final references to the profile3 layout's LinearLayout root, a view of any class, a
 * TextView and an ImageView. The inflate methods build the tree from R.layout.profile3 and pass
 * its root to bind. bind checks verifiedBadge, titleText and avatarImage in that order and throws
 * a NullPointerException at the first one missing. getRoundImageView returns the avatarImage
 * field.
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

/** View binding for the profile3 layout. */
public final class ProfileBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so any view class under R.id.verifiedBadge satisfies the lookup.
   */
  @NonNull
  public final View verifiedBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView avatarImage;

  public ProfileBinding3(@NonNull LinearLayout rootView,
      @NonNull View verifiedBadge,
      @NonNull TextView titleText,
      @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.verifiedBadge = verifiedBadge;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate gives back the layout's root rather than parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.profile3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding3 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.verifiedBadge;
      View verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ProfileBinding3((LinearLayout) rootView, verifiedBadge, titleText, avatarImage);
    }
    // For example, if titleText and avatarImage are both missing, titleText fails first and is the
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The avatarImage view, under the name its readers use. */
  @NonNull
  public ImageView getRoundImageView() {
    return avatarImage;
  }
}
