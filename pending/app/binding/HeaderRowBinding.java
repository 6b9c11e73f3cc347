package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galraro.R;

import androidx.viewbinding.ViewBindings;

/** View binding for a row layout with a title. */
public final class HeaderRowBinding implements ViewBinding {
  /**
   * Recorded so getRoot can branch, but every branch returns the same root.
   */
  public final int viewType;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  public HeaderRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      int viewType) {
    this.viewType = viewType;
    this.rootLayout = rootView;
    this.titleText = titleText;
  }

  /**
   * Binds an already inflated view. The root must be a LinearLayout holding a headerTitle child,
   * or this throws.
   */
  @NonNull
  public static HeaderRowBinding bind(@NonNull View root) {
    int id;
    missingId: {
      id = R.id.headerTitle;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }
      // The bind path always tags itself as view type 3, which getRoot handles in its default
      // branch.
      return new HeaderRowBinding((LinearLayout) root, titleText, 3);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (viewType) {
      case 0:
        return rootLayout;
      case 1:
        return rootLayout;
      case 2:
        return rootLayout;
      default:
        return rootLayout;
    }
  }

  // Only the root and the title are kept from this layout.
  public HeaderRowBinding(@NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView secondaryText) {
    this.viewType = 2;
    this.rootLayout = rootView;
    this.titleText = titleText;
  }
}
