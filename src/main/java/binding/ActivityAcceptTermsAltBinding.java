/*
 * Holds the accept-terms-alt layout, whose root is a LinearLayout, so callers reach it through
 * getRoot. inflate builds the view tree and hands it to bind, which only casts the root and looks
 * up no children.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_accept_terms_alt layout. */
public final class ActivityAcceptTermsAltBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAcceptTermsAltBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptTermsAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptTermsAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout parameters here and the view stays detached. It is added below
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accept_terms_alt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptTermsAltBinding bind(@NonNull View rootView) {
    return new ActivityAcceptTermsAltBinding((LinearLayout) rootView);
  }
}
