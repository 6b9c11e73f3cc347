/*
 * Inflates or wraps the card_song_name layout and holds typed references to its LinearLayout root
 * and nine children: a CardView, four TextViews and four ImageViews. Both inflate overloads end in
 * bind, which resolves every child before building the holder. A missing child stops construction
 * with an exception naming that child's id. Callers then read the views straight from the final
 * fields.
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

/** View binding for the card_song_name layout. */
public final class SongNameCardHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView trackCountView;

  @NonNull
  public final ImageView explicitIcon;

  @NonNull
  public final ImageView blockchainIcon;

  @NonNull
  public final ImageView tempoView;

  /**
   * Stores the views exactly as given, with no checks. Only bind confirms that each one was found.
   */
  public SongNameCardHolder(@NonNull LinearLayout root,
      @NonNull CardView card,
      @NonNull ImageView cover,
      @NonNull TextView titleText,
      @NonNull TextView artistText,
      @NonNull TextView durationText,
      @NonNull TextView trackCountView,
      @NonNull ImageView explicitIcon,
      @NonNull ImageView blockchainIcon,
      @NonNull ImageView tempoView) {
    this.root = root;
    this.card = card;
    this.cover = cover;
    this.titleText = titleText;
    this.artistText = artistText;
    this.durationText = durationText;
    this.trackCountView = trackCountView;
    this.explicitIcon = explicitIcon;
    this.blockchainIcon = blockchainIcon;
    this.tempoView = tempoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SongNameCardHolder inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongNameCardHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view the layout's root; with true,
    // inflate would return the parent and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.card_song_name, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongNameCardHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.card;
      // The lookup scans only descendants of rootView. A view with this id but a class other than
      // CardView throws ClassCastException at the assignment.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.artistText;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }
      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.trackCountView;
      TextView trackCountView = ViewBindings.findChildViewById(rootView, id);
      if (trackCountView == null) {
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
      id = R.id.tempoView;
      ImageView tempoView = ViewBindings.findChildViewById(rootView, id);
      if (tempoView == null) {
        break missingId;
      }
      // Every lookup succeeded by this point. rootView must be a LinearLayout or the cast throws.
      return new SongNameCardHolder((LinearLayout) rootView, card, cover, titleText, artistText, durationText, trackCountView, explicitIcon, blockchainIcon, tempoView);
    }
    // Example: if card and cover were found but titleText was not, id still holds R.id.titleText.
    // The thrown message then ends in id/titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
