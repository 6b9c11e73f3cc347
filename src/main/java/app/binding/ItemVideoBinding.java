/*
 * Inflates or wraps the item_video layout and keeps typed references to its root LinearLayout and
 * five children: coverImage, titleText, button1, labelE and overlay. inflate passes the detached
 * tree to bind, which looks each id up in turn and throws at the first absent one. A returned
 * binding therefore has all five fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_video layout. */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button button1;

  @NonNull
  public final View labelE;

  @NonNull
  public final View overlay;

  public ItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage,
      @NonNull TextView titleText,
      @NonNull Button button1,
      @NonNull View labelE,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.button1 = button1;
    this.labelE = labelE;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the item root instead of the parent; attaching is manual and only
    // happens when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Example: with button1 and overlay both missing, the block exits while id is R.id.button1,
    // and that name is the one reported.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.button1;
      // button1 must be a Button or a subclass; a view of a different class with this id throws
      // ClassCastException on assignment.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      id = R.id.labelE;
      View labelE = ViewBindings.findChildViewById(rootView, id);
      if (labelE == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      // The root cast is the final check and throws ClassCastException for a root that is not a
      // LinearLayout.
      return new ItemVideoBinding((LinearLayout) rootView, coverImage, titleText, button1, labelE, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
