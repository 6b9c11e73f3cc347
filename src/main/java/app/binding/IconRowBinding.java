/*
 * Binds icon_row, a LinearLayout with an ImageView and a label TextView. inflate builds the row,
 * optionally adds it to a parent, and calls bind. bind resolves both views and throws if either
 * lookup failed.
 */
package app.binding;

import android.view.View;
import com.galraro.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for a row with an icon and a label. */
public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public IconRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.rootLayout = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Inflates the icon_row layout into the parent without attaching unless asked, then binds it. */
  @NonNull
  public static IconRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params on the root without
    // adding it. The later addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // Both lookups happen up front through findViewById, whose search includes the root view
    // itself.
    ImageView iconImage = rootView.findViewById(R.id.iconImage);
    TextView labelText = rootView.findViewById(R.id.labelText);
    if (iconImage == null || labelText == null) {
      // The icon is reported ahead of the label: if both are null, the message names iconImage.
      int id = iconImage == null ? R.id.iconImage : R.id.labelText;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast throws ClassCastException if the row's root is not a LinearLayout.
    return new IconRowBinding((LinearLayout) rootView, iconImage, labelText);
  }
}
