/*
 * Binds the email one-time-code screen: inflate builds the email_otp layout, and bind finds
 * eighteen views by id, throwing NullPointerException naming the first one absent, then casts the
 * root to CoordinatorLayout. Many fields carry names that differ from the ids they are bound from.
 * The id in the bind call, not the field name, tells which view in the layout a field holds.
 * Getters at the end expose some of the same views under role names, and getErrorText looks its
 * view up on each call rather than at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the email_otp layout. */
public final class EmailOtpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound from the id editText.
   */
  @NonNull
  public final EditText etOtpView;

  /**
   * The four code boxes are FrameLayouts found by ids otpBox1 to otpBox4, in that order.
   */
  @NonNull
  public final FrameLayout otpBox1;

  @NonNull
  public final FrameLayout otpBox2;

  @NonNull
  public final FrameLayout otpBox3;

  @NonNull
  public final FrameLayout otpBox4;

  /**
   * Bound from btnEnterPin, a FrameLayout; getSubmitButton returns this same view.
   */
  @NonNull
  public final FrameLayout btnContinue;

  /**
   * Bound from the id imgEmailValid.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pinLayout;

  /**
   * Bound from progressIndicator and returned by getProgressView; resendProgress is a separate
   * indicator bound from pbOtp.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final AVLoadingIndicatorView resendProgress;

  /**
   * Bound from the id relativeLayout.
   */
  @NonNull
  public final RelativeLayout rlOTP;

  /**
   * btnVerifyOtp comes from tvBtnEnterPin and actionText from tvBtnEnterPinLabel; getMessageView
   * returns actionText.
   */
  @NonNull
  public final TextView btnVerifyOtp;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView tvNoEmailOtpOptions;

  /**
   * header and tvConfirmationInfo come from tvOtpHeading and tvOtpSubHeading.
   */
  @NonNull
  public final TextView header;

  @NonNull
  public final TextView tvConfirmationInfo;

  /**
   * Bound from the id msisdnInput.
   */
  @NonNull
  public final TextView tvResendOtpCountdown;

  /**
   * Bound from the id tvResendOTP.
   */
  @NonNull
  public final TextView btnResendOtp;

  /** The same view as {@link #btnResendOtp}, under the name some callers use. */
  @NonNull
  public final TextView tvResend;

  public EmailOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etOtpView,
      @NonNull FrameLayout otpBox1,
      @NonNull FrameLayout otpBox2,
      @NonNull FrameLayout otpBox3,
      @NonNull FrameLayout otpBox4,
      @NonNull FrameLayout btnContinue,
      @NonNull ImageView btnBack,
      @NonNull LinearLayout pinLayout,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull AVLoadingIndicatorView resendProgress,
      @NonNull RelativeLayout rlOTP,
      @NonNull TextView btnVerifyOtp,
      @NonNull TextView actionText,
      @NonNull TextView tvNoEmailOtpOptions,
      @NonNull TextView header,
      @NonNull TextView tvConfirmationInfo,
      @NonNull TextView tvResendOtpCountdown,
      @NonNull TextView btnResendOtp) {
    this.rootView = rootView;
    this.etOtpView = etOtpView;
    this.otpBox1 = otpBox1;
    this.otpBox2 = otpBox2;
    this.otpBox3 = otpBox3;
    this.otpBox4 = otpBox4;
    this.btnContinue = btnContinue;
    this.btnBack = btnBack;
    this.pinLayout = pinLayout;
    this.loadingIndicator = loadingIndicator;
    this.resendProgress = resendProgress;
    this.rlOTP = rlOTP;
    this.btnVerifyOtp = btnVerifyOtp;
    this.actionText = actionText;
    this.tvNoEmailOtpOptions = tvNoEmailOtpOptions;
    this.header = header;
    this.tvConfirmationInfo = tvConfirmationInfo;
    this.tvResendOtpCountdown = tvResendOtpCountdown;
    this.btnResendOtp = btnResendOtp;
    // tvResend has no constructor argument of its own, so it can only be the resend view passed in
    // as btnResendOtp.
    this.tvResend = btnResendOtp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attaching by hand keeps that parent's layout params on root.
    // attachToParent true with no parent fails at addView.
    View root = inflater.inflate(R.layout.email_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: a layout without msisdnInput stops before tvResendOTP is looked up, and the
   * message names msisdnInput.
   */
  @NonNull
  public static EmailOtpBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The ids looked up here differ from many field names. This list, not the field names, ties
      // each field to a view in the layout.
      id = R.id.editText;
      EditText etOtpView = ViewBindings.findChildViewById(rootView, id);
      if (etOtpView == null) {
        break missingId;
      }
      id = R.id.otpBox1;
      FrameLayout otpBox1 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox1 == null) {
        break missingId;
      }
      id = R.id.otpBox2;
      FrameLayout otpBox2 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox2 == null) {
        break missingId;
      }
      id = R.id.otpBox3;
      FrameLayout otpBox3 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox3 == null) {
        break missingId;
      }
      id = R.id.otpBox4;
      FrameLayout otpBox4 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox4 == null) {
        break missingId;
      }
      id = R.id.btnEnterPin;
      FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.pbOtp;
      AVLoadingIndicatorView resendProgress = ViewBindings.findChildViewById(rootView, id);
      if (resendProgress == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout rlOTP = ViewBindings.findChildViewById(rootView, id);
      if (rlOTP == null) {
        break missingId;
      }
      id = R.id.tvBtnEnterPin;
      TextView btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }
      id = R.id.tvBtnEnterPinLabel;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.tvNoEmailOtpOptions;
      TextView tvNoEmailOtpOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEmailOtpOptions == null) {
        break missingId;
      }
      id = R.id.tvOtpHeading;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.tvOtpSubHeading;
      TextView tvConfirmationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationInfo == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView tvResendOtpCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpCountdown == null) {
        break missingId;
      }
      id = R.id.tvResendOTP;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }
      // Reached only when all eighteen lookups succeed; the cast of the root to CoordinatorLayout
      // comes last.
      return new EmailOtpBinding((CoordinatorLayout) rootView, etOtpView, otpBox1, otpBox2, otpBox3, otpBox4, btnContinue, btnBack, pinLayout, loadingIndicator, resendProgress, rlOTP, btnVerifyOtp, actionText, tvNoEmailOtpOptions, header, tvConfirmationInfo, tvResendOtpCountdown, btnResendOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The code screen's request handlers read these views under their roles' names.
  @NonNull public FrameLayout getSubmitButton() { return btnContinue; }
  /**
   * Returns loadingIndicator, the view from progressIndicator, not the resend indicator.
   */
  @NonNull public AVLoadingIndicatorView getProgressView() { return loadingIndicator; }
  /**
   * Returns actionText, the label bound from tvBtnEnterPinLabel, not the btnVerifyOtp text view.
   */
  @NonNull public TextView getMessageView() { return actionText; }

  /** The error line under the form; the request handlers clear and hide it. */
  @NonNull public TextView getErrorText() { return rootView.findViewById(R.id.errorText); }
}
