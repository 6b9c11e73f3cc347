/*
 * Builds and holds references to the views of the premium_video_player layout under a
 * CoordinatorLayout root. Bind requires only the PlayerView. It looks up 17 other views that may
 * be absent and passes them as null when missing. The constructor then fills eight more fields by
 * its own findViewById calls on the root, and it sets player and playerView to the same object.
 * Either inflate overload inflates the layout and hands the root to bind. Bind throws a
 * NullPointerException naming R.id.playerView only when that view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.galraro.presentation.common.ExpandableTextView;
import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the premium_video_player layout (the premium video player screen). */
public final class PremiumVideoPlayerBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @Nullable
  public final ImageView playPauseBtn;

  @Nullable
  public final ExpandableTextView description;

  @Nullable
  public final ImageView fullscreenBtn;

  @Nullable
  public final ImageView closeBtn;

  @Nullable
  public final SeekBar seekbar;

  @Nullable
  public final FrameLayout viewerIndicator;

  @Nullable
  public final LinearLayout vendorSwitch;

  @Nullable
  public final Button liveBadge;

  @Nullable
  public final FadingEdgeRecyclerView videoList;

  @Nullable
  public final AVLoadingIndicatorView loadingIndicator;

  @Nullable
  public final TextView textView;

  @Nullable
  public final LinearLayout emptyLayout;

  @Nullable
  public final TextView title;

  @Nullable
  public final TextView artist;

  @Nullable
  public final TextView autoplayLabel;

  @Nullable
  public final VerticalTextView verticalTextView;

  @Nullable
  public final FrameLayout sideContainer;

  /**
   * The one view bind insists on. A layout without it cannot produce a binding.
   */
  @NonNull
  public final PlayerView player;

  /** The same view as {@link #player}, under the name some callers use. */
  @NonNull
  public final PlayerView playerView;

  /**
   * actionText, iconView and overlay are filled by findViewById in the constructor, not by bind,
   * and bind does not check that their ids exist.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View overlay;

  /** The optional skip, jump and share buttons; null where the layout has none. */
  @Nullable
  public final ImageView previousBtn;

  @Nullable
  public final ImageView nextBtn;

  @Nullable
  public final ImageView jump5BackwardsBtn;

  @Nullable
  public final ImageView jump5ForwardsBtn;

  @Nullable
  public final ImageView ivShare;

  /**
   * Unlike the constructors of the other bindings, this one also searches the root: eight fields
   * are filled by findViewById here rather than passed in.
   */
  public PremiumVideoPlayerBinding(@NonNull CoordinatorLayout rootView,
      @Nullable ImageView playPauseBtn,
      @Nullable ExpandableTextView description,
      @Nullable ImageView fullscreenBtn,
      @Nullable ImageView closeBtn,
      @Nullable SeekBar seekbar,
      @Nullable FrameLayout viewerIndicator,
      @Nullable LinearLayout vendorSwitch,
      @Nullable Button liveBadge,
      @Nullable FadingEdgeRecyclerView videoList,
      @Nullable AVLoadingIndicatorView loadingIndicator,
      @Nullable TextView textView,
      @Nullable LinearLayout emptyLayout,
      @Nullable TextView title,
      @Nullable TextView artist,
      @Nullable TextView autoplayLabel,
      @Nullable VerticalTextView verticalTextView,
      @Nullable FrameLayout sideContainer,
      @NonNull PlayerView player) {
    this.rootView = rootView;
    this.playPauseBtn = playPauseBtn;
    this.description = description;
    this.fullscreenBtn = fullscreenBtn;
    this.closeBtn = closeBtn;
    this.seekbar = seekbar;
    this.viewerIndicator = viewerIndicator;
    this.vendorSwitch = vendorSwitch;
    this.liveBadge = liveBadge;
    this.videoList = videoList;
    this.loadingIndicator = loadingIndicator;
    this.textView = textView;
    this.emptyLayout = emptyLayout;
    this.title = title;
    this.artist = artist;
    this.autoplayLabel = autoplayLabel;
    this.verticalTextView = verticalTextView;
    this.sideContainer = sideContainer;
    this.player = player;
    // Both fields get the same PlayerView, so code using either name acts on one view.
    this.playerView = player;
    // findViewById searches the root and its descendants. A view with the id but a different class
    // throws ClassCastException on assignment.
    this.actionText = rootView.findViewById(R.id.actionText);
    this.iconView = rootView.findViewById(R.id.iconView);
    this.overlay = rootView.findViewById(R.id.overlay);
    this.previousBtn = rootView.findViewById(R.id.previousBtn);
    this.nextBtn = rootView.findViewById(R.id.nextBtn);
    this.jump5BackwardsBtn = rootView.findViewById(R.id.jump5BackwardsBtn);
    this.jump5ForwardsBtn = rootView.findViewById(R.id.jump5ForwardsBtn);
    this.ivShare = rootView.findViewById(R.id.ivShare);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** The related-videos list, under the name the player's actions read it by. */
  @Nullable
  public FadingEdgeRecyclerView getProductList() {
    return videoList;
  }

  @NonNull
  public static PremiumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand only when attachToParent is true, which then needs a
   * non-null parent. Otherwise parent only supplies layout params.
   */
  @NonNull
  public static PremiumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The optional lookups overwrite id in turn with no null check, so only the last step can break.
   * When it does, id is R.id.playerView and the message names that view, however many optional
   * views were also missing.
   */
  @NonNull
  public static PremiumVideoPlayerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // A view found under an id still has to match its field's type, or the typed assignment
      // throws ClassCastException even though the field is @Nullable.
      id = R.id.filterName;
      ImageView playPauseBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.view_0253;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      id = R.id.imageView5;
      ImageView fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.views;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.action;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      id = R.id.albumArtContainer;
      FrameLayout viewerIndicator = ViewBindings.findChildViewById(rootView, id);
      id = R.id.albumArt;
      LinearLayout vendorSwitch = ViewBindings.findChildViewById(rootView, id);
      id = R.id.optionsContainer;
      Button liveBadge = ViewBindings.findChildViewById(rootView, id);
      id = R.id.view_077d;
      FadingEdgeRecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      id = R.id.view_077e;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      id = R.id.view_077f;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      id = R.id.textContainer;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      id = R.id.labelText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      id = R.id.subtitleText;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      id = R.id.msisdnInput;
      TextView autoplayLabel = ViewBindings.findChildViewById(rootView, id);
      id = R.id.verticalText;
      VerticalTextView verticalTextView = ViewBindings.findChildViewById(rootView, id);
      id = R.id.sideContainer;
      FrameLayout sideContainer = ViewBindings.findChildViewById(rootView, id);
      // The only required lookup. The PlayerView must be present for bind to return.
      id = R.id.playerView;
      PlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout. The optional views go through exactly as found,
      // including nulls.
      return new PremiumVideoPlayerBinding((CoordinatorLayout) rootView, playPauseBtn, description, fullscreenBtn, closeBtn, seekbar, viewerIndicator, vendorSwitch, liveBadge, videoList, loadingIndicator, textView, emptyLayout, title, artist, autoplayLabel, verticalTextView, sideContainer, player);
    }
    // Reached only when the PlayerView is missing. getResourceName turns R.id.playerView into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
