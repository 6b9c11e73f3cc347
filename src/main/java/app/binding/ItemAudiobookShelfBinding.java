/*
 * Wraps the item_audiobook_shelf layout: inflate creates the row, and bind finds, in order, a
 * cover frame, a cover image, a progress bar and three text views. bind returns a binding over the
 * LinearLayout root, or throws a NullPointerException naming the first ID not found. Each field is
 * set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_audiobook_shelf layout. */
public final class ItemAudiobookShelfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverFrame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ProgressBar indicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Stores the views as given. coverFrame and coverImage share a type, as do the three text views,
   * so passing them in the wrong order still compiles.
   */
  public ItemAudiobookShelfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverFrame,
      @NonNull ImageView coverImage,
      @NonNull ProgressBar indicator,
      @NonNull TextView titleText,
      @NonNull TextView authorText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.coverFrame = coverFrame;
    this.coverImage = coverImage;
    this.indicator = indicator;
    this.titleText = titleText;
    this.authorText = authorText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudiobookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudiobookShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false lets parent supply the root's layout params without adding the root. A true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audiobook_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudiobookShelfBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The lookups stop at the first null. For example, if indicator is missing, titleText,
    // authorText and descriptionText are never searched, and the message names indicator.
    missingId: {
      id = R.id.coverFrame;
      ImageView coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.indicator;
      // indicator must be a ProgressBar. The generic result is cast where it is assigned, so
      // another view class under this ID throws ClassCastException.
      ProgressBar indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemAudiobookShelfBinding((LinearLayout) rootView, coverFrame, coverImage, indicator, titleText, authorText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
