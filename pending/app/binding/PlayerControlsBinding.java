package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.tunedglobal.android.exoplayer2.ui.DefaultTimeBar;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the player_controls layout. */
public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final ImageView ccButton;

  @NonNull
  public final ImageView fitToViewButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final FrameLayout centerControls;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView artworkView;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout resumeLayout;

  @NonNull
  public final ImageView sideButton;

  @NonNull
  public final NestedScrollView bottomContainer;

  @NonNull
  public final ImageView scrubButton;

  @NonNull
  public final TextView scrubText;

  @NonNull
  public final TextView scrubTimeText;

  @NonNull
  public final ImageView speedButton;

  @NonNull
  public final LinearLayout topControls;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  public PlayerControlsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomControls,
      @NonNull ImageView ccButton,
      @NonNull ImageView fitToViewButton,
      @NonNull ImageView nextButton,
      @NonNull ImageView previousButton,
      @NonNull ImageView settingsButton,
      @NonNull FrameLayout centerControls,
      @NonNull View divider,
      @NonNull ShapeableImageView artworkView,
      @NonNull ImageButton pauseButton,
      @NonNull ImageButton playButton,
      @NonNull DefaultTimeBar timeBar,
      @NonNull ImageView iconView,
      @NonNull FrameLayout rootLayout,
      @NonNull ImageView actionButton,
      @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout mainLayout,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull LinearLayout resumeLayout,
      @NonNull ImageView sideButton,
      @NonNull NestedScrollView bottomContainer,
      @NonNull ImageView scrubButton,
      @NonNull TextView scrubText,
      @NonNull TextView scrubTimeText,
      @NonNull ImageView speedButton,
      @NonNull LinearLayout topControls,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.ccButton = ccButton;
    this.fitToViewButton = fitToViewButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.settingsButton = settingsButton;
    this.centerControls = centerControls;
    this.divider = divider;
    this.artworkView = artworkView;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.timeBar = timeBar;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.infoLayout = infoLayout;
    this.mainLayout = mainLayout;
    this.loadingIndicator = loadingIndicator;
    this.resumeLayout = resumeLayout;
    this.sideButton = sideButton;
    this.bottomContainer = bottomContainer;
    this.scrubButton = scrubButton;
    this.scrubText = scrubText;
    this.scrubTimeText = scrubTimeText;
    this.speedButton = speedButton;
    this.topControls = topControls;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.bottomControls;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }
      id = R.id.ccButton;
      ImageView ccButton = ViewBindings.findChildViewById(rootView, id);
      if (ccButton == null) {
        break missingId;
      }
      id = R.id.fitToViewButton;
      ImageView fitToViewButton = ViewBindings.findChildViewById(rootView, id);
      if (fitToViewButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.previousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.centerControls;
      FrameLayout centerControls = ViewBindings.findChildViewById(rootView, id);
      if (centerControls == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.artworkView;
      ShapeableImageView artworkView = ViewBindings.findChildViewById(rootView, id);
      if (artworkView == null) {
        break missingId;
      }
      id = R.id.pauseButton;
      ImageButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }
      id = R.id.playButton;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.timeBar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }
      id = R.id.imageView_026f;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      id = R.id.followingNumberC5;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.resumeLayout;
      LinearLayout resumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeLayout == null) {
        break missingId;
      }
      id = R.id.sideButton;
      ImageView sideButton = ViewBindings.findChildViewById(rootView, id);
      if (sideButton == null) {
        break missingId;
      }
      id = R.id.bottomContainer;
      NestedScrollView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      id = R.id.scrubButton;
      ImageView scrubButton = ViewBindings.findChildViewById(rootView, id);
      if (scrubButton == null) {
        break missingId;
      }
      id = R.id.scrubText;
      TextView scrubText = ViewBindings.findChildViewById(rootView, id);
      if (scrubText == null) {
        break missingId;
      }
      id = R.id.scrubTimeText;
      TextView scrubTimeText = ViewBindings.findChildViewById(rootView, id);
      if (scrubTimeText == null) {
        break missingId;
      }
      id = R.id.speedButton;
      ImageView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }
      id = R.id.topControls;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      return new PlayerControlsBinding((FrameLayout) rootView, bottomControls, ccButton, fitToViewButton, nextButton, previousButton, settingsButton, centerControls, divider, artworkView, pauseButton, playButton, timeBar, iconView, (FrameLayout) rootView, actionButton, infoLayout, mainLayout, loadingIndicator, resumeLayout, sideButton, bottomContainer, scrubButton, scrubText, scrubTimeText, speedButton, topControls, subtitleText, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
