/*
 * Inflates the confirmation dialog layout and gathers its title, message and button views into one
 * object. Both inflate overloads end in bind, which looks up each view by id in a fixed order.
 * bind either returns a fully populated binding or throws, naming the first id that is missing.
 * The root is cast to LinearLayout, so the layout's top element must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the kop_confirmation layout. */
public final class KopConfirmationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmDialogTitle;

  @NonNull
  public final TextView confirmDialogMessage;

  @NonNull
  public final Button confirmDialogBtn;

  public KopConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmDialogTitle,
      @NonNull TextView confirmDialogMessage,
      @NonNull Button confirmDialogBtn) {
    this.rootView = rootView;
    this.confirmDialogTitle = confirmDialogTitle;
    this.confirmDialogMessage = confirmDialogMessage;
    this.confirmDialogBtn = confirmDialogBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KopConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KopConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attaching is left to
    // addView, so the returned root is the inflated layout itself. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.kop_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KopConfirmationBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.confirmDialogTitle;
      TextView confirmDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogTitle == null) {
        break missingId;
      }
      id = R.id.confirmDialogMessage;
      TextView confirmDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogMessage == null) {
        break missingId;
      }
      id = R.id.confirmDialogBtn;
      Button confirmDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmDialogBtn == null) {
        break missingId;
      }
      return new KopConfirmationBinding((LinearLayout) rootView, confirmDialogTitle, confirmDialogMessage, confirmDialogBtn);
    }
    // Reached only through a break, with id holding the lookup that failed. For example, a layout
    // lacking confirmDialogBtn gives a message ending in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The message text (confirmDialogMessage), as ViewBindingFactory 3 fills it; no screen in this
   * tree builds that kind.
   */
  @NonNull
  public TextView getMessageView() {
    // Returns the same TextView that the public confirmDialogMessage field holds.
    return confirmDialogMessage;
  }
}
