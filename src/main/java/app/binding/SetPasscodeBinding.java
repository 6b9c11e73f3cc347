/*
 * Holds direct references to the views of the set_passcode layout, so callers avoid repeated id
 * lookups. A binding is made in one of two ways. The first is inflate, which inflates the layout
 * and passes the new root to bind. The second is calling bind directly on a root that is already
 * inflated. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws, naming the first id it could not find. Every field is final and set once by
 * the constructor, so a binding stays tied to the one view tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the set_passcode layout. */
public final class SetPasscodeBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it is given to this type, so a root of any
   * other type fails with ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The four digit containers, four digit texts and four asterisk images are separate numbered
   * fields, not an array. Code that works by position must map positions 1 to 4 onto these names
   * itself.
   */
  @NonNull
  public final FrameLayout digitContainer1;

  @NonNull
  public final FrameLayout digitContainer2;

  @NonNull
  public final FrameLayout digitContainer3;

  @NonNull
  public final FrameLayout digitContainer4;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit3;

  @NonNull
  public final TextView digit4;

  @NonNull
  public final ImageView asterisk1;

  @NonNull
  public final ImageView asterisk2;

  @NonNull
  public final ImageView asterisk3;

  @NonNull
  public final ImageView asterisk4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button fingerprintButton;

  @NonNull
  public final EditText passcodeInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout passcodeContainer;

  /**
   * Stores the views as given, without checking them. The non-null contract rests on callers; bind
   * calls this only after every lookup has returned a view.
   */
  public SetPasscodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout digitContainer1,
      @NonNull FrameLayout digitContainer2,
      @NonNull FrameLayout digitContainer3,
      @NonNull FrameLayout digitContainer4,
      @NonNull TextView digit1,
      @NonNull TextView digit2,
      @NonNull TextView digit3,
      @NonNull TextView digit4,
      @NonNull ImageView asterisk1,
      @NonNull ImageView asterisk2,
      @NonNull ImageView asterisk3,
      @NonNull ImageView asterisk4,
      @NonNull Toolbar toolbar,
      @NonNull Button fingerprintButton,
      @NonNull EditText passcodeInput,
      @NonNull Button confirmButton,
      @NonNull AppBarLayout appBarLayout,
      @NonNull TextView tvTitle,
      @NonNull LinearLayout passcodeContainer) {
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
    this.appBarLayout = appBarLayout;
    this.tvTitle = tvTitle;
    this.passcodeContainer = passcodeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static SetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. Attaching is done separately below, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.set_passcode, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasscodeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each lookup sets id before searching, and any miss breaks out of this block. Only a full run
    // reaches the return, so falling past the block means id holds the missing view's id. For
    // example, if toolbar is absent, the twelve earlier lookups succeed, id is R.id.toolbar, and
    // the exception names that id.
    missingId: {
      id = R.id.digitContainer1;
      // findChildViewById searches below rootView, so a matching id on rootView itself is not
      // found here.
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
      TextView digit1 = ViewBindings.findChildViewById(rootView, id);
      if (digit1 == null) {
        break missingId;
      }
      id = R.id.digit2;
      TextView digit2 = ViewBindings.findChildViewById(rootView, id);
      if (digit2 == null) {
        break missingId;
      }
      id = R.id.digit3;
      TextView digit3 = ViewBindings.findChildViewById(rootView, id);
      if (digit3 == null) {
        break missingId;
      }
      id = R.id.digit4;
      TextView digit4 = ViewBindings.findChildViewById(rootView, id);
      if (digit4 == null) {
        break missingId;
      }
      id = R.id.asterisk1;
      ImageView asterisk1 = ViewBindings.findChildViewById(rootView, id);
      if (asterisk1 == null) {
        break missingId;
      }
      id = R.id.asterisk2;
      ImageView asterisk2 = ViewBindings.findChildViewById(rootView, id);
      if (asterisk2 == null) {
        break missingId;
      }
      id = R.id.asterisk3;
      ImageView asterisk3 = ViewBindings.findChildViewById(rootView, id);
      if (asterisk3 == null) {
        break missingId;
      }
      id = R.id.asterisk4;
      ImageView asterisk4 = ViewBindings.findChildViewById(rootView, id);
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
      EditText passcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.passcodeContainer;
      LinearLayout passcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (passcodeContainer == null) {
        break missingId;
      }
      return new SetPasscodeBinding((CoordinatorLayout) rootView, digitContainer1, digitContainer2, digitContainer3, digitContainer4, digit1, digit2, digit3, digit4, asterisk1, asterisk2, asterisk3, asterisk4, toolbar, fingerprintButton, passcodeInput, confirmButton, appBarLayout, tvTitle, passcodeContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
