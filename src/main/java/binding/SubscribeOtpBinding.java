/*
 * Gives typed access to the subscribe_otp layout: an action button, a text input, two loading
 * indicators and two text lines under the root LinearLayout. inflate creates the tree and calls
 * bind, which looks the six views up in a fixed order and throws naming the first id it cannot
 * find. Otherwise bind passes them, with the cast root, to the constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the subscribe_otp layout. */
public final class SubscribeOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  /**
   * firstLoading comes from loadingIndicator_06ab and secondLoading from pbOtp. Both have the same
   * type, so only the order of bind's arguments keeps them apart.
   */
  @NonNull
  public final AVLoadingIndicatorView firstLoading;

  @NonNull
  public final AVLoadingIndicatorView secondLoading;

  /**
   * firstText is found under bodyText and secondText under tvOtpSubHeading, and like the loaders
   * they are told apart by argument position alone.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public SubscribeOtpBinding(@NonNull LinearLayout rootView,
      @NonNull Button button,
      @NonNull EditText editText,
      @NonNull AVLoadingIndicatorView firstLoading,
      @NonNull AVLoadingIndicatorView secondLoading,
      @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.firstLoading = firstLoading;
    this.secondLoading = secondLoading;
    this.firstText = firstText;
    this.secondText = secondText;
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
    // The parent only supplies layout params; attaching is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeOtpBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The ids differ from the field names, so a missing-view message names the id. For example,
      // the message says R.id.editText_0213 when editText cannot be found.
      id = R.id.button_016c;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.editText_0213;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_06ab;
      AVLoadingIndicatorView firstLoading = ViewBindings.findChildViewById(rootView, id);
      if (firstLoading == null) {
        break missingId;
      }
      id = R.id.pbOtp;
      AVLoadingIndicatorView secondLoading = ViewBindings.findChildViewById(rootView, id);
      if (secondLoading == null) {
        break missingId;
      }
      id = R.id.bodyText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.tvOtpSubHeading;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new SubscribeOtpBinding((LinearLayout) rootView, button, editText, firstLoading, secondLoading, firstText, secondText);
    }
    // Example: if pbOtp is absent, button, editText and firstLoading were found, the two text
    // views are never looked up, and the message names R.id.pbOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
