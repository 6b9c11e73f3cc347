/*
 * One binding class covers three row layouts, told apart by viewType. viewType 0 is a LinearLayout
 * row with a FrameLayout and round images, 1 is the album card row that bind builds, and 2 is a
 * SwipeLayout row. The shared fields are typed as plain View or ViewGroup so each constructor can
 * store its own view kinds in them. getRoot and getSwipeLayout cast container back to the type
 * that viewType implies. The role-name getters return the shared fields unchanged.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.galraro.R;
import com.google.android.material.imageview.ShapeableImageView;

/** ViewBinding for multiple layouts */
public final class SwipeItemBinding implements ViewBinding {
  /**
   * Set only by the constructors: the first sets 0, the second 1 and the third 2.
   */
  public final int viewType;

  /**
   * Holds the row's root. getRoot casts it back according to viewType.
   */
  public final ViewGroup container;

  @NonNull
  public final View archiveAction;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View deleteAction;

  @NonNull
  public final View favoriteAction;

  @NonNull
  public final View menuAction;

  /**
   * viewType 0 keeps every argument, storing the LinearLayout as container.
   */
  public SwipeItemBinding(@NonNull LinearLayout container, @NonNull TextView titleText, @NonNull
      FrameLayout deleteAction, @NonNull ShapeableImageView archiveAction, @NonNull ImageView
      iconImage, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView
      menuAction, @NonNull ShapeableImageView favoriteAction) {
    this.viewType = 0;
    this.container = container;
    this.titleText = titleText;
    this.deleteAction = deleteAction;
    this.archiveAction = archiveAction;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.menuAction = menuAction;
    this.favoriteAction = favoriteAction;
  }

  /**
   * viewType 1 also keeps every argument; its favoriteAction is a LinearLayout and its menuAction
   * is a TextView.
   */
  public SwipeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage, @NonNull
      TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull ImageView deleteAction, @NonNull ImageView archiveAction, @NonNull LinearLayout
      favoriteAction, @NonNull TextView menuAction) {
    this.viewType = 1;
    this.container = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.deleteAction = deleteAction;
    this.archiveAction = archiveAction;
    this.favoriteAction = favoriteAction;
    this.menuAction = menuAction;
  }

  /**
   * Stores container as the root and drops imageView and swipeLayout. getSwipeLayout therefore
   * returns container, not the separate swipeLayout argument.
   */
  public SwipeItemBinding(@NonNull SwipeLayout container, @NonNull FrameLayout deleteAction,
      @NonNull FrameLayout menuAction, @NonNull FrameLayout archiveAction, @NonNull ImageView
      imageView, @NonNull ImageView iconImage, @NonNull RelativeLayout favoriteAction, @NonNull
      SwipeLayout swipeLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull
      TextView timeText) {
    this.viewType = 2;
    this.container = container;
    this.deleteAction = deleteAction;
    this.menuAction = menuAction;
    this.archiveAction = archiveAction;
    this.iconImage = iconImage;
    this.favoriteAction = favoriteAction;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  /** An album card row's title (album_card_title), as the album row's margin fix reads it. */
  @NonNull
  public TextView getAlbumName() {
    return titleText;
  }

  /** Binds an album card row (item_album_card, the LinearLayout-rooted viewType 1). */
  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bind maps album ids onto the shared fields: album_card_image to iconImage,
      // album_card_songs to subtitleText, album_card_artist to timeText, album_card_explicit to
      // deleteAction, album_card_blockchain to archiveAction, album_card_container to
      // favoriteAction and album_card_year to menuAction. The same order decides which id a
      // failure reports.
      id = R.id.album_card_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.album_card_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.album_card_songs;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.album_card_artist;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.album_card_explicit;
      ImageView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }
      id = R.id.album_card_blockchain;
      ImageView archiveAction = ViewBindings.findChildViewById(rootView, id);
      if (archiveAction == null) {
        break missingId;
      }
      id = R.id.album_card_container;
      LinearLayout favoriteAction = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAction == null) {
        break missingId;
      }
      id = R.id.album_card_year;
      TextView menuAction = ViewBindings.findChildViewById(rootView, id);
      if (menuAction == null) {
        break missingId;
      }
      // This always uses the viewType 1 constructor, and the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new SwipeItemBinding((LinearLayout) rootView, iconImage, titleText, subtitleText,
          timeText, deleteAction, archiveAction, favoriteAction, menuAction);
    }
    // Reached only by break, with id naming the first album id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (viewType) {
      case 0:
        // viewType 0 and 1 both received a LinearLayout, so this cast holds for them.
        return (LinearLayout) container;
      case 1:
        return (LinearLayout) container;
      default: {
        // Any viewType other than 0 or 1 lands here. Only the third constructor stores a
        // SwipeLayout, so the cast holds for viewType 2.
        return (SwipeLayout) container;
      }
    }
  }

  // Names the reward message row (viewType 2) reads its views under.

  @NonNull
  public SwipeLayout getSwipeLayout() {
    // Throws ClassCastException on viewType 0 or 1 bindings, whose container is a LinearLayout.
    return (SwipeLayout) container;
  }

  @NonNull
  public ImageView getIcon() {
    return iconImage;
  }

  @NonNull
  public TextView getContentText() {
    // On an album card this is the album_card_songs text.
    return subtitleText;
  }

  @NonNull
  public TextView getDateText() {
    // On an album card this is the album_card_artist text.
    return timeText;
  }

  @NonNull
  public View getContentLayout() {
    // For viewType 2 this is a FrameLayout; on an album card it is the album_card_year TextView.
    return menuAction;
  }

  @NonNull
  public View getExpiredLayout() {
    // For viewType 2 this is a FrameLayout; on an album card it is the album_card_blockchain
    // image.
    return archiveAction;
  }

  @NonNull
  public View getRedeemedLayout() {
    // For viewType 2 this is the RelativeLayout argument; on an album card it is
    // album_card_container.
    return favoriteAction;
  }

  /**
   * The row's round image (iconImage), as ActionDispatcher 3 shows a loaded bitmap in it; no screen
   * in this tree builds that kind.
   */
  @NonNull
  public ImageView getTargetImageRound() {
    return iconImage;
  }
}
