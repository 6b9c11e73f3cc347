/*
 * Binds the ad layout, whose root is a LinearLayout, keeping typed references to nine children
 * found by ID plus one alias field. Both inflate paths end in bind. bind looks the children up in
 * a fixed order and either constructs the object or throws a NullPointerException naming the first
 * absent ID. The constructor fills countDownText from the countdown parameter, so both fields
 * always point to the same TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the ad layout. */
public final class AdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by bind, this is a descendant and never rootView itself, since the lookup skips the
   * root, even though both are LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final View footer;

  @NonNull
  public final View closeAd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout companion;

  /** The same view as {@link #countdown}, under the name some callers use. */
  @NonNull
  public final TextView countDownText;

  public AdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot,
      @NonNull View footer,
      @NonNull View closeAd,
      @NonNull TextView title,
      @NonNull TextView artist,
      @NonNull TextView countdown,
      @NonNull ImageView image,
      @NonNull FrameLayout adContainer,
      @NonNull FrameLayout companion) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.footer = footer;
    this.closeAd = closeAd;
    this.title = title;
    this.artist = artist;
    this.countdown = countdown;
    this.image = image;
    this.adContainer = adContainer;
    this.companion = companion;
    // Filled from the same argument as countdown rather than from a separate lookup. As a result,
    // bind needs no ID for countDownText, and the two final fields cannot diverge.
    this.countDownText = countdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by hand below. A given parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.ad, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id then holds the ID
    // being looked up. For example, it holds R.id.countdown if title and artist were found but
    // countdown was not.
    missingId: {
      id = R.id.layoutRoot;
      // The result is cast to LinearLayout here, so a view with this ID of another class throws
      // ClassCastException rather than the missing-view message.
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.closeAd;
      View closeAd = ViewBindings.findChildViewById(rootView, id);
      if (closeAd == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      id = R.id.companion;
      FrameLayout companion = ViewBindings.findChildViewById(rootView, id);
      if (companion == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a LinearLayout. The constructor then sets
      // countDownText from countdown.
      return new AdBinding((LinearLayout) rootView, layoutRoot, footer, closeAd, title, artist, countdown, image, adContainer, companion);
    }
    // Only reached through a break; turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
