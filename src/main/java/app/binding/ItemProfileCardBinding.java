/*
 * Inflates or wraps the item_profile_card layout and exposes its root LinearLayout plus ten
 * children as public final fields, among them dateLayout, monthText, dayText, timeText, nameText,
 * descriptionText and statusText. Both inflate overloads produce a detached tree and pass it to
 * bind. bind checks all ten ids in a fixed order and throws on the first one it cannot find, so a
 * binding returned from bind holds every child.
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

/** View binding for the item_profile_card layout. */
public final class ItemProfileCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View cardView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  public ItemProfileCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusText,
      @NonNull ImageView avatarImage,
      @NonNull LinearLayout dateLayout,
      @NonNull TextView monthText,
      @NonNull TextView dayText,
      @NonNull TextView timeText,
      @NonNull View cardView,
      @NonNull ImageView headImage,
      @NonNull TextView nameText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.avatarImage = avatarImage;
    this.dateLayout = dateLayout;
    this.monthText = monthText;
    this.dayText = dayText;
    this.timeText = timeText;
    this.cardView = cardView;
    this.headImage = headImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a view the caller will place itself; nothing is attached and no
    // parent layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the card's own root, which bind needs; the parent,
    // if given, only shapes the layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCardBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.statusText;
      // findChildViewById is generic, so this assignment casts to TextView; a view of another
      // class carrying this id throws ClassCastException instead of passing the lookup.
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.dateLayout;
      // dateLayout is typed as LinearLayout, so the layout must declare this id on a LinearLayout
      // or a subclass.
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      id = R.id.monthText;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }
      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }
      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.cardView;
      // cardView is held only as View, so this lookup accepts any view class and cannot fail on
      // type.
      View cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      // Reached only when all ten lookups returned non-null; the cast of rootView to LinearLayout
      // is the last check and throws ClassCastException for any other root type.
      return new ItemProfileCardBinding((LinearLayout) rootView, statusText, avatarImage, dateLayout, monthText, dayText, timeText, cardView, headImage, nameText, descriptionText);
    }
    // id now holds the first missing id in lookup order. If dayText and nameText were both absent,
    // the block breaks at dayText, so the message carries the full resource name of dayText in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
