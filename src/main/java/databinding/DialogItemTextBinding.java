/*
 * Binds the dialog_item_text layout: a LinearLayout root with one button and one title label. bind
 * finds the button and then the label, and returns a binding only when both exist. Otherwise it
 * throws, naming the id of the first missing view.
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

/** View binding for the dialog_item_text layout. */
public final class DialogItemTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the button_0153 id.
   */
  @NonNull
  public final Button btnNo;

  /**
   * Filled from the textView_084a id.
   */
  @NonNull
  public final TextView title;

  public DialogItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is split from inflating: the inflater never attaches, and addView runs only for
    // attachToParent true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemTextBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // If the button lookup fails, the label is never searched for, and the message names the
    // button id.
    missingId: {
      id = R.id.button_0153;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }
      id = R.id.textView_084a;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new DialogItemTextBinding((LinearLayout) rootView, btnNo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
