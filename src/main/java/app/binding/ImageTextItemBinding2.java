/*
 * Binds a LinearLayout item holding one image and one text: inflate creates image_text_item2 and
 * passes it to bind, which finds both children by id and throws a NullPointerException naming the
 * first one that is missing.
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

public final class ImageTextItemBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView image;

  public final TextView text;

  public ImageTextItemBinding2(LinearLayout rootView, ImageView image, TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates the image_text_item2 layout into the parent without attaching unless asked, then binds it. */
  @NonNull
  public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed even though attachToParent is false so inflation can use its layout params;
    // the view is added below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.image_text_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull View rootView) {
    // Both lookups run before the null check, so when both are missing the message names image.
    ImageView image = rootView.findViewById(R.id.image);
    TextView text = rootView.findViewById(R.id.text);
    if (image == null || text == null) {
      int id = image == null ? R.id.image : R.id.text;
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast assumes the layout's root is a LinearLayout.
    return new ImageTextItemBinding2((LinearLayout) rootView, image, text);
  }
}
