/*
 * Inflates the email_login layout and binds fifteen required child views under a CoordinatorLayout
 * root, exposing each as a final public field. The inflate overloads produce the root and pass it
 * to bind, which resolves ids in a fixed order and calls the constructor only after all have been
 * found. Many fields carry names unlike their ids: etUsername comes from etEmail, btnSubmit from
 * frameLayout_02bc, submitIcon from imgEmailValid, and tvEmailLogin from msisdnInput. The four
 * getters at the end return the same objects as the public fields under different names, so both
 * routes reach one set of views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the email_login layout. */
public final class EmailLoginBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final EditText etPassword;

  /**
   * A FrameLayout found under frameLayout_02bc, not a Button. It is also exposed through
   * getSubmitButton.
   */
  @NonNull
  public final FrameLayout btnSubmit;

  @NonNull
  public final ImageView submitIcon;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView likeFacebook;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView likeGoogle;

  @NonNull
  public final Button btnSignInWithEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters of the same type, such as the four TextView and two Button arguments, are matched
   * only by position. A swap compiles and binds the wrong widget, so the order must mirror the
   * field order.
   */
  public EmailLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnForgotPassword,
      @NonNull TextInputEditText etUsername,
      @NonNull EditText etPassword,
      @NonNull FrameLayout btnSubmit,
      @NonNull ImageView submitIcon,
      @NonNull LinearLayout passwordLayout,
      @NonNull AVLoadingIndicatorView loadingView,
      @NonNull RelativeLayout relativeLayout,
      @NonNull TextInputLayout textInputLayout,
      @NonNull TextView header,
      @NonNull TextView likeFacebook,
      @NonNull TextView tvEmailLogin,
      @NonNull TextView likeGoogle,
      @NonNull Button btnSignInWithEmail,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.etUsername = etUsername;
    this.etPassword = etPassword;
    this.btnSubmit = btnSubmit;
    this.submitIcon = submitIcon;
    this.passwordLayout = passwordLayout;
    this.loadingView = loadingView;
    this.relativeLayout = relativeLayout;
    this.textInputLayout = textInputLayout;
    this.header = header;
    this.likeFacebook = likeFacebook;
    this.tvEmailLogin = tvEmailLogin;
    this.likeGoogle = likeGoogle;
    this.btnSignInWithEmail = btnSignInWithEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind instead of the
    // parent. The parent is used only for layout parameters until addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailLoginBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups stop at the first null, so the message names only that id. If etEmail and toolbar
    // are both absent, only etEmail is reported.
    missingId: {
      id = R.id.btnForgotPassword;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }
      // The id etEmail fills the field etUsername, and the lookup requires a TextInputEditText in
      // the layout.
      id = R.id.etEmail;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.frameLayout_02bc;
      FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView submitIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitIcon == null) {
        break missingId;
      }
      id = R.id.linearLayout_0555;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0638;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.likeFacebook;
      TextView likeFacebook = ViewBindings.findChildViewById(rootView, id);
      if (likeFacebook == null) {
        break missingId;
      }
      // The id msisdnInput fills tvEmailLogin and only needs to resolve to a TextView.
      id = R.id.msisdnInput;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }
      id = R.id.likeGoogle;
      TextView likeGoogle = ViewBindings.findChildViewById(rootView, id);
      if (likeGoogle == null) {
        break missingId;
      }
      id = R.id.btnSignInWithEmail;
      Button btnSignInWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInWithEmail == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all fifteen lookups succeed. The root must be a CoordinatorLayout or
      // the cast throws ClassCastException.
      return new EmailLoginBinding((CoordinatorLayout) rootView, btnForgotPassword, etUsername, etPassword, btnSubmit, submitIcon, passwordLayout, loadingView, relativeLayout, textInputLayout, header, likeFacebook, tvEmailLogin, likeGoogle, btnSignInWithEmail, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The sign-in request handler reads these views under their roles' names.
  @NonNull public FrameLayout getSubmitButton() { return btnSubmit; }
  /**
   * Returns the btnSignInWithEmail field itself, so a listener set through this getter is the one
   * seen through the field.
   */
  @NonNull public Button getSecondaryButton() { return btnSignInWithEmail; }
  /**
   * Returns etUsername, the view found under the id etEmail.
   */
  @NonNull public TextInputEditText getEmailInput() { return etUsername; }
  /**
   * Returns the ImageView found under imgEmailValid, the same instance as submitIcon.
   */
  @NonNull public ImageView getSubmitLabel() { return submitIcon; }
}
