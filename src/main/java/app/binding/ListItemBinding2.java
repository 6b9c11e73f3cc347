/*
 * Binds a row layout. inflate builds it and passes its root to bind, which finds the avatar image
 * and the name text among the root's descendants and wraps them together with the root
 * LinearLayout. A missing view ends binding with a NullPointerException that names its id, so a
 * returned binding never holds null views.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  public ListItemBinding2(@NonNull LinearLayout rowLayout,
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

  /** The avatarImage view, under the name its readers use. */
  @NonNull
  public ShapeableImageView getAudiobookAuthorImage() {
    return avatarImage;
  }

  /** Inflates item_search_list_item (its avatar image and title) and binds it. */
  @NonNull
  public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params. Attaching is
    // done separately with addView, so bind receives the row's own root, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // id always holds the id currently sought, so the message after the checks names the first one
    // missing. For example, with the image found and nameText absent, id is R.id.nameText when the
    // exception is built.
    int id = R.id.avatarImage;
    ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
    if (avatarImage != null) {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText != null) {
        // The root is cast, not looked up, so it must itself be a LinearLayout or a
        // ClassCastException follows.
        return new ListItemBinding2((LinearLayout) rootView, avatarImage, nameText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
