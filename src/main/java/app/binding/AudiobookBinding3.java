/*
 * Binds the audiobook3 layout, whose only required child is the audiobookImage view. bind checks
 * that one id and builds the binding. The constructor then looks up progressBar on its own with
 * findViewById, and nothing checks that result, so the field is null whenever the layout lacks
 * that id and callers must test it before use. Inflation follows the same
 * detach-then-optionally-add path as the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import android.widget.ImageView;

/** View binding for the audiobook3 layout. */
public final class AudiobookBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView audiobookImage;

  /** How far the audiobook has been listened to, in percent. */
  public final ProgressBar progressBar;

  public AudiobookBinding3(@NonNull LinearLayout rootView,
      @NonNull ImageView audiobookImage) {
    this.rootView = rootView;
    this.audiobookImage = audiobookImage;
    // findViewById matches the root itself and any view at any depth below it; a missing id yields
    // null here rather than an exception, and this lookup also runs when the constructor is called
    // directly.
    this.progressBar = rootView.findViewById(R.id.progressBar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.audiobook3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookBinding3 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.audiobookImage;
      ImageView audiobookImage = ViewBindings.findChildViewById(rootView, id);
      if (audiobookImage == null) {
        break missingId;
      }
      return new AudiobookBinding3((LinearLayout) rootView, audiobookImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
