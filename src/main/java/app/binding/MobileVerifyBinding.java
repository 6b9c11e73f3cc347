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

/** View binding for the mobile_verify layout. */
public final class MobileVerifyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText clearButton;

  @NonNull
  public final FrameLayout countrySelector;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dialPrefixText;

  @NonNull
  public final TextView msisdnInput;

  public MobileVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText clearButton,
      @NonNull FrameLayout countrySelector,
      @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull RelativeLayout relativeLayout,
      @NonNull TextView descriptionText,
      @NonNull TextView dialPrefixText,
      @NonNull TextView msisdnInput) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.countrySelector = countrySelector;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.relativeLayout = relativeLayout;
    this.descriptionText = descriptionText;
    this.dialPrefixText = dialPrefixText;
    this.msisdnInput = msisdnInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mobile_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileVerifyBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.clearButton;
      EditText clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.countrySelector;
      FrameLayout countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.linearLayout_04af;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.loadingView;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      id = R.id.firstText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.dialPrefixText;
      TextView dialPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (dialPrefixText == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView msisdnInput = ViewBindings.findChildViewById(rootView, id);
      if (msisdnInput == null) {
        break missingId;
      }
      return new MobileVerifyBinding((CoordinatorLayout) rootView, clearButton, countrySelector, imageView, linearLayout, aVLoadingIndicatorView, relativeLayout, descriptionText, dialPrefixText, msisdnInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
