/*
 * Binds the card_album_name layout, a CardView row with a cover, a title, a track count and
 * explicit and blockchain icons. It follows the same inflate, bind and constructor path as the
 * other bindings here, but its root field is named root. bind needs all six children and throws a
 * NullPointerException naming the first id absent. The root must be a LinearLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the card_album_name layout. */
public final class AlbumNameCardHolder implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackCount;

  @NonNull
  public final ImageView explicitIcon;

  @NonNull
  public final ImageView blockchainIcon;

  public AlbumNameCardHolder(@NonNull LinearLayout root,
      @NonNull CardView card,
      @NonNull ImageView cover,
      @NonNull TextView title,
      @NonNull TextView trackCount,
      @NonNull ImageView explicitIcon,
      @NonNull ImageView blockchainIcon) {
    this.root = root;
    this.card = card;
    this.cover = cover;
    this.title = title;
    this.trackCount = trackCount;
    this.explicitIcon = explicitIcon;
    this.blockchainIcon = blockchainIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlbumNameCardHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumNameCardHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching so that bind sees card_album_name's own root, and addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.card_album_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumNameCardHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each null lookup breaks here with id left on the absent view, so the code after the block
    // runs only on failure.
    missingId: {
      // The card is looked up first, so a layout missing the card reports card even if the views
      // after it are also missing.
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
      id = R.id.trackCount;
      TextView trackCount = ViewBindings.findChildViewById(rootView, id);
      if (trackCount == null) {
        break missingId;
      }
      id = R.id.explicitIcon;
      ImageView explicitIcon = ViewBindings.findChildViewById(rootView, id);
      if (explicitIcon == null) {
        break missingId;
      }
      id = R.id.blockchainIcon;
      ImageView blockchainIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockchainIcon == null) {
        break missingId;
      }
      // Reached only when all six lookups found a view; the cast fails with ClassCastException on
      // a non-LinearLayout root.
      return new AlbumNameCardHolder((LinearLayout) rootView, card, cover, title, trackCount, explicitIcon, blockchainIcon);
    }
    // Converts the int id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
