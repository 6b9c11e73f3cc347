/*
 * Wraps the hp_registration_selection layout: inflate creates the tree, and bind looks up two
 * buttons, two images and one linear layout in a fixed order. bind returns a binding, or throws a
 * NullPointerException for the first ID it cannot find. The root must be a CoordinatorLayout, or
 * the cast in bind throws ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the hp_registration_selection layout. */
public final class HpRegistrationSelectionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  public HpRegistrationSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button,
      @NonNull Button button2,
      @NonNull ImageView imageView,
      @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HpRegistrationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HpRegistrationSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it after inflation
    // has used it for layout params.
    View root = inflater.inflate(R.layout.hp_registration_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HpRegistrationSelectionBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Field names differ from the IDs here: button reads button_011e, button2 reads button_0129,
      // imageView reads image, imageView2 reads ivLandingPage and linearLayout reads
      // llCountryCodeEntry.
      id = R.id.button_011e;
      // findChildViewById is generic, so the Button type is checked where its result is assigned.
      // A view with this ID but of another class throws ClassCastException instead of reaching the
      // null check.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.button_0129;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.ivLandingPage;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.llCountryCodeEntry;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      return new HpRegistrationSelectionBinding((CoordinatorLayout) rootView, button, button2, imageView, imageView2, linearLayout);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, a missing
    // image yields a message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
