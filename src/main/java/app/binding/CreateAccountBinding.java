/*
 * Binds the create_account sign-up form. bind looks up twenty-three required child views: seven
 * EditText inputs, three ImageViews, five LinearLayout containers, five TextViews, two
 * FrameLayouts and a loading indicator. It builds the binding only when every one of them is
 * found. The root ConstraintLayout is stored twice, as rootView and as root. The four accessor
 * methods at the end return existing fields under role names and do no lookups of their own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the create_account layout. */
public final class CreateAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind passes the cast root for both parameters, so the two
   * fields never differ when the binding is built through bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final FrameLayout btnBack;

  /**
   * The three ImageViews whose names end in Valid are only stored here. Nothing in this binding
   * sets their image or visibility, so callers must drive their state.
   */
  @NonNull
  public final ImageView imgEmailValid;

  /**
   * The five LinearLayout fields are looked up as required views. No code here links a container
   * to the EditText whose name it echoes.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout confirmPasswordLayout;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final TextView tvEmail;

  /**
   * btnLogin and submitIcon are TextViews, not Buttons, and getSecondaryButton and getActionView
   * return them with that type.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView submitIcon;

  @NonNull
  public final TextView emailPlaceholder;

  @NonNull
  public final TextView countryPlaceholder;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView imgPhoneNumberValid;

  @NonNull
  public final ImageView imgPasswordValid;

  /**
   * getPrimaryButton returns this same FrameLayout instance.
   */
  @NonNull
  public final FrameLayout submitButton;

  public CreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root,
      @NonNull EditText etConfirmPassword,
      @NonNull EditText etCountry,
      @NonNull EditText etFirstName,
      @NonNull EditText etEmail,
      @NonNull FrameLayout btnBack,
      @NonNull ImageView imgEmailValid,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout confirmPasswordLayout,
      @NonNull LinearLayout firstNameLayout,
      @NonNull LinearLayout lastNameLayout,
      @NonNull AVLoadingIndicatorView loadingView,
      @NonNull TextView tvEmail,
      @NonNull TextView btnLogin,
      @NonNull TextView submitIcon,
      @NonNull TextView emailPlaceholder,
      @NonNull TextView countryPlaceholder,
      @NonNull EditText etLastName,
      @NonNull EditText etPassword,
      @NonNull EditText etPhoneNumber,
      @NonNull ImageView imgPhoneNumberValid,
      @NonNull ImageView imgPasswordValid,
      @NonNull FrameLayout submitButton) {
    this.rootView = rootView;
    this.root = root;
    this.etConfirmPassword = etConfirmPassword;
    this.etCountry = etCountry;
    this.etFirstName = etFirstName;
    this.etEmail = etEmail;
    this.btnBack = btnBack;
    this.imgEmailValid = imgEmailValid;
    this.layoutContent = layoutContent;
    this.passwordLayout = passwordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.loadingView = loadingView;
    this.tvEmail = tvEmail;
    this.btnLogin = btnLogin;
    this.submitIcon = submitIcon;
    this.emailPlaceholder = emailPlaceholder;
    this.countryPlaceholder = countryPlaceholder;
    this.etLastName = etLastName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.imgPhoneNumberValid = imgPhoneNumberValid;
    this.imgPasswordValid = imgPasswordValid;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params and returns the unattached root. Adding it
    // to parent happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The twenty-three lookups run in declaration order, and the first null leaves the block. For
    // example, if the etEmail id is missing, the three inputs before it are found and then
    // discarded, the views after it are never searched, and the message names etEmail's resource.
    missingId: {
      // Each assignment here pairs an id with a field through the local variable's name, not
      // through the id's name. Changing which id a field reads means editing the matching pair of
      // lines here.
      id = R.id.editText_022a;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }
      id = R.id.editText_022c;
      EditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }
      id = R.id.editText_022d;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView imgEmailValid = ViewBindings.findChildViewById(rootView, id);
      if (imgEmailValid == null) {
        break missingId;
      }
      id = R.id.linearLayout_04ac;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.linearLayout_04b0;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.thirdContainer;
      LinearLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }
      id = R.id.fourthContainer;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }
      id = R.id.fifthContainer;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }
      // This loading indicator is required: a layout without its id makes bind throw instead of
      // leaving the field null.
      id = R.id.loadingIndicator_062e;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.tagsText;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.textView_08b5;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.thirdLabel;
      TextView submitIcon = ViewBindings.findChildViewById(rootView, id);
      if (submitIcon == null) {
        break missingId;
      }
      id = R.id.fourthLabel;
      TextView emailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emailPlaceholder == null) {
        break missingId;
      }
      id = R.id.fifthLabel;
      TextView countryPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (countryPlaceholder == null) {
        break missingId;
      }
      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }
      id = R.id.imgPhoneNumberValid;
      ImageView imgPhoneNumberValid = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneNumberValid == null) {
        break missingId;
      }
      id = R.id.imgPasswordValid;
      ImageView imgPasswordValid = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordValid == null) {
        break missingId;
      }
      id = R.id.submitButton;
      FrameLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout twice and passed as both rootView and root; a top
      // view of any other type throws ClassCastException.
      return new CreateAccountBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, etConfirmPassword, etCountry, etFirstName, etEmail, btnBack, imgEmailValid, layoutContent, passwordLayout, confirmPasswordLayout, firstNameLayout, lastNameLayout, loadingView, tvEmail, btnLogin, submitIcon, emailPlaceholder, countryPlaceholder, etLastName, etPassword, etPhoneNumber, imgPhoneNumberValid, imgPasswordValid, submitButton);
    }
    // getResourceName returns the package:type/entry name of the last id assigned, which is the
    // one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The sign-up request handler reads these views under their roles' names.
  @NonNull public FrameLayout getPrimaryButton() { return submitButton; }
  @NonNull public TextView getSecondaryButton() { return btnLogin; }
  /**
   * getProgressView returns the same indicator as loadingView, so showing or hiding it through
   * either one affects that single view.
   */
  @NonNull public AVLoadingIndicatorView getProgressView() { return loadingView; }
  @NonNull public TextView getActionView() { return submitIcon; }
}
