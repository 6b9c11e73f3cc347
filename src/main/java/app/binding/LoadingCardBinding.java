/*
 * Binds loading_card: a LinearLayout root with two progress views (an AVLoadingIndicatorView and a
 * CircularProgressIndicator), a frame, five images, an info row and three texts. inflate does the
 * id lookups itself, and no separate bind exists. inflate never attaches the root to the parent,
 * so the caller adds getRoot to a parent itself when needed. thumbnailImage is held under two
 * fields, checkMark and thumbnailImage, which name one view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBindings;

/** ViewBinding for R.layout.loading_card */
public final class LoadingCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * This FrameLayout is looked up under the loadingSpinner id, not under an id named frame.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  /** The thumbnailImage under the name the result rows' tap handler reads: shown while the row's item is chosen. */
  @NonNull
  public final ShapeableImageView checkMark;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * There is no checkMark parameter; that field is filled from the thumbnailImage argument.
   */
  public LoadingCardBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull FrameLayout frame,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull ImageView iconImage, @NonNull ShapeableImageView thumbnailImage,
      @NonNull LinearLayout infoRow, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView titleText, @NonNull ImageView arrowIcon, @NonNull TextView subtitleText,
      @NonNull TextView timeText) {
    this.rootLayout = rootView;
    this.loadingIndicator = loadingIndicator;
    this.frame = frame;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.iconImage = iconImage;
    this.thumbnailImage = thumbnailImage;
    // This is the same reference as thumbnailImage, so hiding or showing checkMark also hides or
    // shows the thumbnail.
    this.checkMark = thumbnailImage;
    this.infoRow = infoRow;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only lends layout params; the root is never added to it here.
    View root = inflater.inflate(R.layout.loading_card, parent, false);
    int id;
    missingId: {
      // The order of these checks decides which id is reported. For example, with loadingSpinner
      // and timeText both absent, the message names loadingSpinner, because the block stops at the
      // first null.
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(root, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.loadingSpinner;
      FrameLayout frame = ViewBindings.findChildViewById(root, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(root, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(root, id);
      if (badgeImage == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(root, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.thumbnailImage;
      // The single view found here feeds both thumbnailImage and checkMark.
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(root, id);
      if (thumbnailImage == null) {
        break missingId;
      }
      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(root, id);
      if (infoRow == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(root, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(root, id);
      if (arrowIcon == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new LoadingCardBinding((LinearLayout) root, loadingIndicator, frame, avatarImage,
          badgeImage, iconImage, thumbnailImage, infoRow, progressIndicator, titleText, arrowIcon,
          subtitleText, timeText);
    }
    // getResourceName gives the failed id in its package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
