/*
 * Binds a LinearLayout item holding a thumbnail image and a text: inflate creates thumb_text_item
 * and passes it to bind, which finds both children by id and throws a NullPointerException naming
 * the first one missing.
 */
package app.binding;

import android.view.View;
import com.galraro.R;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ThumbTextItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView thumbnail;

  public final TextView text;

  public ThumbTextItemBinding(LinearLayout rootView, ImageView thumbnail, TextView text) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates the thumb_text_item layout into the parent without attaching unless asked, then binds it. */
  @NonNull
  public static ThumbTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed even though attachToParent is false so inflation can use its layout params;
    // the view is added below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.thumb_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbTextItemBinding bind(@NonNull View rootView) {
    // Both lookups run before the null check, so when both are missing the message names
    // thumbnail.
    ImageView thumbnail = rootView.findViewById(R.id.thumbnail);
    TextView text = rootView.findViewById(R.id.text);
    if (thumbnail == null || text == null) {
      int id = thumbnail == null ? R.id.thumbnail : R.id.text;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout's root is a LinearLayout.
    return new ThumbTextItemBinding((LinearLayout) rootView, thumbnail, text);
  }
}
