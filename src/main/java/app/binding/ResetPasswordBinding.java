/*
 * Binds the reset_password layout: a back image, an email field, an error text, a frame used as
 * the submit button, a message text and a loading indicator under a coordinator root. inflate
 * builds the view tree and hands it to bind. bind looks up each of the six children in a fixed
 * order and calls the constructor only after all are found, so no field is ever null. The first
 * child that cannot be found stops the search, and the thrown NullPointerException names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the reset_password layout. */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final TextView errorText;

  /**
   * submitButton is typed as a FrameLayout rather than a Button, so code that uses it gets only
   * FrameLayout methods.
   */
  @NonNull
  public final FrameLayout submitButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AVLoadingIndicatorView progressView;

  public ResetPasswordBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull EditText etEmailAddress, @NonNull TextView errorText, @NonNull FrameLayout submitButton,
      @NonNull TextView messageView, @NonNull AVLoadingIndicatorView progressView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etEmailAddress = etEmailAddress;
    this.errorText = errorText;
    this.submitButton = submitButton;
    this.messageView = messageView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the layout parameters computed from
    // parent while leaving attachment to the caller's flag.
    View root = inflater.inflate(R.layout.reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookup order only matters for the error. If both errorText and messageView were absent, id
    // would hold errorText when the block breaks, so the message names that one.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.etEmailAddress;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.submitButton;
      FrameLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = R.id.progressView;
      AVLoadingIndicatorView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      return new ResetPasswordBinding((CoordinatorLayout) rootView, btnBack, etEmailAddress, errorText,
          submitButton, messageView, progressView);
    }
    // getResourceName returns the full resource name of the id, with package and type, and the
    // message appends it after its fixed text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
