/*
 * Wraps the mobile-OTP layout and exposes only its LinearLayout root; it binds no child views, so
 * no absent id can make binding fail. inflate inflates without attaching, adds the root to parent
 * only when asked, then hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_mobile_otp layout. */
public final class MobileOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MobileOtpBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_mobile_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileOtpBinding bind(@NonNull View rootView) {
    // The only check bind makes is this cast: a root that is not a LinearLayout throws
    // ClassCastException.
    return new MobileOtpBinding((LinearLayout) rootView);
  }
}
