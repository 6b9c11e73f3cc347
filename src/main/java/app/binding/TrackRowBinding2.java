/*
 * Binds a swipeable track row whose root is a SwipeLayout: bind resolves sixteen required children
 * by id in a fixed order and throws a NullPointerException naming the first missing one. inflate
 * creates the tree without attaching it, adds it to the parent only when asked, then calls bind.
 * Role-named getters at the end return the same views, so list code need not know the layout ids,
 * most of which are generic. The root is stored twice, as rootView and as swipeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daimajia.swipe.SwipeLayout;
import com.galraro.R;

/** View binding for the track_row2 layout. */
public final class TrackRowBinding2 implements ViewBinding {
  @NonNull
  public final SwipeLayout rootView;

  /**
   * Filled from the firstImage id; no role getter returns it.
   */
  @NonNull
  public final ImageView moreButton;

  /**
   * Filled from the frameLayout_02a9 id; no role getter returns it.
   */
  @NonNull
  public final FrameLayout actionFrame;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  /**
   * Filled from the view1 id; getLyricsIcon returns it.
   */
  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  /**
   * Filled from the imageView_03d1 id; no role getter returns it.
   */
  @NonNull
  public final ImageView ninthImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Filled from the linearLayout_07ee id; no role getter returns it.
   */
  @NonNull
  public final LinearLayout selectArea;

  /**
   * bind passes the same root object here as in rootView, so both fields refer to one SwipeLayout.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Filled from the tempoResetButton id but typed as TextView, so any TextView subclass in the
   * layout fits; getTempoBadge returns it.
   */
  @NonNull
  public final TextView fourthText;

  public TrackRowBinding2(@NonNull SwipeLayout rootView,
      @NonNull ImageView moreButton,
      @NonNull FrameLayout actionFrame,
      @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage,
      @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage,
      @NonNull ImageView eighthImage,
      @NonNull ImageView ninthImage,
      @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout selectArea,
      @NonNull SwipeLayout swipeLayout,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.actionFrame = actionFrame;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.infoLayout = infoLayout;
    this.selectArea = selectArea;
    this.swipeLayout = swipeLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRowBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false defers attaching to the addView below.
    View root = inflater.inflate(R.layout.track_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRowBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The order of lookups sets which id is reported; if imageView_0366 and view7 are both
    // missing, the message names imageView_0366.
    missingId: {
      id = R.id.firstImage;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.frameLayout_02a9;
      FrameLayout actionFrame = ViewBindings.findChildViewById(rootView, id);
      if (actionFrame == null) {
        break missingId;
      }
      id = R.id.imageView_0362;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.imageView_0364;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }
      id = R.id.imageView_0366;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }
      id = R.id.imageView_0369;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }
      id = R.id.view1;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }
      id = R.id.imageView_03b8;
      ImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }
      id = R.id.optionalImage;
      ImageView eighthImage = ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }
      id = R.id.imageView_03d1;
      ImageView ninthImage = ViewBindings.findChildViewById(rootView, id);
      if (ninthImage == null) {
        break missingId;
      }
      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.linearLayout_07ee;
      LinearLayout selectArea = ViewBindings.findChildViewById(rootView, id);
      if (selectArea == null) {
        break missingId;
      }
      id = R.id.textView_0835;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.textView_083c;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // Assigning the generic result to TextView inserts a cast, so a non-text view at view7
      // throws ClassCastException instead of reaching the break.
      id = R.id.view7;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.tempoResetButton;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      // rootView is cast once for the root field and again for swipeLayout; both casts yield the
      // same object.
      return new TrackRowBinding2((SwipeLayout) rootView, moreButton, actionFrame, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, ninthImage, infoLayout, selectArea, (SwipeLayout) rootView, firstText, secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The playlist track list reads the row's views under their roles' names.
  @NonNull public LinearLayout getContent() { return infoLayout; }
  @NonNull public TextView getTrackTitle() { return firstText; }
  @NonNull public TextView getTrackDuration() { return secondText; }
  @NonNull public TextView getTrackArtist() { return thirdText; }
  @NonNull public TextView getTempoBadge() { return fourthText; }
  /**
   * Each image getter returns its field directly; getExplicitIcon and secondImage are the same
   * ImageView.
   */
  @NonNull public ImageView getExplicitIcon() { return secondImage; }
  @NonNull public ImageView getDownloadedIcon() { return thirdImage; }
  /**
   * The selected and unselected indicators are two separate ImageViews, fourthImage and
   * fifthImage, so each keeps its own state.
   */
  @NonNull public ImageView getSelectedIndicator() { return fourthImage; }
  @NonNull public ImageView getUnselectedIndicator() { return fifthImage; }
  @NonNull public ImageView getLyricsIcon() { return sixthImage; }
  @NonNull public ImageView getVideoIcon() { return seventhImage; }
  /**
   * Returns eighthImage, the view at the optionalImage id.
   */
  @NonNull public ImageView getBlockchainIcon() { return eighthImage; }
}
