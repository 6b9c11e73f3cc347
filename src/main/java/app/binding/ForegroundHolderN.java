/*
 * Binds the card_foreground layout: a LinearLayout root holding a CardView, a cover image, a
 * title, a click text and a lock icon. The inflate overloads inflate the layout and pass the root
 * to bind. bind looks the five children up by id in order and builds the binding. If any child is
 * missing, it throws a NullPointerException naming the first missing id.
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

/** View binding for the card_foreground layout. */
public final class ForegroundHolderN implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Declared as the androidx CardView, so the card id must name a view of that class in the
   * layout.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final ImageView lockIcon;

  public ForegroundHolderN(@NonNull LinearLayout root,
      @NonNull CardView card,
      @NonNull ImageView cover,
      @NonNull TextView title,
      @NonNull TextView clickText,
      @NonNull ImageView lockIcon) {
    this.root = root;
    this.card = card;
    this.cover = cover;
    this.title = title;
    this.clickText = clickText;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForegroundHolderN inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForegroundHolderN inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens only through addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.card_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForegroundHolderN bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // If title and lockIcon are absent, card and cover resolve, the title check breaks, and only
    // title appears in the message; clickText and lockIcon are not searched.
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
      id = R.id.clickText;
      TextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }
      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }
      // Reached after five successful lookups. The root cast throws ClassCastException for any
      // root that is not a LinearLayout.
      return new ForegroundHolderN((LinearLayout) rootView, card, cover, title, clickText, lockIcon);
    }
    // id is the id of the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
