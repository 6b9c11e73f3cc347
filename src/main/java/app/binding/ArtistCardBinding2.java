/*
 * Wraps the artist_card2 layout in typed, final references. The root is a LinearLayout, and bind
 * finds a TextView, a CardView and an ImageView beneath it. Both inflate overloads end in bind,
 * which resolves the three ids in order and throws a NullPointerException that names the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import androidx.cardview.widget.CardView;
import android.widget.ImageView;

/** View binding for the artist_card2 layout. */
public final class ArtistCardBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  public ArtistCardBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView name,
      @NonNull CardView card,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.name = name;
    this.card = card;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from the parent's type. Attaching happens below only when asked, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.artist_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistCardBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The labeled block lets the three checks share one throw. A complete set returns from inside
    // the block, so the statements after it run only after a break.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // rootView is cast only after all three children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ArtistCardBinding2((LinearLayout) rootView, name, card, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
