/*
 * Binds the collapsed_player layout. bind requires ten child views, found in a fixed order, and
 * reports the first missing one by resource name. The constructor also looks up four optional
 * views with findViewById; these stay null when the layout lacks their ids. Alias fields give the
 * playlist RecyclerView and the optional title and subtitle texts extra names, so code using
 * either name touches the same view. inflate creates the hierarchy and passes its root through
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the collapsed_player layout. */
public final class CollapsedPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView expandBtn;

  /**
   * skipBtn, previousBtn, playPauseBtn and externalDescription are typed only as View, so callers
   * that need widget-specific methods must cast them.
   */
  @NonNull
  public final View skipBtn;

  @NonNull
  public final View previousBtn;

  @NonNull
  public final View playPauseBtn;

  /**
   * playlist, trackList and queue all refer to this one RecyclerView, so setting an adapter or
   * layout manager through any of them affects what the others show.
   */
  @NonNull
  public final RecyclerView playlist;

  @NonNull
  public final AVLoadingIndicatorView collapsedPlayerLoadingContainer;

  @NonNull
  public final TextView collapsedPlayerDescription;

  @NonNull
  public final TextView collapsedPlayerLocked;

  @NonNull
  public final View externalDescription;

  @NonNull
  public final ProgressBar trackProgress;

  /** The same view as {@link #playlist}, under the name some callers use. */
  @NonNull
  public final RecyclerView trackList;

  /** The same view as {@link #title}, under the name some callers use. */
  @NonNull
  public final TextView titleText;

  /** The same view as {@link #subtitle}, under the name some callers use. */
  @NonNull
  public final TextView artistText;

  /** The same view as {@link #playlist}, under the name some callers use. */
  @NonNull
  public final RecyclerView queue;

  /** The page item's cover, loader and texts; only the page selection layout holds them. */
  public final ImageView image;

  public final AVLoadingIndicatorView loader;

  public final TextView title;

  public final TextView subtitle;

  public CollapsedPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandBtn,
      @NonNull View skipBtn,
      @NonNull View previousBtn,
      @NonNull View playPauseBtn,
      @NonNull RecyclerView playlist,
      @NonNull AVLoadingIndicatorView collapsedPlayerLoadingContainer,
      @NonNull TextView collapsedPlayerDescription,
      @NonNull TextView collapsedPlayerLocked,
      @NonNull View externalDescription,
      @NonNull ProgressBar trackProgress) {
    this.rootView = rootView;
    this.expandBtn = expandBtn;
    this.skipBtn = skipBtn;
    this.previousBtn = previousBtn;
    this.playPauseBtn = playPauseBtn;
    this.playlist = playlist;
    this.collapsedPlayerLoadingContainer = collapsedPlayerLoadingContainer;
    this.collapsedPlayerDescription = collapsedPlayerDescription;
    this.collapsedPlayerLocked = collapsedPlayerLocked;
    this.externalDescription = externalDescription;
    this.trackProgress = trackProgress;
    // These four lookups use View.findViewById, which searches rootView and its descendants, and
    // they are not checked. When the layout has none of these ids, each field is null and callers
    // must test it before use. Generic inference casts each result to its field's type.
    this.image = rootView.findViewById(R.id.image);
    this.loader = rootView.findViewById(R.id.loader);
    this.title = rootView.findViewById(R.id.title);
    this.subtitle = rootView.findViewById(R.id.subtitle);
    this.trackList = playlist;
    // titleText and artistText copy title and subtitle after those lookups, so they are null
    // exactly when those are. A caller that checks title gets the same answer for titleText.
    this.titleText = title;
    this.artistText = subtitle;
    this.queue = playlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsedPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params here; the root is returned unattached and added by hand
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.collapsed_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsedPlayerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in declaration order, and a null stops the search at once. For example, if
    // playlist is absent, the five views after it are never searched and the message names
    // playlist.
    missingId: {
      id = R.id.expandBtn;
      // findChildViewById infers its return type from the local variable. A view of a different
      // class under this id therefore fails here with ClassCastException rather than being
      // reported as missing.
      ImageView expandBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandBtn == null) {
        break missingId;
      }
      id = R.id.skipBtn;
      View skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }
      id = R.id.previousBtn;
      View previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }
      id = R.id.playPauseBtn;
      View playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playPauseBtn == null) {
        break missingId;
      }
      id = R.id.playlist;
      RecyclerView playlist = ViewBindings.findChildViewById(rootView, id);
      if (playlist == null) {
        break missingId;
      }
      id = R.id.collapsedPlayerLoadingContainer;
      AVLoadingIndicatorView collapsedPlayerLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPlayerLoadingContainer == null) {
        break missingId;
      }
      id = R.id.collapsedPlayerDescription;
      TextView collapsedPlayerDescription = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPlayerDescription == null) {
        break missingId;
      }
      id = R.id.collapsedPlayerLocked;
      TextView collapsedPlayerLocked = ViewBindings.findChildViewById(rootView, id);
      if (collapsedPlayerLocked == null) {
        break missingId;
      }
      id = R.id.externalDescription;
      View externalDescription = ViewBindings.findChildViewById(rootView, id);
      if (externalDescription == null) {
        break missingId;
      }
      id = R.id.trackProgress;
      ProgressBar trackProgress = ViewBindings.findChildViewById(rootView, id);
      if (trackProgress == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed. The constructor then runs the
      // optional lookups on that same root.
      return new CollapsedPlayerBinding((LinearLayout) rootView, expandBtn, skipBtn, previousBtn, playPauseBtn, playlist, collapsedPlayerLoadingContainer, collapsedPlayerDescription, collapsedPlayerLocked, externalDescription, trackProgress);
    }
    // getResourceName gives the package:type/entry name of the last id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
