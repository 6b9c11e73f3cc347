/*
 * Holds final references to the binding_profile layout's LinearLayout root, a TextView, an
 * ImageView and two views of any class, all filled by bind once each id is found. The inflate
 * methods build the tree from R.layout.binding_profile and hand its root to bind. bind stops and
 * throws a NullPointerException at the first id it cannot find. getRoundImageView returns the same
 * object as the avatar field.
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

/** View binding for the binding_profile layout. */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as View, so whatever view class the layout uses under this id satisfies the lookup; the
   * same holds for verifiedBadge.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final View verifiedBadge;

  public ProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText,
      @NonNull ImageView avatar,
      @NonNull View badgeView,
      @NonNull View verifiedBadge) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatar = avatar;
    this.badgeView = badgeView;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.binding_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.badgeView;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      id = R.id.verifiedBadge;
      View verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ProfileBinding((LinearLayout) rootView, nameText, avatar, badgeView, verifiedBadge);
    }
    // For example, with avatar and verifiedBadge both missing, avatar is checked first and is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The avatar view, under the name its readers use. */
  @NonNull
  public ImageView getRoundImageView() {
    return avatar;
  }
}
