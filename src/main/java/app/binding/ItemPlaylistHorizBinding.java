/*
 * Wraps the item_playlist_horiz layout: inflate creates the row, and bind looks up a cover image,
 * two text views and two plain views. bind returns a binding over the LinearLayout root, or throws
 * a NullPointerException naming the first ID not found.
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

/** View binding for the item_playlist_horiz layout. */
public final class ItemPlaylistHorizBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView actionText;

  /**
   * optionsMenu and labelLock are typed only as View, so any view class under their IDs is
   * accepted, and callers get just View methods.
   */
  @NonNull
  public final View optionsMenu;

  @NonNull
  public final View labelLock;

  /**
   * Stores the views without checks. nameText and actionText share a type, as do optionsMenu and
   * labelLock, so a swapped pair still compiles.
   */
  public ItemPlaylistHorizBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage,
      @NonNull TextView nameText,
      @NonNull TextView actionText,
      @NonNull View optionsMenu,
      @NonNull View labelLock) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.actionText = actionText;
    this.optionsMenu = optionsMenu;
    this.labelLock = labelLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistHorizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistHorizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it once inflation
    // has used it for layout params.
    View root = inflater.inflate(R.layout.item_playlist_horiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistHorizBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups follow field order. For example, if coverImage and nameText are present but
    // actionText is absent, the break leaves id on actionText and the message names it.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.optionsMenu;
      // Because the target type is View, no ClassCastException can arise here; only a missing ID
      // stops the binding.
      View optionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenu == null) {
        break missingId;
      }
      id = R.id.labelLock;
      View labelLock = ViewBindings.findChildViewById(rootView, id);
      if (labelLock == null) {
        break missingId;
      }
      return new ItemPlaylistHorizBinding((LinearLayout) rootView, coverImage, nameText, actionText, optionsMenu, labelLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
