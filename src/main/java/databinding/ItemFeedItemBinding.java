/*
 * Binds one feed row layout: its LinearLayout root, held as container, and seven child views for
 * the favorite and menu actions, title, subtitle and time texts, and two images. The only inflate
 * overload takes a parent and an attach flag, inflates the row, and passes its root to bind. bind
 * resolves the seven ids in order and builds the binding only when all are present; otherwise it
 * throws, naming the first missing id.
 */
package databinding;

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

/** View binding for the item_feed_item layout: one entry of the activity feed. */
public final class ItemFeedItemBinding implements ViewBinding {
  /**
   * The row's root itself rather than a child; there is no separate rootView field, and getRoot
   * returns this object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView favoriteAction;

  @NonNull
  public final TextView menuAction;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView targetImageRound;

  @NonNull
  public final ImageView iconImage;

  /**
   * Parameters are positional and four of them are TextView, so swapped arguments compile but bind
   * the wrong views; bind passes them in lookup order.
   */
  public ItemFeedItemBinding(@NonNull LinearLayout container, @NonNull ImageView favoriteAction,
      @NonNull TextView menuAction, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull ImageView targetImageRound, @NonNull ImageView iconImage) {
    this.container = container;
    this.favoriteAction = favoriteAction;
    this.menuAction = menuAction;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.targetImageRound = targetImageRound;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static ItemFeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the returned view is the row root that bind needs; if
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found; for example, it names timeText when the first four lookups succeed.
    int id;
    missingId: {
      id = R.id.favoriteAction;
      ImageView favoriteAction = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAction == null) {
        break missingId;
      }
      id = R.id.menuAction;
      TextView menuAction = ViewBindings.findChildViewById(rootView, id);
      if (menuAction == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.targetImageRound;
      ImageView targetImageRound = ViewBindings.findChildViewById(rootView, id);
      if (targetImageRound == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      // A root that is not a LinearLayout raises ClassCastException here, after all seven lookups
      // have succeeded.
      return new ItemFeedItemBinding((LinearLayout) rootView, favoriteAction, menuAction,
          subtitleText, titleText, timeText, targetImageRound, iconImage);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
