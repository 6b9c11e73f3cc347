/*
 * Binds the audiobook_card layout: a LinearLayout root holding a title, an author line, a CardView
 * and an image, all required. The inflate overloads build the tree and hand it to bind. bind
 * checks ids in the order title, author, card, image and reports the first absent one through a
 * NullPointerException carrying its resource name. The resulting object only exposes the found
 * views through final fields.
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

/** View binding for the audiobook_card layout. */
public final class AudiobookCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView author;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  public AudiobookCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView author,
      @NonNull CardView card,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.title = title;
    this.author = author;
    this.card = card;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always the layout's root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.audiobook_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookCardBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }
      id = R.id.card;
      // The lookup is typed as CardView; a view with this id but of another type fails with a
      // ClassCastException at this assignment rather than producing null.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      return new AudiobookCardBinding((LinearLayout) rootView, title, author, card, image);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
