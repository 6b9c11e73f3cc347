/*
 * Binds a header item row rooted in a LinearLayout. The row holds a follow button with its loading
 * indicator, three plain images, a round ShapeableImageView and two texts. bind looks each child
 * up by id in a fixed order and throws naming the first one that is missing. Otherwise it builds
 * the binding with viewType 0. The follow getters return the actionButton and loadingIndicator
 * fields themselves.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding shared by two header item layouts. */
public final class HeaderItemBinding implements ViewBinding {
  /**
   * Records which layout the binding came from. bind always passes 0, and getRoot returns
   * rootLayout for every value, so it does not change any result here.
   */
  public final int viewType;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * viewType is taken from the caller unchecked. Any value other than 0 reaches getRoot's default
   * branch, which returns the same root.
   */
  public HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView iconImage, @NonNull ImageView badgeImage, @NonNull ImageView arrowIcon,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, int viewType) {
    this.viewType = viewType;
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.arrowIcon = arrowIcon;
    this.loadingIndicator = loadingIndicator;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /** The follow toggle's button and loader, under the names the profile rows' click handler reads. */
  @NonNull
  public final Button getFollowButton() {
    return actionButton;
  }

  @NonNull
  public final AVLoadingIndicatorView getFollowLoader() {
    return loadingIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Both branches return rootLayout, so callers get the same root whatever viewType holds.
    switch (viewType) {
      case 0:
        return rootLayout;
      default: {
        return rootLayout;
      }
    }
  }

  /** Binds a header item row, looking its views up as the profile row holder does. */
  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the exception names. For example, a layout lacking both
      // view3 and view7 reports view3, because the block breaks at the first null.
      id = R.id.button_0165;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.imageView_03c7;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.view2;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }
      id = R.id.view3;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = R.id.view4;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The round image is the only ShapeableImageView here; iconImage, badgeImage and arrowIcon
      // are plain ImageViews.
      id = R.id.shapeableImageView_0702;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.view6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.view7;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Casts the root, which throws ClassCastException for a non-LinearLayout root. viewType is
      // fixed at 0 for every binding built this way.
      return new HeaderItemBinding((LinearLayout) rootView, actionButton, iconImage, badgeImage,
          arrowIcon, loadingIndicator, avatarImage, titleText, subtitleText, 0);
    }
    // id holds the resource id of the lookup that failed when control breaks out of the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
