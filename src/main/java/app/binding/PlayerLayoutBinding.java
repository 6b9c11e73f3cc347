/*
 * Binds the player_layout layout, a FrameLayout root holding the video player's top, center and
 * bottom controls, time labels, loading indicator and description area. bind looks up children by
 * ID in a fixed order. Required views abort binding with an exception when absent, while the
 * others become null fields, so one binding type serves layout variants that leave those views
 * out. The constructor stores the results, gives the current-time label a second name and looks up
 * several more views itself with findViewById. Callers reach the root through getRoot or
 * flPlayerControls, which are the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the player_layout layout (the premium video player's controls, inside premium_video_player). */
public final class PlayerLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so getRoot is the way to the root from outside;
   * flPlayerControls holds the same object publicly.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final ImageView captionsBtn;

  /**
   * Fields marked Nullable come from lookups that bind does not check, so they are null whenever
   * the layout in use lacks that ID, and every use needs a null check.
   */
  @Nullable
  public final ImageView autoPlayBtn;

  @Nullable
  public final ImageView moreBtn;

  @Nullable
  public final ImageView descriptionBtn;

  @Nullable
  public final ImageView fullscreenBtn;

  @Nullable
  public final ImageView infoBtn;

  @NonNull
  public final ImageView nextEpisodeBtn;

  @Nullable
  public final ImageView closeDescriptionBtn;

  @Nullable
  public final ImageView videoListBtn;

  @NonNull
  public final ImageView previousEpisodeBtn;

  @NonNull
  public final ImageView vendorSwitch;

  @NonNull
  public final FrameLayout centerControls;

  @NonNull
  public final View playerControls;

  @NonNull
  public final ImageButton fastforwardBtn;

  @NonNull
  public final ImageButton seekerBtn;

  @Nullable
  public final FrameLayout liveCover;

  /**
   * Same object as rootView: bind passes the root for this parameter too.
   */
  @NonNull
  public final FrameLayout flPlayerControls;

  @Nullable
  public final LinearLayout labelContainer;

  @Nullable
  public final LinearLayout forward30Logo;

  @Nullable
  public final LinearLayout descriptionContainer;

  @NonNull
  public final AVLoadingIndicatorView queueLoadingIndicator;

  @NonNull
  public final LinearLayout expandedControls;

  @Nullable
  public final NestedScrollView descriptionScroll;

  @Nullable
  public final SeekBar seekBar;

  @Nullable
  public final ShapeableImageView cover;

  @NonNull
  public final LinearLayout topControls;

  @Nullable
  public final TextView title;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView liveLabel;

  /** The same view as {@link #currentTime}, under the name some callers use. */
  @NonNull
  public final TextView positionText;

  /**
   * This field and those after it are not constructor parameters. The constructor fills them with
   * findViewById on the root, so bind's missing-view exception never covers them.
   */
  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final FrameLayout collapsedPanel;

  @NonNull
  public final FrameLayout expandedPanel;

  @NonNull
  public final ImageView maximizeButton;

  @NonNull
  public final TextView maximizeHint;

  @NonNull
  public final ImageView minimizeButton;

  @NonNull
  public final FrameLayout overlayControls;

  @NonNull
  public final View trackItem;

  @Nullable
  public final TextView artist;

  @Nullable
  public final TextView channelName;

  @Nullable
  public final TextView liveDescription;

  /**
   * Parameter order matches bind's return call. Many neighbouring parameters share a type, so a
   * swapped argument still compiles and binds the wrong view.
   */
  public PlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomControls,
      @NonNull ImageView captionsBtn,
      @Nullable ImageView autoPlayBtn,
      @Nullable ImageView moreBtn,
      @Nullable ImageView descriptionBtn,
      @Nullable ImageView fullscreenBtn,
      @Nullable ImageView infoBtn,
      @NonNull ImageView nextEpisodeBtn,
      @Nullable ImageView closeDescriptionBtn,
      @Nullable ImageView videoListBtn,
      @NonNull ImageView previousEpisodeBtn,
      @NonNull ImageView vendorSwitch,
      @NonNull FrameLayout centerControls,
      @NonNull View playerControls,
      @NonNull ImageButton fastforwardBtn,
      @NonNull ImageButton seekerBtn,
      @Nullable FrameLayout liveCover,
      @NonNull FrameLayout flPlayerControls,
      @Nullable LinearLayout labelContainer,
      @Nullable LinearLayout forward30Logo,
      @Nullable LinearLayout descriptionContainer,
      @NonNull AVLoadingIndicatorView queueLoadingIndicator,
      @NonNull LinearLayout expandedControls,
      @Nullable NestedScrollView descriptionScroll,
      @Nullable SeekBar seekBar,
      @Nullable ShapeableImageView cover,
      @NonNull LinearLayout topControls,
      @Nullable TextView title,
      @NonNull TextView currentTime,
      @NonNull TextView totalTime,
      @NonNull TextView liveLabel,
      @Nullable TextView artist,
      @Nullable TextView channelName,
      @Nullable TextView liveDescription) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.captionsBtn = captionsBtn;
    this.autoPlayBtn = autoPlayBtn;
    this.moreBtn = moreBtn;
    this.descriptionBtn = descriptionBtn;
    this.fullscreenBtn = fullscreenBtn;
    this.infoBtn = infoBtn;
    this.nextEpisodeBtn = nextEpisodeBtn;
    this.closeDescriptionBtn = closeDescriptionBtn;
    this.videoListBtn = videoListBtn;
    this.previousEpisodeBtn = previousEpisodeBtn;
    this.vendorSwitch = vendorSwitch;
    this.centerControls = centerControls;
    this.playerControls = playerControls;
    this.fastforwardBtn = fastforwardBtn;
    this.seekerBtn = seekerBtn;
    this.liveCover = liveCover;
    this.flPlayerControls = flPlayerControls;
    this.labelContainer = labelContainer;
    this.forward30Logo = forward30Logo;
    this.descriptionContainer = descriptionContainer;
    this.queueLoadingIndicator = queueLoadingIndicator;
    this.expandedControls = expandedControls;
    this.descriptionScroll = descriptionScroll;
    this.seekBar = seekBar;
    this.cover = cover;
    this.topControls = topControls;
    this.title = title;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.liveLabel = liveLabel;
    this.artist = artist;
    this.channelName = channelName;
    this.liveDescription = liveDescription;
    // positionText gets the same TextView as currentTime, so text set through either name shows in
    // one label.
    this.positionText = currentTime;
    // Runs on every construction. View.findViewById checks the root itself and then its
    // descendants, so these can match a view anywhere in the tree.
    this.actionImage = rootView.findViewById(R.id.actionImage);
    this.collapsedPanel = rootView.findViewById(R.id.collapsedPanel);
    this.expandedPanel = rootView.findViewById(R.id.expandedPanel);
    this.maximizeButton = rootView.findViewById(R.id.maximizeButton);
    this.maximizeHint = rootView.findViewById(R.id.maximizeHint);
    this.minimizeButton = rootView.findViewById(R.id.minimizeButton);
    this.overlayControls = rootView.findViewById(R.id.overlayControls);
    this.trackItem = rootView.findViewById(R.id.trackItem);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is detached and its root layout attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. Attaching is done
    // afterward and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Required lookups break out on null, and the first required view absent in this order is
    // reported. For example, with both firstImage and topControls missing, only firstImage is
    // named.
    missingId: {
      id = R.id.bottomControls;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }
      // Field names do not match the IDs they are bound from, for example captionsBtn from title,
      // nextEpisodeBtn from firstImage and totalTime from titleText. Map a field to the layout
      // through these lines.
      id = R.id.title;
      ImageView captionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (captionsBtn == null) {
        break missingId;
      }
      // Optional lookups still assign id but have no null check. Every required lookup sets id
      // right before its own check, so a break always leaves id on the required view that failed,
      // never on an optional one.
      id = R.id.view_0113;
      ImageView autoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.placeholderIcon;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.view_0128;
      ImageView descriptionBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.releaseYear;
      ImageView fullscreenBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.view_012c;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.firstImage;
      ImageView nextEpisodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeBtn == null) {
        break missingId;
      }
      id = R.id.placeholderText;
      ImageView closeDescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.filterCategoryMusicianButton;
      ImageView videoListBtn = ViewBindings.findChildViewById(rootView, id);
      id = R.id.imageView_0144;
      ImageView previousEpisodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousEpisodeBtn == null) {
        break missingId;
      }
      id = R.id.trailingIcon;
      ImageView vendorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vendorSwitch == null) {
        break missingId;
      }
      id = R.id.centerControls;
      FrameLayout centerControls = ViewBindings.findChildViewById(rootView, id);
      if (centerControls == null) {
        break missingId;
      }
      id = R.id.divider;
      View playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }
      id = R.id.pauseButton;
      ImageButton fastforwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (fastforwardBtn == null) {
        break missingId;
      }
      id = R.id.playButton;
      ImageButton seekerBtn = ViewBindings.findChildViewById(rootView, id);
      if (seekerBtn == null) {
        break missingId;
      }
      id = R.id.coordinatorC5;
      FrameLayout liveCover = ViewBindings.findChildViewById(rootView, id);
      id = R.id.mainLayout;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      id = R.id.coordinatorC2;
      LinearLayout forward30Logo = ViewBindings.findChildViewById(rootView, id);
      id = R.id.followingContainerC5;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      id = R.id.followingNumberC5;
      AVLoadingIndicatorView queueLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (queueLoadingIndicator == null) {
        break missingId;
      }
      id = R.id.resumeLayout;
      LinearLayout expandedControls = ViewBindings.findChildViewById(rootView, id);
      if (expandedControls == null) {
        break missingId;
      }
      id = R.id.bottomContainer;
      NestedScrollView descriptionScroll = ViewBindings.findChildViewById(rootView, id);
      id = R.id.action;
      // The result is cast to SeekBar at this assignment. If the layout has a view of another type
      // under this ID, ClassCastException is thrown here instead of the field staying null.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      id = R.id.progressC3;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      id = R.id.topControls;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      id = R.id.placeholderTextC5;
      // currentTime is required, and the constructor also stores it as positionText.
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }
      id = R.id.followingC5;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      id = R.id.msisdnInput;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      id = R.id.descriptionText;
      TextView liveDescription = ViewBindings.findChildViewById(rootView, id);
      // rootView is cast twice, for the root and for flPlayerControls; a root that is not a
      // FrameLayout throws ClassCastException here. Optional views absent from the layout are
      // passed as null.
      return new PlayerLayoutBinding((FrameLayout) rootView, bottomControls, captionsBtn, autoPlayBtn, moreBtn, descriptionBtn, fullscreenBtn, infoBtn, nextEpisodeBtn, closeDescriptionBtn, videoListBtn, previousEpisodeBtn, vendorSwitch, centerControls, playerControls, fastforwardBtn, seekerBtn, liveCover, (FrameLayout) rootView, labelContainer, forward30Logo, descriptionContainer, queueLoadingIndicator, expandedControls, descriptionScroll, seekBar, cover, topControls, title, currentTime, totalTime, liveLabel, artist, channelName, liveDescription);
    }
    // getResourceName expands the failed required ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
