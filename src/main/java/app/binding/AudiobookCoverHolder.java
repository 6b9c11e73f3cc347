/*
 * Binds the item_audiobook_cover layout, a FrameLayout root holding an image view and a progress
 * bar. bind requires both, checking audiobookImage first and then progressBar, and throws a
 * NullPointerException naming the first one missing; the inflate overloads only create the tree
 * and forward it to bind. Unlike the audiobook3 binding, the progress bar here is required and
 * non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_audiobook_cover layout. */
public final class AudiobookCoverHolder implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView audiobookImage;

  @NonNull
  public final ProgressBar progressBar;

  public AudiobookCoverHolder(@NonNull FrameLayout root,
      @NonNull ImageView audiobookImage,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.audiobookImage = audiobookImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudiobookCoverHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookCoverHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation; the parent only supplies layout params, and the view is added to it
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audiobook_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookCoverHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.audiobookImage;
      ImageView audiobookImage = ViewBindings.findChildViewById(rootView, id);
      if (audiobookImage == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root is cast to FrameLayout, so binding a view tree with a different root type throws
      // ClassCastException.
      return new AudiobookCoverHolder((FrameLayout) rootView, audiobookImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
