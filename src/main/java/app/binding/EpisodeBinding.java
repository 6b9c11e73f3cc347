/*
 * Holds typed references to the views of the episode layout, whose root is a LinearLayout. Either
 * inflate overload builds the view tree and hands its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. It looks up seven required children by id in a fixed
 * order and passes them, with the root, to the constructor. A child that cannot be found stops the
 * build with a NullPointerException naming its resource, so bind never returns a binding with a
 * field left unset.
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

/** View binding for the episode layout. */
public final class EpisodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by bind under the id rootLayout inside the tree, whereas rootView is the object bind was
   * given.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View explicitBadge;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView hostText;

  public EpisodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView titleText,
      @NonNull TextView dateText,
      @NonNull View explicitBadge,
      @NonNull ImageView artwork,
      @NonNull ImageView thumbnail,
      @NonNull TextView hostText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.explicitBadge = explicitBadge;
    this.artwork = artwork;
    this.thumbnail = thumbnail;
    this.hostText = hostText;
  }

  /**
   * Returns the same object bind was called with, already cast to LinearLayout there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params from a container are applied and the root stays
   * detached.
   */
  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // but leaves attaching to the addView below. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // For example, if dateText and artwork are both absent, titleText and rootLayout resolve, the
    // dateText check breaks first, and the message names dateText. artwork is never looked up.
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      View explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.hostText;
      TextView hostText = ViewBindings.findChildViewById(rootView, id);
      if (hostText == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new EpisodeBinding((LinearLayout) rootView, rootLayout, titleText, dateText, explicitBadge, artwork, thumbnail, hostText);
    }
    // getResourceName turns the numeric id still held in id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
