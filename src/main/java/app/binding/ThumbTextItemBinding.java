package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A linear root with a thumbnail image and one text label.
 */
public final class ThumbTextItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView thumbnail;

  public final TextView text;

  /**
   * Stores the three views unchanged; nothing is looked up or checked.
   */
  public ThumbTextItemBinding(LinearLayout rootView, ImageView thumbnail, TextView text) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
