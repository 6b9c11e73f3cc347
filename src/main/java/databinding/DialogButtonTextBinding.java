/*
 * Binds the dialog_button_text layout, a LinearLayout root with a Button, a LinearLayout named
 * success and a TextView, all three required. inflate creates the tree and bind checks the three
 * children in that order, throwing with the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the dialog_button_text layout. */
public final class DialogButtonTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under a numbered button ID rather than btnNo, the ID DialogButtonBinding searches for
   * its field of the same name.
   */
  @NonNull
  public final Button btnNo;

  @NonNull
  public final LinearLayout success;

  @NonNull
  public final TextView text;

  public DialogButtonTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo,
      @NonNull LinearLayout success,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.success = success;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_button_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogButtonTextBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // A missing button is reported as button_0166, the ID, not as the field name btnNo. It is
      // checked first, so it wins over a missing success or text.
      id = R.id.button_0166;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }
      id = R.id.success;
      LinearLayout success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogButtonTextBinding((LinearLayout) rootView, btnNo, success, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
