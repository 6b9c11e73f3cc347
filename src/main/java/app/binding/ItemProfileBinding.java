/*
 * Inflates or wraps the binding_item_profile layout and keeps typed references to its root
 * LinearLayout and four children: nameText, avatarImage, labelModerator and coverImage. inflate
 * hands the new view tree to bind, which is also the entry point for a tree inflated elsewhere.
 * bind either returns an instance with every child found or throws.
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

/** View binding for the binding_item_profile layout. */
public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View labelModerator;

  @NonNull
  public final ImageView coverImage;

  public ItemProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText,
      @NonNull ImageView avatarImage,
      @NonNull View labelModerator,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.labelModerator = labelModerator;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; passing false stops the inflater from attaching
    // or returning the parent, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.binding_item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in field order and leave at the first null. For example, with labelModerator and
    // coverImage both absent, id still holds R.id.labelModerator when the block exits, so that
    // name is reported.
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.labelModerator;
      View labelModerator = ViewBindings.findChildViewById(rootView, id);
      if (labelModerator == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a LinearLayout; labelModerator
      // is kept as a plain View, so any view class with that id is accepted.
      return new ItemProfileBinding((LinearLayout) rootView, nameText, avatarImage, labelModerator, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
