package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the set_passcode layout. */
public final class SetPasscodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout digitContainer1;

  @NonNull
  public final FrameLayout digitContainer2;

  @NonNull
  public final FrameLayout digitContainer3;

  @NonNull
  public final FrameLayout digitContainer4;

  @NonNull
  public final View digit1;

  @NonNull
  public final View digit2;

  @NonNull
  public final View digit3;

  @NonNull
  public final View digit4;

  @NonNull
  public final View asterisk1;

  @NonNull
  public final View asterisk2;

  @NonNull
  public final View asterisk3;

  @NonNull
  public final View asterisk4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button fingerprintButton;

  @NonNull
  public final TextView passcodeInput;

  @NonNull
  public final Button confirmButton;

  public SetPasscodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout digitContainer1,
      @NonNull FrameLayout digitContainer2,
      @NonNull FrameLayout digitContainer3,
      @NonNull FrameLayout digitContainer4,
      @NonNull View digit1,
      @NonNull View digit2,
      @NonNull View digit3,
      @NonNull View digit4,
      @NonNull View asterisk1,
      @NonNull View asterisk2,
      @NonNull View asterisk3,
      @NonNull View asterisk4,
      @NonNull Toolbar toolbar,
      @NonNull Button fingerprintButton,
      @NonNull TextView passcodeInput,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.digitContainer1 = digitContainer1;
    this.digitContainer2 = digitContainer2;
    this.digitContainer3 = digitContainer3;
    this.digitContainer4 = digitContainer4;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.asterisk1 = asterisk1;
    this.asterisk2 = asterisk2;
    this.asterisk3 = asterisk3;
    this.asterisk4 = asterisk4;
    this.toolbar = toolbar;
    this.fingerprintButton = fingerprintButton;
    this.passcodeInput = passcodeInput;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasscodeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.digitContainer1;
      FrameLayout digitContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (digitContainer1 == null) {
        break missingId;
      }
      id = R.id.digitContainer2;
      FrameLayout digitContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (digitContainer2 == null) {
        break missingId;
      }
      id = R.id.digitContainer3;
      FrameLayout digitContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (digitContainer3 == null) {
        break missingId;
      }
      id = R.id.digitContainer4;
      FrameLayout digitContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (digitContainer4 == null) {
        break missingId;
      }
      id = R.id.digit1;
      View digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }
      id = R.id.digit2;
      View digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }
      id = R.id.digit3;
      View digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }
      id = R.id.digit4;
      View digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }
      id = R.id.asterisk1;
      View asterisk1 = ViewBindings.findChildViewById(rootView, id);
      if (asterisk1 == null) {
        break missingId;
      }
      id = R.id.asterisk2;
      View asterisk2 = ViewBindings.findChildViewById(rootView, id);
      if (asterisk2 == null) {
        break missingId;
      }
      id = R.id.asterisk3;
      View asterisk3 = ViewBindings.findChildViewById(rootView, id);
      if (asterisk3 == null) {
        break missingId;
      }
      id = R.id.asterisk4;
      View asterisk4 = ViewBindings.findChildViewById(rootView, id);
      if (asterisk4 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.fingerprintButton;
      Button fingerprintButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintButton == null) {
        break missingId;
      }
      id = R.id.passcodeInput;
      TextView passcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new SetPasscodeBinding((LinearLayout) rootView, digitContainer1, digitContainer2, digitContainer3, digitContainer4, digit1, digit2, digit3, digit4, asterisk1, asterisk2, asterisk3, asterisk4, toolbar, fingerprintButton, passcodeInput, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
