/*
 * Turns the card_artist_toggle view tree into a holder of typed references to its root
 * LinearLayout and seven children. inflate builds the tree from the layout and always passes it to
 * bind, while bind on its own wraps a tree that already exists. Bind checks the children in field
 * order, card first and explicitIcon last, and builds the holder only when every one is found.
 * Otherwise it throws with the name of the first missing id, and the children after it are never
 * looked up.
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

/** View binding for the card_artist_toggle layout. */
public final class ArtistToggleHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View toggleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final ImageView explicitIcon;

  /**
   * The constructor only stores references and checks nothing. The guarantee that each view was
   * found comes from bind, so a direct caller has to supply all eight views itself.
   */
  public ArtistToggleHolder(@NonNull LinearLayout root,
      @NonNull CardView card,
      @NonNull ImageView image,
      @NonNull ImageView badge,
      @NonNull View toggleView,
      @NonNull TextView title,
      @NonNull TextView clickText,
      @NonNull ImageView explicitIcon) {
    this.root = root;
    this.card = card;
    this.image = image;
    this.badge = badge;
    this.toggleView = toggleView;
    this.title = title;
    this.clickText = clickText;
    this.explicitIcon = explicitIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArtistToggleHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistToggleHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so that it still gets parent's layout params.
    // Attaching is done by hand below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_artist_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistToggleHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.image;
      // findChildViewById returns the type the variable asks for. A view with this id that is not
      // an ImageView therefore fails with ClassCastException rather than with the missing-view
      // message.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.toggleView;
      View toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.clickText;
      TextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }
      id = R.id.explicitIcon;
      ImageView explicitIcon = ViewBindings.findChildViewById(rootView, id);
      if (explicitIcon == null) {
        break missingId;
      }
      // The root cast requires the top view of card_artist_toggle to be a LinearLayout.
      return new ArtistToggleHolder((LinearLayout) rootView, card, image, badge, toggleView, title, clickText, explicitIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
