/*
 * Binds the subscription code-entry layout: a LinearLayout root and eight required children, among
 * them the code input, two loading indicators and the resend controls. inflate builds the tree
 * from the layout and passes it to bind. bind looks up the children in a fixed order and either
 * returns a filled holder or throws a NullPointerException naming the first missing id. The
 * constructor also fills two alias fields and two getters from the same views, so several names
 * reach one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the subscription OTP layout. */
public final class SubscribeOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Must be an EditText or subclass under its id; the typed assignment in bind rejects a plain
   * TextView with ClassCastException.
   */
  @NonNull
  public final EditText otpInput;

  @NonNull
  public final AVLoadingIndicatorView submitProgress;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView resendLabel;

  /**
   * Typed Button, so the view under this id must be a Button or subclass.
   */
  @NonNull
  public final Button resendButton;

  @NonNull
  public final AVLoadingIndicatorView resendProgress;

  /** The same view as {@link #resendButton}, under the name some callers use. */
  @NonNull
  public final Button tvResend;

  /** The same view as {@link #countdownText}, under the name some callers use. */
  @NonNull
  public final TextView tvCountDown;

  /**
   * Takes nine views but fills eleven fields. The two alias fields reuse arguments, so the layout
   * needs no extra ids for them.
   */
  public SubscribeOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView descriptionText, @NonNull EditText otpInput,
      @NonNull AVLoadingIndicatorView submitProgress, @NonNull TextView countdownText,
      @NonNull TextView resendLabel, @NonNull Button resendButton,
      @NonNull AVLoadingIndicatorView resendProgress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.otpInput = otpInput;
    this.submitProgress = submitProgress;
    this.countdownText = countdownText;
    this.resendLabel = resendLabel;
    this.resendButton = resendButton;
    this.resendProgress = resendProgress;
    // Set from the same argument as resendButton, so both fields always refer to one view;
    // changing the view behind one changes it behind the other.
    this.tvResend = resendButton;
    // Likewise shares countdownText's argument, so text set through either field shows in the same
    // view.
    this.tvCountDown = countdownText;
  }

  /** The description line, where this screen shows a wrong code's error. */
  @NonNull
  public TextView getError() {
    return descriptionText;
  }

  /** The code input, as the presenter's resend clears it. */
  @NonNull
  public EditText getCode() {
    return otpInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater attaching; the parent only gives layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.databinding_subscribe_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeOtpBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks out with id still set, skipping the constructor; the block's final
    // return means only a break reaches the throw.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.otpInput;
      EditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }
      id = R.id.submitProgress;
      AVLoadingIndicatorView submitProgress = ViewBindings.findChildViewById(rootView, id);
      if (submitProgress == null) {
        break missingId;
      }
      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }
      id = R.id.resendLabel;
      TextView resendLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendLabel == null) {
        break missingId;
      }
      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.resendProgress;
      AVLoadingIndicatorView resendProgress = ViewBindings.findChildViewById(rootView, id);
      if (resendProgress == null) {
        break missingId;
      }
      // The root cast happens only after all eight lookups pass, so a non-LinearLayout root fails
      // with ClassCastException instead of the missing-view message.
      return new SubscribeOtpBinding((LinearLayout) rootView, backButton, descriptionText, otpInput,
          submitProgress, countdownText, resendLabel, resendButton, resendProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
