/*
 * Holds the podcast layout: a LinearLayout root with a title, an inner layout, a host text, an
 * explicit badge, a details view and artwork. bind finds the six children in order and constructs
 * the binding. The constructor additionally exposes the details view as descriptionView, cast to
 * TextView. inflate creates the tree and defers to bind.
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

/** View binding for the podcast layout. */
public final class PodcastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * Found by a search below the root, so it is a descendant and never the root view itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView hostText;

  /**
   * A plain View, so any view kind is accepted under R.id.explicitBadge.
   */
  @NonNull
  public final View explicitBadge;

  /**
   * Typed as a View, but the constructor casts it to TextView.
   */
  @NonNull
  public final View detailsView;

  /** The description text, shown in the details view of the detailed style. */
  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView artwork;

  /**
   * Takes the details view as a View, yet building the binding needs it to be a TextView because
   * of the cast below.
   */
  public PodcastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView hostText,
      @NonNull View explicitBadge,
      @NonNull View detailsView,
      @NonNull ImageView artwork) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.hostText = hostText;
    this.explicitBadge = explicitBadge;
    this.detailsView = detailsView;
    // Same object as detailsView. The cast throws ClassCastException when that view is not a
    // TextView, so no binding is built in that case.
    this.descriptionView = (TextView) detailsView;
    this.artwork = artwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that bind gets the podcast root. A parent only sets layout params.
    View root = inflater.inflate(R.layout.podcast, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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
      id = R.id.detailsView;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new PodcastBinding((LinearLayout) rootView, titleText, rootLayout, hostText, explicitBadge, detailsView, artwork);
    }
    // id still names the failed lookup, for example R.id.artwork when the first five children
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
