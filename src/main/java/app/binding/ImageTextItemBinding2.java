package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A linear root with one image and one text.
 */
public final class ImageTextItemBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView image;

  public final TextView text;

  /**
   * References are stored as given, without null checks.
   */
  public ImageTextItemBinding2(LinearLayout rootView, ImageView image, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
