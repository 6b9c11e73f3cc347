/*
 * Binds the dialog_list layout, whose root is a FrameLayout. bind finds three children by id, an
 * image, a LinearLayout container and a text view, and throws naming the first one absent. The
 * root view fills two fields, rootView and nieFrameLayout, so both refer to one view object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the dialog_list layout. */
public final class DialogListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not looked up by id; bind passes the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout nieFrameLayout;

  /**
   * Filled from the image id.
   */
  @NonNull
  public final ImageView close;

  /**
   * Filled from the llCountryCodeEntry id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the msisdnInput id.
   */
  @NonNull
  public final TextView text;

  public DialogListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout nieFrameLayout,
      @NonNull ImageView close,
      @NonNull LinearLayout container,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.nieFrameLayout = nieFrameLayout;
    this.close = close;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached so that root is the layout root. parent must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in field order: image, then llCountryCodeEntry, then msisdnInput. The first null
    // ends the block at the exception.
    missingId: {
      id = R.id.image;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.llCountryCodeEntry;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The same rootView is cast twice, once for rootView and once for nieFrameLayout, so the
      // root must be a FrameLayout.
      return new DialogListBinding((FrameLayout) rootView, (FrameLayout) rootView, close, container, text);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
