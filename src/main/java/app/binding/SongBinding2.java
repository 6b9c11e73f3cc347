/*
 * Binds the song2 layout: a LinearLayout root and eleven required children, which bind finds in
 * declaration order, reporting the first missing id in a NullPointerException. Compared with the
 * song binding, it adds songName, thematicText, a thumbnail, a tempo row and two icons. It also
 * binds blockchainIcon as an ImageView, where that binding has a plain View badge.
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

/** View binding for the song2 layout. */
public final class SongBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView thematicText;

  @NonNull
  public final View explicitBadge;

  @NonNull
  public final ImageView blockchainIcon;

  @NonNull
  public final ImageView thumbnail;

  /**
   * tempoLayout and tempoText are bound separately. bind does not check that tempoText lies inside
   * tempoLayout, only that both exist under the root.
   */
  @NonNull
  public final LinearLayout tempoLayout;

  @NonNull
  public final TextView tempoText;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * Parameters are stored in the order given. Several share the types TextView and ImageView, so
   * only bind's argument order keeps them in the right fields.
   */
  public SongBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView songName,
      @NonNull TextView titleText,
      @NonNull TextView artistText,
      @NonNull TextView thematicText,
      @NonNull View explicitBadge,
      @NonNull ImageView blockchainIcon,
      @NonNull ImageView thumbnail,
      @NonNull LinearLayout tempoLayout,
      @NonNull TextView tempoText,
      @NonNull ImageView addIcon,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.songName = songName;
    this.titleText = titleText;
    this.artistText = artistText;
    this.thematicText = thematicText;
    this.explicitBadge = explicitBadge;
    this.blockchainIcon = blockchainIcon;
    this.thumbnail = thumbnail;
    this.tempoLayout = tempoLayout;
    this.tempoText = tempoText;
    this.addIcon = addIcon;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only shapes the root's layout params here; attaching is done by addView so that bind
    // gets the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.song2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The labeled block exits on the first null lookup, with id still set to that lookup. For
    // example, if thumbnail is missing, six lookups succeed and the message names thumbnail's id.
    missingId: {
      id = R.id.songName;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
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
      id = R.id.thematicText;
      TextView thematicText = ViewBindings.findChildViewById(rootView, id);
      if (thematicText == null) {
        break missingId;
      }
      id = R.id.explicitBadge;
      View explicitBadge = ViewBindings.findChildViewById(rootView, id);
      if (explicitBadge == null) {
        break missingId;
      }
      id = R.id.blockchainIcon;
      ImageView blockchainIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockchainIcon == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      id = R.id.tempoLayout;
      LinearLayout tempoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempoLayout == null) {
        break missingId;
      }
      id = R.id.tempoText;
      TextView tempoText = ViewBindings.findChildViewById(rootView, id);
      if (tempoText == null) {
        break missingId;
      }
      id = R.id.addIcon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }
      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }
      // Reached only when all eleven lookups found a view. The cast to LinearLayout still throws
      // ClassCastException if the layout root is another type.
      return new SongBinding2((LinearLayout) rootView, songName, titleText, artistText, thematicText, explicitBadge, blockchainIcon, thumbnail, tempoLayout, tempoText, addIcon, selectedIcon);
    }
    // getResourceName converts the id into its full resource name for the message, and throws if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
