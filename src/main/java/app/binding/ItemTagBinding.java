/*
 * Inflates or wraps the binding_item_tag layout and keeps typed references to its root
 * LinearLayout plus frameView, imageView2, userImage and userText. bind searches beneath the given
 * root for each id and throws a NullPointerException naming the first one missing. Otherwise it
 * builds an instance whose public fields are final.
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

/** View binding for the binding_item_tag layout. */
public final class ItemTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userText;

  public ItemTagBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameView,
      @NonNull ImageView imageView2,
      @NonNull ImageView userImage,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.imageView2 = imageView2;
    this.userImage = userImage;
    this.userText = userText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so the inflater returns its LinearLayout root; addView below
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.binding_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.frameView;
      // The generic lookup is assigned to FrameLayout, so a view of another class with this id
      // throws ClassCastException at this line rather than being returned.
      FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }
      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }
      // The cast of rootView to LinearLayout is the last type check; for any other root it throws
      // ClassCastException.
      return new ItemTagBinding((LinearLayout) rootView, frameView, imageView2, userImage, userText);
    }
    // Each failed lookup leaves id at its own value; for example, a missing userImage with
    // frameView and imageView2 present yields the resource name of userImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
