/*
 * Collects the activity_login layout's required views into typed final fields. inflate builds the
 * layout and passes its root to bind, which looks up each view by resource id in field order,
 * returning a binding holding all of them or throwing a NullPointerException naming the first id
 * not found. Each lookup's result is typed by the variable receiving it, so a view of a different
 * class under a searched id fails with a ClassCastException rather than the missing-view message.
 * The fields are set once, in the constructor, and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/** View binding for the activity_login layout. */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnContinue;

  @NonNull
  public final FrameLayout btnEmail;

  @NonNull
  public final FrameLayout btnMobile;

  @NonNull
  public final FrameLayout btnSignUp;

  @NonNull
  public final FrameLayout guest2;

  /**
   * Filled from id frameLayout2, while frameLayout6 and frameLayout7 below come from ids of their
   * own names; check the id in bind before renaming.
   */
  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  /**
   * Filled from id imgEmailValid, not from an id matching the field name.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLandingPage;

  @NonNull
  public final RelativeLayout llCountryCodeEntry;

  @NonNull
  public final LinearLayout llMobileEntry;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llStatusBar;

  @NonNull
  public final FrameLayout privacy2;

  /**
   * Typed as an AVLoadingIndicatorView, so the view under id tilNumber must be of that class.
   */
  @NonNull
  public final AVLoadingIndicatorView tilNumber;

  @NonNull
  public final TextView tvAlreadyHaveAnAccount;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvLoginContent;

  @NonNull
  public final TextView tvMobileAction;

  @NonNull
  public final TextView tvSkipLogin;

  /**
   * Filled from id msisdnInput and typed as a TextView.
   */
  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final LinearLayout twoAction;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  /**
   * Takes the root and 27 views positionally; several neighbours share a type, such as the eight
   * FrameLayouts, so swapping two compiles and silently mislabels them. bind passes them in field
   * order.
   */
  public ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnContinue,
      @NonNull FrameLayout btnEmail,
      @NonNull FrameLayout btnMobile,
      @NonNull FrameLayout btnSignUp,
      @NonNull FrameLayout guest2,
      @NonNull FrameLayout frameLayout5,
      @NonNull FrameLayout frameLayout6,
      @NonNull FrameLayout frameLayout7,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivLandingPage,
      @NonNull RelativeLayout llCountryCodeEntry,
      @NonNull LinearLayout llMobileEntry,
      @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llStatusBar,
      @NonNull FrameLayout privacy2,
      @NonNull AVLoadingIndicatorView tilNumber,
      @NonNull TextView tvAlreadyHaveAnAccount,
      @NonNull TextView tvHello,
      @NonNull TextView tvLoginContent,
      @NonNull TextView tvMobileAction,
      @NonNull TextView tvSkipLogin,
      @NonNull TextView tvTerms,
      @NonNull LinearLayout twoAction,
      @NonNull TextView textView8,
      @NonNull TextView btnSkip,
      @NonNull TextView btnLogin,
      @NonNull TextView btnRegister) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnEmail = btnEmail;
    this.btnMobile = btnMobile;
    this.btnSignUp = btnSignUp;
    this.guest2 = guest2;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.ivBack = ivBack;
    this.ivLandingPage = ivLandingPage;
    this.llCountryCodeEntry = llCountryCodeEntry;
    this.llMobileEntry = llMobileEntry;
    this.llRoot = llRoot;
    this.llStatusBar = llStatusBar;
    this.privacy2 = privacy2;
    this.tilNumber = tilNumber;
    this.tvAlreadyHaveAnAccount = tvAlreadyHaveAnAccount;
    this.tvHello = tvHello;
    this.tvLoginContent = tvLoginContent;
    this.tvMobileAction = tvMobileAction;
    this.tvSkipLogin = tvSkipLogin;
    this.tvTerms = tvTerms;
    this.twoAction = twoAction;
    this.textView8 = textView8;
    this.btnSkip = btnSkip;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself, which bind needs;
    // with attachToParent true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Every required view must be present: the first null lookup breaks out with id still naming
    // it, and later ids are not searched. If both tvHello and btnLogin are absent, only tvHello is
    // reported.
    missingId: {
      id = R.id.btnContinue;
      // The lookup's result is assigned to a FrameLayout, so a view of another class under this id
      // throws ClassCastException here.
      FrameLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.btnEmail;
      FrameLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }
      id = R.id.btnMobile;
      FrameLayout btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }
      id = R.id.btnSignUp;
      FrameLayout btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }
      id = R.id.guest2;
      FrameLayout guest2 = ViewBindings.findChildViewById(rootView, id);
      if (guest2 == null) {
        break missingId;
      }
      // The variable is frameLayout5 but the id searched is frameLayout2, so the error message
      // would name frameLayout2.
      id = R.id.frameLayout2;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }
      id = R.id.frameLayout6;
      FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }
      id = R.id.frameLayout7;
      FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout7 == null) {
        break missingId;
      }
      // The ImageView for ivBack is searched under imgEmailValid, and a missing-view error names
      // that id.
      id = R.id.imgEmailValid;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivLandingPage;
      ImageView ivLandingPage = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingPage == null) {
        break missingId;
      }
      id = R.id.llCountryCodeEntry;
      RelativeLayout llCountryCodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCodeEntry == null) {
        break missingId;
      }
      id = R.id.llMobileEntry;
      LinearLayout llMobileEntry = ViewBindings.findChildViewById(rootView, id);
      if (llMobileEntry == null) {
        break missingId;
      }
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }
      id = R.id.llStatusBar;
      LinearLayout llStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (llStatusBar == null) {
        break missingId;
      }
      id = R.id.privacy2;
      FrameLayout privacy2 = ViewBindings.findChildViewById(rootView, id);
      if (privacy2 == null) {
        break missingId;
      }
      id = R.id.tilNumber;
      AVLoadingIndicatorView tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }
      id = R.id.tvAlreadyHaveAnAccount;
      TextView tvAlreadyHaveAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAnAccount == null) {
        break missingId;
      }
      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView tvLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContent == null) {
        break missingId;
      }
      id = R.id.tvMobileAction;
      TextView tvMobileAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileAction == null) {
        break missingId;
      }
      id = R.id.tvSkipLogin;
      TextView tvSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipLogin == null) {
        break missingId;
      }
      // The TextView for tvTerms is searched under msisdnInput, so the layout must hold a
      // TextView, or subclass, with that id.
      id = R.id.msisdnInput;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }
      id = R.id.twoAction;
      LinearLayout twoAction = ViewBindings.findChildViewById(rootView, id);
      if (twoAction == null) {
        break missingId;
      }
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }
      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btnContinue, btnEmail, btnMobile, btnSignUp, guest2, frameLayout5, frameLayout6, frameLayout7, ivBack, ivLandingPage, llCountryCodeEntry, llMobileEntry, llRoot, llStatusBar, privacy2, tilNumber, tvAlreadyHaveAnAccount, tvHello, tvLoginContent, tvMobileAction, tvSkipLogin, tvTerms, twoAction, textView8, btnSkip, btnLogin, btnRegister);
    }
    // Reached only through a break, so id holds the resource whose lookup returned null; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
