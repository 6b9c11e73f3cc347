package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding for a row with an image and a title. */
public final class AvatarRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the root, image and title as given. No lookup is done, so the caller must pass views
   * from one layout.
   */
  public AvatarRowBinding2(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
  }

  /**
   * Always the LinearLayout given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** The avatarImage view, under the name its readers use. */
  @NonNull
  public ShapeableImageView getArtistImage() {
    return avatarImage;
  }
}
