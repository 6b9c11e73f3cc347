/*
 * Holds the views of a list row made of a shaped avatar image and a name text, found by id in an
 * inflated LinearLayout. inflate builds the view tree and hands it to bind, which looks up both
 * children and stops with a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarTextItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView userAvatar;

  public final TextView userName;

  public AvatarTextItemBinding(LinearLayout rootView, ShapeableImageView userAvatar,
      TextView userName) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The userAvatar view, under the name its readers use. */
  public ShapeableImageView getHostImage() {
    return userAvatar;
  }

  /** Inflates item_search_avatar_text (its avatar image and title) and binds it. */
  @NonNull
  public static AvatarTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets inflation use the parent's layout params while
    // this method decides separately whether to add the view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_avatar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarTextItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it still holds the id of the
    // missing view, which the message below reports.
    int id = R.id.userAvatar;
    ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
    if (userAvatar != null) {
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName != null) {
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new AvatarTextItemBinding((LinearLayout) rootView, userAvatar, userName);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
