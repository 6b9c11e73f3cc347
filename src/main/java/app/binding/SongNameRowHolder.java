/*
 * Inflates or wraps the row_song_name layout and keeps typed references to its LinearLayout root
 * and nine children. Both inflate overloads end in bind, which finds each child in turn and
 * refuses to build a holder if any is absent. The thrown exception names the first id not found,
 * so a layout edit that drops or renames a child shows up on the first bind.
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

/** View binding for the row_song_name layout. */
public final class SongNameRowHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView trackCountView;

  @NonNull
  public final ImageView explicit;

  @NonNull
  public final ImageView blockchain;

  @NonNull
  public final ImageView tempo;

  /**
   * No validation happens here; a holder built directly can carry whatever the caller passes.
   */
  public SongNameRowHolder(@NonNull LinearLayout root,
      @NonNull View background,
      @NonNull ImageView icon,
      @NonNull TextView title,
      @NonNull TextView artist,
      @NonNull TextView duration,
      @NonNull TextView trackCountView,
      @NonNull ImageView explicit,
      @NonNull ImageView blockchain,
      @NonNull ImageView tempo) {
    this.root = root;
    this.background = background;
    this.icon = icon;
    this.title = title;
    this.artist = artist;
    this.duration = duration;
    this.trackCountView = trackCountView;
    this.explicit = explicit;
    this.blockchain = blockchain;
    this.tempo = tempo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SongNameRowHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongNameRowHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the addView below, so bind
    // always gets the row's own root.
    View root = inflater.inflate(R.layout.row_song_name, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongNameRowHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.background;
      // Any view class matches here. The later lookups need an ImageView or a TextView, or the
      // assignment throws ClassCastException.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      id = R.id.trackCountView;
      // R.id.trackCountView is the same id constant the card holder uses. Each bind searches only
      // its own rootView, so the two layouts do not clash.
      TextView trackCountView = ViewBindings.findChildViewById(rootView, id);
      if (trackCountView == null) {
        break missingId;
      }
      id = R.id.explicit;
      ImageView explicit = ViewBindings.findChildViewById(rootView, id);
      if (explicit == null) {
        break missingId;
      }
      id = R.id.blockchain;
      ImageView blockchain = ViewBindings.findChildViewById(rootView, id);
      if (blockchain == null) {
        break missingId;
      }
      id = R.id.tempo;
      ImageView tempo = ViewBindings.findChildViewById(rootView, id);
      if (tempo == null) {
        break missingId;
      }
      // rootView must be a LinearLayout. All nine children are non-null by now.
      return new SongNameRowHolder((LinearLayout) rootView, background, icon, title, artist, duration, trackCountView, explicit, blockchain, tempo);
    }
    // Example: a row without a tempo child passes eight lookups, leaves id at R.id.tempo, and
    // throws with a message ending in id/tempo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
