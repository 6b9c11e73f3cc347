/*
 * Binds the audiobook2 layout, a LinearLayout root with a title, an author line and a cover image,
 * all required. The inflate overloads create the tree and pass it to bind. bind checks the ids in
 * the order titleText, authorText, coverImage and throws a NullPointerException naming the first
 * absent one. getAudiobookImage returns the same ImageView object as the coverImage field, so
 * either name reaches one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the audiobook2 layout. */
public final class AudiobookBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView coverImage;

  public AudiobookBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView authorText,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.authorText = authorText;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; a true attachToParent requires a non-null parent because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.audiobook2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookBinding2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Reaching the return at the end of this block means all three views were found; any break
    // skips to the throw with id left at the failed lookup.
    missingId: {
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
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AudiobookBinding2((LinearLayout) rootView, titleText, authorText, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The coverImage view, under the name its readers use. */
  @NonNull
  public ImageView getAudiobookImage() {
    return coverImage;
  }
}
