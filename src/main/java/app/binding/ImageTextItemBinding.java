/*
 * Keeps references to a row's root LinearLayout, its ShapeableImageView and its TextView, all
 * supplied by the caller rather than looked up. getRoot returns the row and getArtistImage returns
 * the stored image view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * No lookups or null checks happen here; each argument is stored as passed.
   */
  public ImageTextItemBinding(@NonNull LinearLayout rowLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText) {
    this.rowLayout = rowLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rowLayout;
  }

  /** The avatarImage view, under the name its readers use. */
  @NonNull
  public ShapeableImageView getArtistImage() {
    return avatarImage;
  }
}
