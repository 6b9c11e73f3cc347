/*
 * Holds direct references to the views of one item layout: a LinearLayout root plus fourteen
 * children found by id. Callers either inflate the layout through one of two inflate overloads,
 * which pass the new root to bind, or call bind on a view inflated elsewhere. bind looks up each
 * child in a fixed order and builds the holder only when every lookup succeeds; otherwise it
 * throws. All fields are final and set once in the constructor, so a holder stays tied to the
 * views it was built from.
 */
package bindings;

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

/** View binding for the bindings_item layout. */
public final class ItemBinding implements ViewBinding {
  /**
   * The same view that getRoot returns; bind casts whatever root it is given to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView explicitIcon;

  @NonNull
  public final ImageView blockchainIcon;

  @NonNull
  public final View callback;

  @NonNull
  public final TextView trackCount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View tempoView;

  @NonNull
  public final View badge;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one is
   * non-null before calling this.
   */
  public ItemBinding(@NonNull LinearLayout rootView,
      @NonNull View card,
      @NonNull ImageView cover,
      @NonNull TextView title,
      @NonNull ImageView explicitIcon,
      @NonNull ImageView blockchainIcon,
      @NonNull View callback,
      @NonNull TextView trackCount,
      @NonNull TextView titleText,
      @NonNull TextView artistText,
      @NonNull TextView durationText,
      @NonNull View tempoView,
      @NonNull View badge,
      @NonNull TextView clickText,
      @NonNull ImageView lockIcon) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.title = title;
    this.explicitIcon = explicitIcon;
    this.blockchainIcon = blockchainIcon;
    this.callback = callback;
    this.trackCount = trackCount;
    this.titleText = titleText;
    this.artistText = artistText;
    this.durationText = durationText;
    this.tempoView = tempoView;
    this.badge = badge;
    this.clickText = clickText;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than a new lookup, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attaching off so that inflate returns the layout's own root, which bind
    // needs, rather than the parent. The parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.bindings_item, parent, false);
    // Attaching is done by hand after inflation, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the path where
    // all fourteen views are found reaches the return.
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.callback;
      View callback = ViewBindings.findChildViewById(rootView, id);
      if (callback == null) {
        break missingId;
      }
      id = R.id.trackCount;
      TextView trackCount = ViewBindings.findChildViewById(rootView, id);
      if (trackCount == null) {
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
      id = R.id.tempoView;
      View tempoView = ViewBindings.findChildViewById(rootView, id);
      if (tempoView == null) {
        break missingId;
      }
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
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
      // Reached only with every local non-null; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemBinding((LinearLayout) rootView, card, cover, title, explicitIcon, blockchainIcon, callback, trackCount, titleText, artistText, durationText, tempoView, badge, clickText, lockIcon);
    }
    // Turns the integer id into its resource name, so the error names the missing view instead of
    // printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
