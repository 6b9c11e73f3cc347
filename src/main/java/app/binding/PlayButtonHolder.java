/*
 * Gives callers typed references to the views of one card_play_button layout, so they use fields
 * instead of repeated lookups. Both inflate variants inflate the layout and pass its root to bind.
 * bind finds each child by ID in a fixed order, then either builds the holder through the
 * constructor or throws as soon as one child is absent. The fields are final, so a holder keeps
 * the views it was built with.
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

/** View binding for the card_play_button layout. */
public final class PlayButtonHolder implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView explicitBadge;

  public PlayButtonHolder(@NonNull LinearLayout rootLayout,
      @NonNull ImageView artwork,
      @NonNull ImageView playButton,
      @NonNull ImageView badgeView,
      @NonNull TextView titleText,
      @NonNull TextView actionText,
      @NonNull ImageView explicitBadge) {
    this.rootLayout = rootLayout;
    this.artwork = artwork;
    this.playButton = playButton;
    this.badgeView = badgeView;
    this.titleText = titleText;
    this.actionText = actionText;
    this.explicitBadge = explicitBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PlayButtonHolder inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout attributes have no container to resolve
    // against, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayButtonHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only to give the root layout parameters of the parent's type. attachToRoot
    // stays false so inflate returns the layout root rather than the parent, which is what bind
    // needs. attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.card_play_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayButtonHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups search the root's descendants in this order, so with artwork and badgeView both
    // absent only artwork is reported.
    missingId: {
      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.badgeView;
      ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      ImageView explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new PlayButtonHolder((LinearLayout) rootView, artwork, playButton, badgeView, titleText, actionText, explicitBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
