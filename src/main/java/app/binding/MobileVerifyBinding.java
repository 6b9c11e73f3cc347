/*
 * Holds typed references to the views of the mobile_verify layout. bind looks up thirteen required
 * child views in a fixed order and reports the first absent one through a NullPointerException
 * carrying its resource name. The two inflate overloads only create the layout and delegate to
 * bind. The root is stored twice, as rootView and as rootLayout, both taken from the same cast in
 * bind, so a binding built there has them refer to one CoordinatorLayout. The two getters at the
 * end return existing fields and perform no lookups of their own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  /**
   * bind fills this from the same root as rootView; only a caller using the constructor directly
   * can make the two differ.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout countrySelector;

  /**
   * Found under R.id.imgEmailValid, the same ID the OTP layout uses for its header; the lookup
   * searches only under this binding's root, so the shared ID does not mix the two up.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Found under R.id.linearLayout_04af; the field drops the suffix.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Found under R.id.firstText, not under an ID matching the field name.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dialPrefixText;

  /**
   * Typed as TextView, so any TextView subclass in the layout binds here, and a caller that needs
   * EditText methods must cast it.
   */
  @NonNull
  public final TextView msisdnInput;

  @NonNull
  public final TextView nextButton;

  /**
   * topBar and btnVerify are both FrameLayouts, told apart only by the IDs they are found under.
   */
  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final FrameLayout btnVerify;

  @NonNull
  public final TextView tvError;

  public MobileVerifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout rootLayout,
      @NonNull ImageView clearButton,
      @NonNull FrameLayout countrySelector,
      @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull RelativeLayout relativeLayout,
      @NonNull TextView descriptionText,
      @NonNull TextView dialPrefixText,
      @NonNull TextView msisdnInput,
      @NonNull TextView nextButton,
      @NonNull FrameLayout topBar,
      @NonNull FrameLayout btnVerify,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
    this.countrySelector = countrySelector;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loadingIndicator = loadingIndicator;
    this.relativeLayout = relativeLayout;
    this.descriptionText = descriptionText;
    this.dialPrefixText = dialPrefixText;
    this.msisdnInput = msisdnInput;
    this.nextButton = nextButton;
    this.topBar = topBar;
    this.btnVerify = btnVerify;
    this.tvError = tvError;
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
    // Inflates detached so that bind gets the layout's root; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.mobile_verify, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileVerifyBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each missing view breaks out of this block with id naming it, so the code after the block
    // always has the failing ID.
    missingId: {
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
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
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }
      // descriptionText is looked up in the position the constructor expects, after
      // relativeLayout; the lookup order also fixes which ID is reported when several are absent.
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
      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.topBar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      id = R.id.btnVerify;
      FrameLayout btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }
      // The root is cast twice to fill rootView and rootLayout. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after all thirteen lookups have passed.
      return new MobileVerifyBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, clearButton, countrySelector, imageView, linearLayout, loadingIndicator, relativeLayout, descriptionText, dialPrefixText, msisdnInput, nextButton, topBar, btnVerify, tvError);
    }
    // Converts the int ID to a name like "<package>:id/tvError" so the exception points at the
    // layout entry to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The msisdnInput view, under the name its readers use. */
  @NonNull
  public TextView getEtPhone() {
    // Returns the reference fixed at construction, so it is non-null once bind or the constructor
    // has succeeded.
    return msisdnInput;
  }

  /** The dialPrefixText view, under the name its readers use. */
  @NonNull
  public TextView getTvPrefix() {
    // Returns the same object as the dialPrefixText field, so changes made through either name
    // show in the other.
    return dialPrefixText;
  }
}
