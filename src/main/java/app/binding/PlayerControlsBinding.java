/*
 * Binds the player_controls layout, a FrameLayout root holding the player's panels, transport
 * buttons, time bar, cover, spinner, error view and text lines. Inflation goes through bind, which
 * resolves every child by ID in a fixed order and throws on the first one absent. Otherwise bind
 * hands all the views to the constructor. The constructor stores those and also looks up the dim
 * overlay, controls panel and bottom handle itself with findViewById on the root, so those three
 * are found outside bind's checks. Every field is final once constructed.
 */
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
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the player_controls layout. */
public final class PlayerControlsBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; flPlayerControls refers to this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final ImageView btCast;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ImageView btNext;

  @NonNull
  public final ImageView btPrevious;

  @NonNull
  public final ImageView btSettings;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final View topBar;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final ImageButton btPlayPause;

  @NonNull
  public final ImageButton btRewind;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ImageView liveIndicator;

  /**
   * Not a separate child: bind passes the root again for this parameter, so this field and
   * rootView are one view and changes made through either show on both.
   */
  @NonNull
  public final FrameLayout flPlayerControls;

  @NonNull
  public final ImageView btFavorite;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final AVLoadingIndicatorView spinner;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ImageView btQueue;

  @NonNull
  public final NestedScrollView bottomContainer;

  @NonNull
  public final ImageView btShuffle;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView liveBadge;

  @NonNull
  public final ImageView btRepeat;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Unlike the fields above, this and the next two are not constructor parameters. The constructor
   * finds them by ID on the root, and bind's missing-view exception does not cover them.
   */
  @NonNull
  public final View dimOverlay;

  @NonNull
  public final LinearLayout controlsPanel;

  @NonNull
  public final View bottomHandle;

  /**
   * Takes the views bind resolved, in the same order as bind's return call. A caller building one
   * directly must keep that order, since several neighbouring parameters share a type and a swap
   * still compiles.
   */
  public PlayerControlsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomPanel,
      @NonNull ImageView btCast,
      @NonNull ImageView btClose,
      @NonNull ImageView btNext,
      @NonNull ImageView btPrevious,
      @NonNull ImageView btSettings,
      @NonNull FrameLayout topContainer,
      @NonNull View topBar,
      @NonNull ShapeableImageView coverImage,
      @NonNull ImageButton btPlayPause,
      @NonNull ImageButton btRewind,
      @NonNull DefaultTimeBar timeBar,
      @NonNull ImageView liveIndicator,
      @NonNull FrameLayout flPlayerControls,
      @NonNull ImageView btFavorite,
      @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout descriptionContainer,
      @NonNull AVLoadingIndicatorView spinner,
      @NonNull LinearLayout errorView,
      @NonNull ImageView btQueue,
      @NonNull NestedScrollView bottomContainer,
      @NonNull ImageView btShuffle,
      @NonNull TextView liveLabel,
      @NonNull TextView liveBadge,
      @NonNull ImageView btRepeat,
      @NonNull LinearLayout topPanel,
      @NonNull TextView artistText,
      @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.btCast = btCast;
    this.btClose = btClose;
    this.btNext = btNext;
    this.btPrevious = btPrevious;
    this.btSettings = btSettings;
    this.topContainer = topContainer;
    this.topBar = topBar;
    this.coverImage = coverImage;
    this.btPlayPause = btPlayPause;
    this.btRewind = btRewind;
    this.timeBar = timeBar;
    this.liveIndicator = liveIndicator;
    this.flPlayerControls = flPlayerControls;
    this.btFavorite = btFavorite;
    this.infoContainer = infoContainer;
    this.descriptionContainer = descriptionContainer;
    this.spinner = spinner;
    this.errorView = errorView;
    this.btQueue = btQueue;
    this.bottomContainer = bottomContainer;
    this.btShuffle = btShuffle;
    this.liveLabel = liveLabel;
    this.liveBadge = liveBadge;
    this.btRepeat = btRepeat;
    this.topPanel = topPanel;
    this.artistText = artistText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    // These lookups run on every construction, including direct constructor calls.
    // View.findViewById checks the root itself and then its descendants, so the passed root must
    // contain these IDs for the getters below to return them.
    this.dimOverlay = rootView.findViewById(R.id.dimOverlay);
    this.controlsPanel = rootView.findViewById(R.id.controlsPanel);
    this.bottomHandle = rootView.findViewById(R.id.bottomHandle);
  }

  // The dim overlay, the controls panel and the bottom panel's handle, as the player's callbacks ask for them.
  @NonNull
  public View getDimOverlay() {
    // Returns the view found once in the constructor; no lookup happens per call.
    return dimOverlay;
  }

  @NonNull
  public LinearLayout getControlsPanel() {
    return controlsPanel;
  }

  @NonNull
  public View getBottomHandle() {
    return bottomHandle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and its root's XML layout attributes are
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so bind receives the layout root. Adding to parent is done
    // afterward and requires parent to be non-null when attachToParent is true.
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
    // Field names differ from the IDs they come from, for example btClose from fitToViewButton,
    // btPlayPause from pauseButton, btRewind from playButton and spinner from followingNumberC5.
    // Trace a field to the layout through these lines, not by its name.
    missingId: {
      // The first absent view in this order is the one reported: if ccButton and timeBar were both
      // missing, the message would name ccButton only.
      id = R.id.bottomControls;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      id = R.id.ccButton;
      ImageView btCast = ViewBindings.findChildViewById(rootView, id);
      if (btCast == null) {
        break missingId;
      }
      id = R.id.fitToViewButton;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }
      id = R.id.nextButton;
      ImageView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }
      id = R.id.previousButton;
      ImageView btPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btPrevious == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      ImageView btSettings = ViewBindings.findChildViewById(rootView, id);
      if (btSettings == null) {
        break missingId;
      }
      id = R.id.centerControls;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }
      id = R.id.divider;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      id = R.id.artworkView;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.pauseButton;
      ImageButton btPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btPlayPause == null) {
        break missingId;
      }
      id = R.id.playButton;
      ImageButton btRewind = ViewBindings.findChildViewById(rootView, id);
      if (btRewind == null) {
        break missingId;
      }
      id = R.id.timeBar;
      // findChildViewById is generic and its result is cast at this assignment. A layout view of
      // another type than DefaultTimeBar therefore throws ClassCastException here rather than
      // being reported as missing. The same holds for every typed lookup in this block.
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }
      id = R.id.imageView_026f;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }
      id = R.id.actionButton;
      ImageView btFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btFavorite == null) {
        break missingId;
      }
      id = R.id.infoLayout;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }
      id = R.id.mainLayout;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }
      id = R.id.followingNumberC5;
      AVLoadingIndicatorView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.resumeLayout;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.sideButton;
      ImageView btQueue = ViewBindings.findChildViewById(rootView, id);
      if (btQueue == null) {
        break missingId;
      }
      id = R.id.bottomContainer;
      NestedScrollView bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }
      id = R.id.scrubButton;
      ImageView btShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btShuffle == null) {
        break missingId;
      }
      id = R.id.scrubText;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }
      id = R.id.scrubTimeText;
      TextView liveBadge = ViewBindings.findChildViewById(rootView, id);
      if (liveBadge == null) {
        break missingId;
      }
      id = R.id.speedButton;
      ImageView btRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btRepeat == null) {
        break missingId;
      }
      id = R.id.topControls;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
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
      // rootView is cast twice, once for the root and once for flPlayerControls, so both fields
      // hold the same FrameLayout. A root of another type throws ClassCastException here.
      return new PlayerControlsBinding((FrameLayout) rootView, bottomPanel, btCast, btClose, btNext, btPrevious, btSettings, topContainer, topBar, coverImage, btPlayPause, btRewind, timeBar, liveIndicator, (FrameLayout) rootView, btFavorite, infoContainer, descriptionContainer, spinner, errorView, btQueue, bottomContainer, btShuffle, liveLabel, liveBadge, btRepeat, topPanel, artistText, titleText, descriptionText);
    }
    // id still holds the ID of the lookup that failed, because each assignment precedes its check.
    // getResourceName expands it to a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
