/*
 * Binds the playlist screen under a CoordinatorLayout root: a scrim, toolbar, AppBarLayout, track
 * list, cover and type texts, favourite button, three artist images and a summary. bind looks up
 * the eleven children by id in field order, throwing a NullPointerException naming the first one
 * not found. The constructor then fills eight more fields as aliases of those views. Because
 * aliases hold the same references, a change through one name, such as setting text on
 * playlistName, is visible through the other.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_playlist layout. */
public final class PlaylistBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View scrim;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout playlistContainer;

  @NonNull
  public final RecyclerView tracklist;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final TextView typeTextView;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView artistImageContainer;

  @NonNull
  public final ImageView artistImageCard;

  @NonNull
  public final ImageView artistImage;

  @NonNull
  public final TextView summary;

  /** The presenter's and rename handler's names for playlistContainer, artistImage, tracklist and coverTitle. */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same ImageView as artistImage, set in the constructor.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * Same RecyclerView as tracklist.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same TextView as coverTitle, and so also as headerTitle: three names for one widget.
   */
  @NonNull
  public final TextView playlistName;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  /**
   * The scrim view under another name, typed plain View.
   */
  @NonNull
  public final View header;

  /**
   * Also coverTitle.
   */
  @NonNull
  public final TextView headerTitle;

  /**
   * Same TextView as summary.
   */
  @NonNull
  public final TextView headerInfo;

  /**
   * Takes the root and eleven children, the same arguments bind passes, and sets twenty fields:
   * one per parameter plus eight aliases.
   */
  public PlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View scrim,
      @NonNull Toolbar toolbar,
      @NonNull AppBarLayout playlistContainer,
      @NonNull RecyclerView tracklist,
      @NonNull TextView coverTitle,
      @NonNull TextView typeTextView,
      @NonNull ImageView favoriteButton,
      @NonNull ImageView artistImageContainer,
      @NonNull ImageView artistImageCard,
      @NonNull ImageView artistImage,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.scrim = scrim;
    this.toolbar = toolbar;
    this.playlistContainer = playlistContainer;
    this.tracklist = tracklist;
    this.coverTitle = coverTitle;
    this.typeTextView = typeTextView;
    this.favoriteButton = favoriteButton;
    this.artistImageContainer = artistImageContainer;
    this.artistImageCard = artistImageCard;
    this.artistImage = artistImage;
    this.summary = summary;
    // Aliases copy the parameters rather than doing new lookups, so each alias is the identical
    // object (== holds) and needs nothing added to bind.
    this.appBar = playlistContainer;
    this.headerImage = artistImage;
    this.recyclerView = tracklist;
    this.playlistName = coverTitle;
    this.toolbarBackground = toolbar;
    this.header = scrim;
    this.headerTitle = coverTitle;
    this.headerInfo = summary;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A break from any lookup skips the return and reaches the throw after the block, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.playlistContainer;
      AppBarLayout playlistContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistContainer == null) {
        break missingId;
      }
      id = R.id.tracklist;
      RecyclerView tracklist = ViewBindings.findChildViewById(rootView, id);
      if (tracklist == null) {
        break missingId;
      }
      id = R.id.coverTitle;
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }
      id = R.id.typeTextView;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }
      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }
      id = R.id.artistImageContainer;
      // artistImageContainer and artistImageCard are declared ImageView, so whatever views carry
      // these ids must be ImageViews or the assignment's cast throws ClassCastException.
      ImageView artistImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (artistImageContainer == null) {
        break missingId;
      }
      id = R.id.artistImageCard;
      ImageView artistImageCard = ViewBindings.findChildViewById(rootView, id);
      if (artistImageCard == null) {
        break missingId;
      }
      id = R.id.artistImage;
      ImageView artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }
      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // The arguments' order must match the constructor's. coverTitle, typeTextView and summary
      // are all TextViews, so swapping them compiles but binds the wrong views and aliases.
      return new PlaylistBinding((CoordinatorLayout) rootView, scrim, toolbar, playlistContainer, tracklist, coverTitle, typeTextView, favoriteButton, artistImageContainer, artistImageCard, artistImage, summary);
    }
    // Turns the id into its resource name; for example, an absent summary yields a name ending in
    // id/summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
