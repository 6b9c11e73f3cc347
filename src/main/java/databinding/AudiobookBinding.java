/*
 * Binds the databinding_audiobook layout. inflate builds the tree, bind finds twelve required
 * child views by ID in order and throws naming the first one missing, and the constructor stores
 * them. The constructor also sets six alias fields to existing instances: toolbarBackground to
 * toolbar, headerImage to imageView2, header to tuneFrameLayout, headerTitle to tvTitle,
 * headerInfo to tvAuthor and progressBar to listeningProgress. Code using either name of a pair
 * works on one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the databinding_audiobook layout. */
public final class AudiobookBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the root view to this type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout tuneFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar listeningProgress;

  /** The listened share as a percent label beside [listeningProgress]. */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView addToCollection;

  @NonNull
  public final Button btnPlay;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerInfo;

  /** [listeningProgress] under the name the progress label updater (app.audiobook2.ProgressLabelUpdater) sets it by. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looks nothing up itself. Every view, including those behind the aliases, comes from these
   * arguments, so a direct caller must pass all twelve children.
   */
  public AudiobookBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout tuneFrameLayout,
      @NonNull Toolbar toolbar,
      @NonNull AppBarLayout appbar,
      @NonNull RecyclerView rv,
      @NonNull ImageView albumArt,
      @NonNull TextView tvTitle,
      @NonNull ProgressBar listeningProgress,
      @NonNull TextView progressText,
      @NonNull TextView tvAuthor,
      @NonNull ImageView imageView2,
      @NonNull ImageView addToCollection,
      @NonNull Button btnPlay) {
    this.rootView = rootView;
    this.tuneFrameLayout = tuneFrameLayout;
    this.toolbar = toolbar;
    this.appbar = appbar;
    this.rv = rv;
    this.albumArt = albumArt;
    this.tvTitle = tvTitle;
    this.listeningProgress = listeningProgress;
    this.progressText = progressText;
    this.tvAuthor = tvAuthor;
    this.imageView2 = imageView2;
    this.addToCollection = addToCollection;
    this.btnPlay = btnPlay;
    // Aliases are plain assignments, not lookups. Updating progressBar moves listeningProgress,
    // since both fields hold one ProgressBar.
    this.toolbarBackground = toolbar;
    // headerImage is imageView2, not albumArt; albumArt has no alias.
    this.headerImage = imageView2;
    this.header = tuneFrameLayout;
    this.headerTitle = tvTitle;
    this.headerInfo = tvAuthor;
    this.progressBar = listeningProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so layout params suit it. attachToParent needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.databinding_audiobook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The order of checks decides which ID the message names when several are missing:
    // tuneFrameLayout is checked first and btnPlay last.
    missingId: {
      id = R.id.tuneFrameLayout;
      FrameLayout tuneFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuneFrameLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.albumArt;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.listeningProgress;
      ProgressBar listeningProgress = ViewBindings.findChildViewById(rootView, id);
      if (listeningProgress == null) {
        break missingId;
      }
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }
      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.addToCollection;
      ImageView addToCollection = ViewBindings.findChildViewById(rootView, id);
      if (addToCollection == null) {
        break missingId;
      }
      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CoordinatorLayout, even after every child
      // was found.
      return new AudiobookBinding((CoordinatorLayout) rootView, tuneFrameLayout, toolbar, appbar, rv, albumArt, tvTitle, listeningProgress, progressText, tvAuthor, imageView2, addToCollection, btnPlay);
    }
    // Reached only by a break. The message carries the full resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
