/*
 * Binds the hpplayer layout, whose root is a LinearLayout, and exposes its views as typed fields
 * of three kinds. bind checks 22 children, in constructor order, and throws a NullPointerException
 * naming the first absent one. The constructor copies four of those references into alias fields
 * under other names. It also looks up eight more views itself with findViewById, and bind never
 * checks those. Both inflate overloads build the tree and then go through bind, so the eight extra
 * lookups run on the inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.galraro.R;

/** View binding for the hpplayer layout. */
public final class HPPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of the 22 views that bind requires, in the order it looks them up.
   */
  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View playOverlay;

  /**
   * skipButton is an ImageView while subProfileSkipButton below is a Button, so the two ids must
   * name views of those different classes.
   */
  @NonNull
  public final ImageView skipButton;

  @NonNull
  public final Button subProfileSkipButton;

  @NonNull
  public final Button syncButton;

  @NonNull
  public final Button syncedButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as the library's DiscreteScrollView. The pager and imageList aliases hold this same
   * reference.
   */
  @NonNull
  public final DiscreteScrollView productCarousel;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout carouselLayout;

  /**
   * songProgressBar holds this same SeekBar reference.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView elapsedTimeText;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView repeatButton;

  /**
   * rewindButton and fastForwardButton are Buttons, unlike nextButton, previousButton and
   * repeatButton, which are ImageViews.
   */
  @NonNull
  public final Button rewindButton;

  @NonNull
  public final Button fastForwardButton;

  /** The same view as {@link #productCarousel}, under the name some callers use. */
  @NonNull
  public final DiscreteScrollView pager;

  /** The same view as {@link #productCarousel}, under the name some callers use. */
  @NonNull
  public final DiscreteScrollView imageList;

  /** The same view as {@link #coverImage}, under the name some callers use. */
  @NonNull
  public final ImageView imageCover;

  /** The same view as {@link #seekBar}, under the name some callers use. */
  @NonNull
  public final SeekBar songProgressBar;

  /**
   * This and the seven fields after it are set in the constructor by findViewById, not passed in
   * by bind, so bind never requires them.
   */
  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView albumText;

  @NonNull
  public final View animatedOverlay;

  @NonNull
  public final View boundOverlay;

  @NonNull
  public final View skipOverlay;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View placeholder;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Takes the 22 checked views, fills the four aliases from them and runs eight findViewById calls
   * on rootView. Those calls need a root whose tree is already built. They run whether the binding
   * comes from bind or from a direct constructor call.
   */
  public HPPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout syncLayout,
      @NonNull ImageView coverImage,
      @NonNull View playOverlay,
      @NonNull ImageView skipButton,
      @NonNull Button subProfileSkipButton,
      @NonNull Button syncButton,
      @NonNull Button syncedButton,
      @NonNull TextView titleText,
      @NonNull TextView artistText,
      @NonNull TextView subtitleText,
      @NonNull DiscreteScrollView productCarousel,
      @NonNull FrameLayout progressContainer,
      @NonNull Button closeButton,
      @NonNull LinearLayout carouselLayout,
      @NonNull SeekBar seekBar,
      @NonNull ProgressBar syncProgress,
      @NonNull TextView elapsedTimeText,
      @NonNull ImageView nextButton,
      @NonNull ImageView previousButton,
      @NonNull ImageView repeatButton,
      @NonNull Button rewindButton,
      @NonNull Button fastForwardButton) {
    this.rootView = rootView;
    this.syncLayout = syncLayout;
    this.coverImage = coverImage;
    this.playOverlay = playOverlay;
    this.skipButton = skipButton;
    this.subProfileSkipButton = subProfileSkipButton;
    this.syncButton = syncButton;
    this.syncedButton = syncedButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.subtitleText = subtitleText;
    this.productCarousel = productCarousel;
    this.progressContainer = progressContainer;
    this.closeButton = closeButton;
    this.carouselLayout = carouselLayout;
    this.seekBar = seekBar;
    this.syncProgress = syncProgress;
    this.elapsedTimeText = elapsedTimeText;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.repeatButton = repeatButton;
    this.rewindButton = rewindButton;
    this.fastForwardButton = fastForwardButton;
    // The aliases are assigned from the arguments rather than looked up again, and all fields are
    // final. So pager, imageList and productCarousel are always the same object, as are imageCover
    // with coverImage and songProgressBar with seekBar.
    this.pager = productCarousel;
    this.imageList = productCarousel;
    this.imageCover = coverImage;
    this.songProgressBar = seekBar;
    // findViewById searches rootView itself and every descendant, and returns null when no view
    // carries the id. That null is stored as is, so each of these eight fields may hold null when
    // its id is absent from the inflated tree.
    this.totalTimeText = rootView.findViewById(R.id.totalTimeText);
    this.albumText = rootView.findViewById(R.id.albumText);
    this.animatedOverlay = rootView.findViewById(R.id.animatedOverlay);
    this.boundOverlay = rootView.findViewById(R.id.boundOverlay);
    this.skipOverlay = rootView.findViewById(R.id.skipOverlay);
    this.backgroundImage = rootView.findViewById(R.id.backgroundImage);
    this.placeholder = rootView.findViewById(R.id.placeholder);
    this.progressIndicator = rootView.findViewById(R.id.progressIndicator);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HPPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HPPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hpplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HPPlayerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // For example, if only seekBar is missing, the first 14 lookups succeed, the 15th breaks, and
    // the message names seekBar. The remaining seven required ids and the eight optional ones are
    // not searched.
    missingId: {
      id = R.id.syncLayout;
      LinearLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.playOverlay;
      View playOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playOverlay == null) {
        break missingId;
      }
      id = R.id.skipButton;
      ImageView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.subProfileSkipButton;
      Button subProfileSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (subProfileSkipButton == null) {
        break missingId;
      }
      id = R.id.syncButton;
      Button syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }
      id = R.id.syncedButton;
      Button syncedButton = ViewBindings.findChildViewById(rootView, id);
      if (syncedButton == null) {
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
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.productCarousel;
      DiscreteScrollView productCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productCarousel == null) {
        break missingId;
      }
      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.carouselLayout;
      LinearLayout carouselLayout = ViewBindings.findChildViewById(rootView, id);
      if (carouselLayout == null) {
        break missingId;
      }
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.syncProgress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }
      id = R.id.elapsedTimeText;
      TextView elapsedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeText == null) {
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
      id = R.id.repeatButton;
      ImageView repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }
      id = R.id.rewindButton;
      Button rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }
      id = R.id.fastForwardButton;
      Button fastForwardButton = ViewBindings.findChildViewById(rootView, id);
      if (fastForwardButton == null) {
        break missingId;
      }
      // Reached after all 22 lookups. The root is cast, so a non-LinearLayout root throws
      // ClassCastException. The constructor called here then runs the eight optional lookups.
      return new HPPlayerBinding((LinearLayout) rootView, syncLayout, coverImage, playOverlay, skipButton, subProfileSkipButton, syncButton, syncedButton, titleText, artistText, subtitleText, productCarousel, progressContainer, closeButton, carouselLayout, seekBar, syncProgress, elapsedTimeText, nextButton, previousButton, repeatButton, rewindButton, fastForwardButton);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
