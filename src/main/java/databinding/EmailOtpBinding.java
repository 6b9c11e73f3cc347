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

  @NonNull
  public final EditText etPin;

  @NonNull
  public final FrameLayout otpBox1;

  @NonNull
  public final FrameLayout otpBox2;

  @NonNull
  public final FrameLayout otpBox3;

  @NonNull
  public final FrameLayout otpBox4;

  @NonNull
  public final FrameLayout btnEnterPin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final AVLoadingIndicatorView progressIndicator;

  @NonNull
  public final AVLoadingIndicatorView pbOtp;

  @NonNull
  public final RelativeLayout rlOTP;

  @NonNull
  public final TextView tvBtnEnterPin;

  @NonNull
  public final TextView tvBtnEnterPinLabel;

  @NonNull
  public final TextView tvNoEmailOtpOptions;

  @NonNull
  public final TextView tvOtpHeading;

  @NonNull
  public final TextView tvOtpSubHeading;

  @NonNull
  public final TextView tvOtpSubheading2;

  @NonNull
  public final TextView tvResendOTP;

  public EmailOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etPin,
      @NonNull FrameLayout otpBox1,
      @NonNull FrameLayout otpBox2,
      @NonNull FrameLayout otpBox3,
      @NonNull FrameLayout otpBox4,
      @NonNull FrameLayout btnEnterPin,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout pinLayout,
      @NonNull AVLoadingIndicatorView progressIndicator,
      @NonNull AVLoadingIndicatorView pbOtp,
      @NonNull RelativeLayout rlOTP,
      @NonNull TextView tvBtnEnterPin,
      @NonNull TextView tvBtnEnterPinLabel,
      @NonNull TextView tvNoEmailOtpOptions,
      @NonNull TextView tvOtpHeading,
      @NonNull TextView tvOtpSubHeading,
      @NonNull TextView tvOtpSubheading2,
      @NonNull TextView tvResendOTP) {
    this.rootView = rootView;
    this.etPin = etPin;
    this.otpBox1 = otpBox1;
    this.otpBox2 = otpBox2;
    this.otpBox3 = otpBox3;
    this.otpBox4 = otpBox4;
    this.btnEnterPin = btnEnterPin;
    this.ivClose = ivClose;
    this.pinLayout = pinLayout;
    this.progressIndicator = progressIndicator;
    this.pbOtp = pbOtp;
    this.rlOTP = rlOTP;
    this.tvBtnEnterPin = tvBtnEnterPin;
    this.tvBtnEnterPinLabel = tvBtnEnterPinLabel;
    this.tvNoEmailOtpOptions = tvNoEmailOtpOptions;
    this.tvOtpHeading = tvOtpHeading;
    this.tvOtpSubHeading = tvOtpSubHeading;
    this.tvOtpSubheading2 = tvOtpSubheading2;
    this.tvResendOTP = tvResendOTP;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.email_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailOtpBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.editText;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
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
      FrameLayout btnEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterPin == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      AVLoadingIndicatorView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.pbOtp;
      AVLoadingIndicatorView pbOtp = ViewBindings.findChildViewById(rootView, id);
      if (pbOtp == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout rlOTP = ViewBindings.findChildViewById(rootView, id);
      if (rlOTP == null) {
        break missingId;
      }
      id = R.id.tvBtnEnterPin;
      TextView tvBtnEnterPin = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEnterPin == null) {
        break missingId;
      }
      id = R.id.tvBtnEnterPinLabel;
      TextView tvBtnEnterPinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEnterPinLabel == null) {
        break missingId;
      }
      id = R.id.tvNoEmailOtpOptions;
      TextView tvNoEmailOtpOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEmailOtpOptions == null) {
        break missingId;
      }
      id = R.id.tvOtpHeading;
      TextView tvOtpHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpHeading == null) {
        break missingId;
      }
      id = R.id.tvOtpSubHeading;
      TextView tvOtpSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSubHeading == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView tvOtpSubheading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSubheading2 == null) {
        break missingId;
      }
      id = R.id.tvResendOTP;
      TextView tvResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOTP == null) {
        break missingId;
      }
      return new EmailOtpBinding((CoordinatorLayout) rootView, etPin, otpBox1, otpBox2, otpBox3, otpBox4, btnEnterPin, ivClose, pinLayout, progressIndicator, pbOtp, rlOTP, tvBtnEnterPin, tvBtnEnterPinLabel, tvNoEmailOtpOptions, tvOtpHeading, tvOtpSubHeading, tvOtpSubheading2, tvResendOTP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
