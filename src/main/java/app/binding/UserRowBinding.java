/*
 * Binds a row layout. inflate builds it and hands the root to bind, which finds a
 * ShapeableImageView and a TextView and stores them with the root LinearLayout. A missing view
 * raises a NullPointerException naming its id, so a returned binding holds no null view.
 */
package app.binding;

import android.view.View;
import com.galraro.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class UserRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public UserRowBinding(@NonNull LinearLayout rowLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText) {
    this.rowLayout = rowLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rowLayout;
  }

  /** Inflates the user_row layout into the parent without attaching unless asked, then binds it. */
  @NonNull
  public static UserRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent only for layout params. A true attachToParent adds the root with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRowBinding bind(@NonNull View rootView) {
    // Unlike the ViewBindings lookups elsewhere, View.findViewById also tests rootView itself, and
    // both lookups run before the null check.
    ShapeableImageView avatarImage = rootView.findViewById(R.id.avatarImage);
    TextView nameText = rootView.findViewById(R.id.nameText);
    if (avatarImage == null || nameText == null) {
      // avatarImage is checked first. With both views missing, the message names R.id.avatarImage;
      // it names R.id.nameText only when the image was found.
      int id = avatarImage == null ? R.id.avatarImage : R.id.nameText;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return new UserRowBinding((LinearLayout) rootView, avatarImage, nameText);
  }
}
