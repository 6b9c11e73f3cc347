package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding shared by two header item layouts. */
public final class HeaderItemBinding implements ViewBinding {
  /**
   * Tells the two header layouts apart for callers. getRoot returns rootLayout whatever the value
   * is.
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

  /**
   * Every branch returns the same LinearLayout, so any viewType value, including an unknown one,
   * yields rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    switch (viewType) {
      case 0:
        return rootLayout;
      default: {
        return rootLayout;
      }
    }
  }
}
