/*
 * Gives typed access to the views of the playlist_card layout. inflate builds the tree and hands
 * the root to bind(). bind() looks up seven required children by id in a fixed order, starting
 * with the CardView, and throws naming the first one absent. Only then does the constructor store
 * them with the LinearLayout root, which getRoot() returns.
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
import androidx.cardview.widget.CardView;

/** View binding for the playlist_card layout. */
public final class PlaylistCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by findChildViewById like the other views, which searches the whole tree below the root,
   * so cover and the icons are located the same way whether or not they sit inside this card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView ivPlaylistType;

  public PlaylistCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card,
      @NonNull ImageView cover,
      @NonNull TextView title,
      @NonNull TextView actionText,
      @NonNull ImageView menuIcon,
      @NonNull ImageView lockIcon,
      @NonNull ImageView ivPlaylistType) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.title = title;
    this.actionText = actionText;
    this.menuIcon = menuIcon;
    this.lockIcon = lockIcon;
    this.ivPlaylistType = ivPlaylistType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflate makes it return the layout root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.playlist_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistCardBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each id is stored before its lookup; if menuIcon is the first one missing, id is
    // R.id.menuIcon, and lockIcon and ivPlaylistType are never looked up.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }
      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }
      id = R.id.ivPlaylistType;
      ImageView ivPlaylistType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylistType == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, which throws ClassCastException for any other root type,
      // then passes the seven views in declaration order.
      return new PlaylistCardBinding((LinearLayout) rootView, card, cover, title, actionText, menuIcon, lockIcon, ivPlaylistType);
    }
    // Reached only by a break; the message gives the resource name of the missing id rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
