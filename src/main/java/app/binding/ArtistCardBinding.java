/*
 * Unlike the other bindings here, this one checks no children: the constructor calls findViewById
 * for four ids and stores whatever comes back. A missing id leaves that field null instead of
 * throwing, so only rootView is @NonNull. bind only casts the root to LinearLayout. The getters
 * expose the root, image and title under input and placeholder names, and getInputIcon and
 * getPlaceholderView return the same image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the artist_card layout. */
public final class ArtistCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The compact page card's cover, loader and texts. */
  public final ImageView image;

  public final AVLoadingIndicatorView loader;

  public final TextView title;

  public final TextView subtitle;

  /**
   * Each lookup searches the whole subtree under rootView and yields null when the id is absent,
   * so callers must null-check image, loader, title and subtitle.
   */
  public ArtistCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.image = rootView.findViewById(R.id.image);
    this.loader = rootView.findViewById(R.id.loader);
    this.title = rootView.findViewById(R.id.title);
    this.subtitle = rootView.findViewById(R.id.subtitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.artist_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistCardBinding bind(@NonNull View rootView) {
    // The cast is the only check, and it throws ClassCastException for a non-LinearLayout root;
    // absent children surface later as null fields.
    return new ArtistCardBinding((LinearLayout) rootView);
  }

  // The focus handler of the compact card (FocusInputCoroutine kind 1) marks these three selected
  // together; the image callback (tour ActionDispatcher kind 15) fades the cover in.
  @NonNull public LinearLayout getInputContainer() { return rootView; }
  public ImageView getInputIcon() { return image; }
  public TextView getInputUnderline() { return title; }
  /**
   * Returns the same ImageView as getInputIcon, so a placeholder set here replaces the image that
   * getInputIcon shows.
   */
  public ImageView getPlaceholderView() { return image; }
}
