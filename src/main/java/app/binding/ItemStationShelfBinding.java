/*
 * Inflates or wraps the item_station_shelf layout and keeps typed references to its root
 * LinearLayout and five children: titleText, actionText, spacer, coverImage and labelLock. inflate
 * produces a detached view tree, attaches it only on request and passes it to bind. bind checks
 * the five ids in a fixed order and throws on the first one absent.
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

/** View binding for the item_station_shelf layout. */
public final class ItemStationShelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View labelLock;

  public ItemStationShelfBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView actionText,
      @NonNull View spacer,
      @NonNull ImageView coverImage,
      @NonNull View labelLock) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionText = actionText;
    this.spacer = spacer;
    this.coverImage = coverImage;
    this.labelLock = labelLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against; the caller
    // adds the view and supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the item's root, which bind casts; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_station_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationShelfBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Example of the order: if actionText and labelLock are both absent, the block exits at
    // actionText, and only that name appears in the message.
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
      id = R.id.spacer;
      // spacer and labelLock are typed as View, so a view of any class with those ids passes.
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.labelLock;
      View labelLock = ViewBindings.findChildViewById(rootView, id);
      if (labelLock == null) {
        break missingId;
      }
      // Reached once all five lookups have found views; the root cast throws ClassCastException
      // for a non-LinearLayout root.
      return new ItemStationShelfBinding((LinearLayout) rootView, titleText, actionText, spacer, coverImage, labelLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
