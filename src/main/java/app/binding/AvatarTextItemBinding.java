package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The avatar is a ShapeableImageView, so its shape is set on the view and not by the binding.
 */
public final class AvatarTextItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView userAvatar;

  public final TextView userName;

  /**
   * Stores the three views unchanged and checks none of them for null.
   */
  public AvatarTextItemBinding(LinearLayout rootView, ShapeableImageView userAvatar,
      TextView userName) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The userAvatar view, under the name its readers use. */
  public ShapeableImageView getHostImage() {
    return userAvatar;
  }
}
