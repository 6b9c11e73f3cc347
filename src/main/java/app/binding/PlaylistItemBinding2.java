/*
 * Holds the playlist_item2 layout: a LinearLayout root with cover images, a lock and icon image,
 * three texts and two texts laid over the cover. bind checks eight children by id in a fixed order
 * and passes them to the constructor. The constructor itself looks up the two cover texts by id on
 * the root, outside bind's checks. inflate only creates the tree and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the playlist_item2 layout. */
public final class PlaylistItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the ImageView found under R.id.firstImage. It is separate from coverImage, which bind
   * fetches under R.id.coverImage.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView creatorText;

  @NonNull
  public final TextView tagsText;

  /**
   * Bound to the view under R.id.textView_0954.
   */
  @NonNull
  public final TextView titleText;

  /** The two texts laid over the cover until its image loads (ProfileBindCallback kind 3 blanks them). */
  @NonNull
  public final TextView primaryText;

  /**
   * Set by the constructor, not passed in, like primaryText.
   */
  @NonNull
  public final TextView secondaryText;

  /**
   * Takes eight looked-up views as arguments. A direct call skips bind's checks, but the two cover
   * texts are still fetched from rootView.
   */
  public PlaylistItemBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView cover,
      @NonNull FrameLayout coverFrame,
      @NonNull ImageView coverImage,
      @NonNull ImageView lockIcon,
      @NonNull ImageView iconView,
      @NonNull TextView creatorText,
      @NonNull TextView tagsText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverFrame = coverFrame;
    this.coverImage = coverImage;
    this.lockIcon = lockIcon;
    this.iconView = iconView;
    this.creatorText = creatorText;
    this.tagsText = tagsText;
    this.titleText = titleText;
    // findViewById searches the root and all of its descendants, unlike the child-only lookups in
    // bind.
    this.primaryText = rootView.findViewById(R.id.primaryText);
    this.secondaryText = rootView.findViewById(R.id.secondaryText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.playlist_item2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistItemBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The lookup order sets which id the error names. If firstImage and lockIcon are both
      // absent, only firstImage is reported.
      id = R.id.firstImage;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.coverFrame;
      FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.creatorText;
      TextView creatorText = ViewBindings.findChildViewById(rootView, id);
      if (creatorText == null) {
        break missingId;
      }
      id = R.id.tagsText;
      TextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }
      id = R.id.textView_0954;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Throws ClassCastException unless the root is a LinearLayout.
      return new PlaylistItemBinding2((LinearLayout) rootView, cover, coverFrame, coverImage, lockIcon, iconView, creatorText, tagsText, titleText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
