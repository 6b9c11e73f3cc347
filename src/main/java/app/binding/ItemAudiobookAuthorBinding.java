/*
 * Wraps the item_audiobook_author layout: inflate creates the row, and bind looks up the name text
 * and then the avatar image. bind returns a binding over the LinearLayout root, or throws a
 * NullPointerException for the first ID not found.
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

/** View binding for the item_audiobook_author layout. */
public final class ItemAudiobookAuthorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  public ItemAudiobookAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText,
      @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiobookAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, so the root gets no
    // layout params from a parent until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiobookAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audiobook_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiobookAuthorBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup. For
    // example, if nameText is found but avatarImage is not, the message names avatarImage.
    missingId: {
      id = R.id.nameText;
      // The TextView type is enforced where the generic result is assigned, so a view under this
      // ID but of another class throws ClassCastException before the null check.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      return new ItemAudiobookAuthorBinding((LinearLayout) rootView, nameText, avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
