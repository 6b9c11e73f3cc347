/*
 * Inflates or wraps the station layout and holds typed references to its LinearLayout root and
 * eight children: three ImageViews, a fourth ImageView for the lock icon, three TextViews and a
 * plain lock badge View. Both inflate overloads end in bind, which resolves each child in a fixed
 * order. The first absent child aborts binding with an exception naming its id.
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

/** View binding for the station layout. */
public final class StationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Plain View, so any view class may carry this id. lockIcon, by contrast, has to be an
   * ImageView.
   */
  @NonNull
  public final View lockBadge;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Accepts the views as given, with no null or type checks.
   */
  public StationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView artwork,
      @NonNull ImageView typeIcon,
      @NonNull TextView titleText,
      @NonNull View lockBadge,
      @NonNull TextView typeLabel,
      @NonNull ImageView thumbnail,
      @NonNull TextView subtitleText,
      @NonNull ImageView lockIcon) {
    this.rootView = rootView;
    this.artwork = artwork;
    this.typeIcon = typeIcon;
    this.titleText = titleText;
    this.lockBadge = lockBadge;
    this.typeLabel = typeLabel;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout's root, which bind casts to LinearLayout.
    // Attaching, when asked, follows via addView.
    View root = inflater.inflate(R.layout.station, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.artwork;
      // Searches below rootView only. A view of the wrong class with this id throws
      // ClassCastException on assignment.
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.lockBadge;
      View lockBadge = ViewBindings.findChildViewById(rootView, id);
      if (lockBadge == null) {
        break missingId;
      }
      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }
      // rootView must be a LinearLayout. All eight children are known non-null here.
      return new StationBinding((LinearLayout) rootView, artwork, typeIcon, titleText, lockBadge, typeLabel, thumbnail, subtitleText, lockIcon);
    }
    // Example: if thumbnail is missing, six lookups pass (artwork through typeLabel), id holds
    // R.id.thumbnail, and the message ends in id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
