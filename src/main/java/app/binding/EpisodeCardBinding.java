/*
 * Wraps the episode_card layout: a LinearLayout root with a title text, a CardView, an image and a
 * date text. Both inflate overloads send the inflated root to bind. bind resolves the four ids in
 * order and builds the binding, or throws a NullPointerException naming the first id with no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import androidx.cardview.widget.CardView;
import android.widget.ImageView;

/** View binding for the episode_card layout. */
public final class EpisodeCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as the androidx CardView, so the view under the card id must be that class or a
   * subclass.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView date;

  public EpisodeCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull CardView card,
      @NonNull ImageView image,
      @NonNull TextView date) {
    this.rootView = rootView;
    this.title = title;
    this.card = card;
    this.image = image;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpisodeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params without attaching. attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.episode_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpisodeCardBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // If only card is missing, title resolves, the card check breaks, and the message carries the
    // card resource name; image and date are never looked up.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      // The root is cast, not searched, so any root that is not a LinearLayout throws
      // ClassCastException.
      return new EpisodeCardBinding((LinearLayout) rootView, title, card, image, date);
    }
    // Runs only after a break, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
