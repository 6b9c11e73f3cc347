/*
 * Binds the header layout: a LinearLayout root with seven child views, among them a title text,
 * several images, a frame and a buffering view. inflate produces the root, and bind looks up each
 * child id in turn. bind constructs the binding only once all seven are found; otherwise it throws
 * with the name of the first missing id. The fields are final, and the class holds nothing else.
 */
package databinding;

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

/** View binding for the header layout. */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View subtitleVideo;

  @NonNull
  public final ImageView subtitle;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View buffering;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Does not check its arguments; the non-null contract on the fields holds only for instances
   * built by bind.
   */
  public HeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View subtitleVideo,
      @NonNull ImageView subtitle,
      @NonNull ImageView banner,
      @NonNull FrameLayout frame,
      @NonNull View buffering,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitleVideo = subtitleVideo;
    this.subtitle = subtitle;
    this.banner = banner;
    this.frame = frame;
    this.buffering = buffering;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates a header with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false even when attaching, so the returned view is the header root; it
    // is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups follow field order, so if both subtitle and title are absent, the exception names
    // subtitle, the earlier one.
    missingId: {
      id = R.id.subtitleVideo;
      View subtitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleVideo == null) {
        break missingId;
      }
      id = R.id.subtitle;
      ImageView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.buffering;
      View buffering = ViewBindings.findChildViewById(rootView, id);
      if (buffering == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new HeaderBinding((LinearLayout) rootView, subtitleVideo, subtitle, banner, frame, buffering, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
