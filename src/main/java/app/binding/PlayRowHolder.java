/*
 * Wraps one inflated item_play_row layout in a holder with a final field per view: a FrameLayout
 * root with its play button, icon, title, explicit badge, menu button and action text. Inflation
 * goes through bind, which finds the children by ID in declaration order and throws on the first
 * absent one. The constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_play_row layout: a video tile with its play button, title, badges and action. */
public final class PlayRowHolder implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView explicitBadge;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView actionText;

  public PlayRowHolder(@NonNull FrameLayout root,
      @NonNull ImageView playButton, @NonNull ImageView iconImage, @NonNull TextView titleText,
      @NonNull ImageView explicitBadge, @NonNull ImageView menuButton, @NonNull TextView actionText) {
    this.root = root;
    this.playButton = playButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.explicitBadge = explicitBadge;
    this.menuButton = menuButton;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlayRowHolder inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and its XML
    // layout attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayRowHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the row's own root, even when
    // parent is given for layout parameters. Attaching happens separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_play_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayRowHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Only the first absent view in this order reaches the message: if iconImage and menuButton
    // were both absent, the exception names iconImage.
    missingId: {
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      ImageView explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      // Casting the root to FrameLayout means a row layout with another root type fails with
      // ClassCastException, not with the missing-view exception.
      return new PlayRowHolder((FrameLayout) rootView, playButton, iconImage, titleText, explicitBadge,
          menuButton, actionText);
    }
    // getResourceName gives the full name of the ID left in id, so the message points at the
    // layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
