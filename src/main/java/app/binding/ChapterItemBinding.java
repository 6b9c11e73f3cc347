/*
 * Binds the chapter_item row layout. bind looks up eleven required child views in a fixed order
 * and stops at the first one that is missing. The constructor stores each view twice: once as a
 * plain View field, and once cast to ImageView or TextView under a typed role name. Some role
 * names share a single view, so writing through one name changes what the other shows. inflate
 * builds the hierarchy and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the chapter_item layout. */
public final class ChapterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View firstImage;

  @NonNull
  public final View frame;

  @NonNull
  public final View secondImage;

  @NonNull
  public final View thirdImage;

  @NonNull
  public final View fourthImage;

  /**
   * bind looks up container and requires it, but it gets no typed role alias and is exposed only
   * as a plain View.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View firstText;

  @NonNull
  public final View secondText;

  @NonNull
  public final View thirdText;

  @NonNull
  public final View fourthText;

  @NonNull
  public final View fifthText;

  // The episode and chapter rows read the views under their roles' names.
  @NonNull public final FrameLayout root;
  @NonNull public final ImageView downloadIcon;
  @NonNull public final ImageView explicitIcon;
  @NonNull public final ImageView moreButton;
  @NonNull public final ImageView selectedIndicator;
  @NonNull public final View playStatusView;
  @NonNull public final View progressIndicator;
  @NonNull public final TextView episodeNumberText;
  @NonNull public final TextView titleText;
  @NonNull public final TextView hostText;
  @NonNull public final TextView infoText;
  @NonNull public final TextView durationText;
  @NonNull public final TextView progressText;

  public ChapterItemBinding(@NonNull FrameLayout rootView,
      @NonNull View firstImage,
      @NonNull View frame,
      @NonNull View secondImage,
      @NonNull View thirdImage,
      @NonNull View fourthImage,
      @NonNull View container,
      @NonNull View firstText,
      @NonNull View secondText,
      @NonNull View thirdText,
      @NonNull View fourthText,
      @NonNull View fifthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.frame = frame;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    // root and rootView hold the same FrameLayout instance.
    this.root = rootView;
    // These casts run during construction. If the layout puts some other widget type under any of
    // these ids, the constructor throws ClassCastException instead of the error appearing later at
    // first use.
    this.downloadIcon = (ImageView) firstImage;
    this.explicitIcon = (ImageView) secondImage;
    this.moreButton = (ImageView) thirdImage;
    this.selectedIndicator = (ImageView) fourthImage;
    // playStatusView and progressIndicator are both the frame view, so visibility or state set
    // through one is seen through the other.
    this.playStatusView = frame;
    this.progressIndicator = frame;
    this.episodeNumberText = (TextView) firstText;
    this.titleText = (TextView) secondText;
    this.hostText = (TextView) thirdText;
    this.infoText = (TextView) fourthText;
    this.durationText = (TextView) fifthText;
    // durationText and progressText are the same TextView, so whichever caller sets text last
    // decides what the row shows.
    this.progressText = (TextView) fifthText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for its layout params, and attachToParent false makes it
    // return the row root itself. Attaching is done afterwards by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A null result breaks out of this labeled block to the throw below and skips the rest. For
    // example, if frame is missing, secondImage and every later view are never searched, and the
    // message names frame's resource.
    missingId: {
      id = R.id.firstImage;
      View firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.view_03b4;
      View secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.thirdImage;
      View thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }
      id = R.id.fourthImage;
      View fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }
      id = R.id.view_06fd;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.placeholderTextC5;
      View firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.view_08d9;
      View secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.view_08da;
      View thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.fourthText;
      View fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.fifthText;
      View fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }
      // The cast assumes the layout's top view is a FrameLayout. The constructor then applies the
      // typed ImageView and TextView casts.
      return new ChapterItemBinding((FrameLayout) rootView, firstImage, frame, secondImage, thirdImage, fourthImage, container, firstText, secondText, thirdText, fourthText, fifthText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
