/*
 * Builds and holds typed references to the views of the podcast2 layout, so callers reach the
 * title, host, explicit-badge and icon views without repeated id lookups. Either inflate overload
 * creates the layout and passes its root to bind. Bind finds each required view under that root
 * and throws a NullPointerException naming the first id it cannot find. Bind can also be called on
 * a root inflated elsewhere. Every field is final and set once in the constructor.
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

/** View binding for the podcast2 layout. */
public final class PodcastBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hostText;

  @NonNull
  public final View explicitBadge;

  @NonNull
  public final ImageView iconImage;

  /**
   * Only stores the views it is given and checks nothing, so bind is where the presence of each
   * view is enforced.
   */
  public PodcastBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView hostText,
      @NonNull View explicitBadge,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.hostText = hostText;
    this.explicitBadge = explicitBadge;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params for the root while attachToRoot
   * stays false. The root is added by hand only when attachToParent is true, so a true flag needs
   * a non-null parent.
   */
  @NonNull
  public static PodcastBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local, so a view with the right id but the wrong class
   * throws ClassCastException here rather than a missing-view error.
   */
  @NonNull
  public static PodcastBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.hostText;
      TextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      View explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PodcastBinding2((LinearLayout) rootView, titleText, hostText, explicitBadge, iconImage);
    }
    // Reached only through a break. For example, if the title and host views exist but the badge
    // does not, id still holds R.id.explicitBadge, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
