/*
 * Binds a video item: bind resolves five required children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. inflate creates the tree without attaching
 * it, adds it to the parent only when asked, then calls bind.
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

/** View binding for the video layout. */
public final class VideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  /**
   * Typed as plain View, so any view class in the layout fits; callers get only View methods.
   */
  @NonNull
  public final View explicitBadge;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Also a plain View, so any view class at the overlay id fits.
   */
  @NonNull
  public final View overlay;

  public VideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView actionText,
      @NonNull View explicitBadge,
      @NonNull ImageView thumbnail,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionText = actionText;
    this.explicitBadge = explicitBadge;
    this.thumbnail = thumbnail;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false defers attaching to the addView below.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The order of lookups sets which id is reported; if actionText and overlay are both missing,
    // the message names actionText.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      View explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout.
      return new VideoBinding((LinearLayout) rootView, titleText, actionText, explicitBadge, thumbnail, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
