/*
 * Inflates one live show layout and binds its badge, schedule, card and text views in a
 * LinearLayout-rooted binding. Both inflate overloads hand the new root to bind. bind looks up ten
 * ids in declaration order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first one missing. Several views are typed only as View, so
 * callers decide how to treat them.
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

/** View binding for the live_show layout. */
public final class LiveShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * liveBadge, liveIndicator, scheduleGroup and card are plain View fields. Any widget type
   * satisfies bind for them, and callers needing more must cast.
   */
  @NonNull
  public final View liveBadge;

  @NonNull
  public final View liveIndicator;

  @NonNull
  public final View scheduleGroup;

  /**
   * monthText, dayText and timeText must each be TextViews in the layout, because bind assigns
   * them to TextView fields.
   */
  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View card;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public LiveShowBinding(@NonNull LinearLayout rootView,
      @NonNull View liveBadge,
      @NonNull View liveIndicator,
      @NonNull View scheduleGroup,
      @NonNull TextView monthText,
      @NonNull TextView dayText,
      @NonNull TextView timeText,
      @NonNull View card,
      @NonNull ImageView bannerImage,
      @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.liveBadge = liveBadge;
    this.liveIndicator = liveIndicator;
    this.scheduleGroup = scheduleGroup;
    this.monthText = monthText;
    this.dayText = dayText;
    this.timeText = timeText;
    this.card = card;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, it is added to parent
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.live_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShowBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Lookups run from liveBadge to descriptionText. For example, a layout missing both dayText
      // and card reports dayText, because dayText is checked first.
      id = R.id.liveBadge;
      View liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }
      id = R.id.liveIndicator;
      View liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }
      id = R.id.scheduleGroup;
      View scheduleGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduleGroup == null) {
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
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.bannerImage;
      // bannerImage must be an ImageView; a different widget under this id throws
      // ClassCastException at this assignment instead of breaking out.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      // Reached only when all ten views were found, and the root must be a LinearLayout for this
      // cast to succeed.
      return new LiveShowBinding((LinearLayout) rootView, liveBadge, liveIndicator, scheduleGroup, monthText, dayText, timeText, card, bannerImage, titleText, descriptionText);
    }
    // Runs only after a break. The value left in id is the one whose view was missing, and it is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
