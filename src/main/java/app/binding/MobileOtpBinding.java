/*
 * Holds typed references to the views of the mobile_otp layout. The inflate overloads create the
 * layout and pass its root to bind. bind looks up eleven required child views and stops at the
 * first missing one with a NullPointerException naming its resource. Several fields have names
 * that differ from the IDs they are found under, for example otcInput from R.id.editText and timer
 * from R.id.msisdnInput, so searching the layout by field name will not find them. tvResend needs
 * no lookup of its own.
 */
package app.binding;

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

/** View binding for the mobile_otp layout. */
public final class MobileOtpBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText otcInput;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final ImageView header;

  @NonNull
  public final LinearLayout otcContainer;

  /**
   * progressBar and resendProgress share one class and are told apart only by ID: this one comes
   * from R.id.progressIndicator, the next from R.id.pbOtp.
   */
  @NonNull
  public final AVLoadingIndicatorView progressBar;

  @NonNull
  public final AVLoadingIndicatorView resendProgress;

  @NonNull
  public final RelativeLayout otpHeader;

  @NonNull
  public final TextView enterOtpTitle;

  /**
   * Found under R.id.msisdnInput; nothing in this class writes its text, so a countdown shown here
   * must be driven by the caller.
   */
  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView resendLabel;

  /** The same view as {@link #resendCode}, under the name some callers use. */
  @NonNull
  public final TextView tvResend;

  public MobileOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText otcInput,
      @NonNull FrameLayout btnNext,
      @NonNull ImageView header,
      @NonNull LinearLayout otcContainer,
      @NonNull AVLoadingIndicatorView progressBar,
      @NonNull AVLoadingIndicatorView resendProgress,
      @NonNull RelativeLayout otpHeader,
      @NonNull TextView enterOtpTitle,
      @NonNull TextView timer,
      @NonNull TextView resendCode,
      @NonNull TextView resendLabel) {
    this.rootView = rootView;
    this.otcInput = otcInput;
    this.btnNext = btnNext;
    this.header = header;
    this.otcContainer = otcContainer;
    this.progressBar = progressBar;
    this.resendProgress = resendProgress;
    this.otpHeader = otpHeader;
    this.enterOtpTitle = enterOtpTitle;
    this.timer = timer;
    this.resendCode = resendCode;
    this.resendLabel = resendLabel;
    // Set from the resendCode argument rather than from a parameter of its own, so a caller
    // constructing this directly supplies the view once and both fields follow it.
    this.tvResend = resendCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; a given parent only supplies layout params, and attaching happens below
    // so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.mobile_otp, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileOtpBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Breaking out of this labelled block leaves id set to the lookup that failed, which is what
    // the exception message reports.
    missingId: {
      // The order of lookups decides which ID is reported: a layout missing both editText and
      // tvResendOTP reports editText.
      id = R.id.editText;
      EditText otcInput = ViewBindings.findChildViewById(rootView, id);
      if (otcInput == null) {
        break missingId;
      }
      id = R.id.btnEnterPin;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.pinLayout;
      LinearLayout otcContainer = ViewBindings.findChildViewById(rootView, id);
      if (otcContainer == null) {
        break missingId;
      }
      id = R.id.progressIndicator;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.pbOtp;
      AVLoadingIndicatorView resendProgress = ViewBindings.findChildViewById(rootView, id);
      if (resendProgress == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout otpHeader = ViewBindings.findChildViewById(rootView, id);
      if (otpHeader == null) {
        break missingId;
      }
      id = R.id.tvOtpSubHeading;
      TextView enterOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterOtpTitle == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }
      id = R.id.tvResendOTP;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }
      id = R.id.resendLabel;
      TextView resendLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendLabel == null) {
        break missingId;
      }
      // Casting fails with ClassCastException if the root is not a CoordinatorLayout, and that
      // check runs only after all eleven lookups have succeeded.
      return new MobileOtpBinding((CoordinatorLayout) rootView, otcInput, btnNext, header, otcContainer, progressBar, resendProgress, otpHeader, enterOtpTitle, timer, resendCode, resendLabel);
    }
    // The numeric ID is turned into its resource name so the message identifies the view, for
    // example "<package>:id/pbOtp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
