/*
 * Binds the dialog_detail layout, a LinearLayout root with a Button, an ImageView and three
 * TextViews, all required. inflate builds the tree, and bind checks the children in declaration
 * order, throwing with the first missing ID. Only image is found under an ID that matches its
 * field name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the dialog_detail layout. */
public final class DialogDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  /**
   * Looked up under the ID tvLoginContent, not under position.
   */
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView title;

  public DialogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo,
      @NonNull ImageView image,
      @NonNull TextView name,
      @NonNull TextView position,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.image = image;
    this.name = name;
    this.position = position;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent so layout params suit it. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // btnNo comes from button_013c, image from image, name from textView_06c5, position from
    // tvLoginContent and title from textView_0900. An error names the ID, so a missing name view
    // is reported as textView_06c5.
    missingId: {
      id = R.id.button_013c;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.textView_06c5;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }
      id = R.id.textView_0900;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogDetailBinding((LinearLayout) rootView, btnNo, image, name, position, title);
    }
    // Reached only after a break. The message holds the full resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
