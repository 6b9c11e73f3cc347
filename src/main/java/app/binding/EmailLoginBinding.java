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
  public final TextInputEditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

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

  public EmailLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnForgotPassword,
      @NonNull TextInputEditText etEmail,
      @NonNull EditText etPassword,
      @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull RelativeLayout relativeLayout,
      @NonNull TextInputLayout textInputLayout,
      @NonNull TextView header,
      @NonNull TextView likeFacebook,
      @NonNull TextView tvEmailLogin) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.relativeLayout = relativeLayout;
    this.textInputLayout = textInputLayout;
    this.header = header;
    this.likeFacebook = likeFacebook;
    this.tvEmailLogin = tvEmailLogin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
    missingId: {
      id = R.id.btnForgotPassword;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }
      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.frameLayout_02bc;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.linearLayout_0555;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0638;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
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
      id = R.id.msisdnInput;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }
      return new EmailLoginBinding((CoordinatorLayout) rootView, btnForgotPassword, etEmail, etPassword, frameLayout, imageView, linearLayout, aVLoadingIndicatorView, relativeLayout, textInputLayout, header, likeFacebook, tvEmailLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
