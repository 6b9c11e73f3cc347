/*
 * Binds the passcode_dialog layout to its LinearLayout root and sixteen child views: four numbered
 * digit slots, each with a FrameLayout, a TextView and an ImageView, plus a spacer view, a close
 * image, a container and an EditText. inflate creates the view tree unattached and passes it to
 * bind, which looks each child up in turn and either returns a binding with every field set or
 * throws naming the first id missing.
 */
package app.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the passcode_dialog layout. */
public final class PasscodeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four digit positions are separate fields in each of three groups, with no array, so each
   * position's views are reached by name.
   */
  @NonNull
  public final FrameLayout flDigit1;

  @NonNull
  public final FrameLayout flDigit2;

  @NonNull
  public final FrameLayout flDigit3;

  @NonNull
  public final FrameLayout flDigit4;

  @NonNull
  public final TextView tvDigit1;

  @NonNull
  public final TextView tvDigit2;

  @NonNull
  public final TextView tvDigit3;

  @NonNull
  public final TextView tvDigit4;

  @NonNull
  public final ImageView ivDigit1;

  @NonNull
  public final ImageView ivDigit2;

  @NonNull
  public final ImageView ivDigit3;

  @NonNull
  public final ImageView ivDigit4;

  /**
   * Plain View, so this lookup never fails on class.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout digitsContainer;

  @NonNull
  public final EditText etPasscode;

  /**
   * The constructor stores the views as given without checking them; bind is the path that
   * verifies each is present.
   */
  public PasscodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDigit1,
      @NonNull FrameLayout flDigit2,
      @NonNull FrameLayout flDigit3,
      @NonNull FrameLayout flDigit4,
      @NonNull TextView tvDigit1,
      @NonNull TextView tvDigit2,
      @NonNull TextView tvDigit3,
      @NonNull TextView tvDigit4,
      @NonNull ImageView ivDigit1,
      @NonNull ImageView ivDigit2,
      @NonNull ImageView ivDigit3,
      @NonNull ImageView ivDigit4,
      @NonNull View bottomSpace,
      @NonNull ImageView ivClose,
      @NonNull FrameLayout digitsContainer,
      @NonNull EditText etPasscode) {
    this.rootView = rootView;
    this.flDigit1 = flDigit1;
    this.flDigit2 = flDigit2;
    this.flDigit3 = flDigit3;
    this.flDigit4 = flDigit4;
    this.tvDigit1 = tvDigit1;
    this.tvDigit2 = tvDigit2;
    this.tvDigit3 = tvDigit3;
    this.tvDigit4 = tvDigit4;
    this.ivDigit1 = ivDigit1;
    this.ivDigit2 = ivDigit2;
    this.ivDigit3 = ivDigit3;
    this.ivDigit4 = ivDigit4;
    this.bottomSpace = bottomSpace;
    this.ivClose = ivClose;
    this.digitsContainer = digitsContainer;
    this.etPasscode = etPasscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false even when attaching, so the binding always wraps the layout's own
    // root rather than the parent; attachToParent with a null parent throws NullPointerException
    // below.
    View root = inflater.inflate(R.layout.passcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeDialogBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Lookups follow constructor order, so when several views are missing the error names the
      // digit frames before the text, image and other views.
      id = R.id.flDigit1;
      // The result is cast to FrameLayout at the assignment, so a view of another class with this
      // id throws ClassCastException, not the missing-view error.
      FrameLayout flDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (flDigit1 == null) {
        break missingId;
      }
      id = R.id.flDigit2;
      FrameLayout flDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (flDigit2 == null) {
        break missingId;
      }
      id = R.id.flDigit3;
      FrameLayout flDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (flDigit3 == null) {
        break missingId;
      }
      id = R.id.flDigit4;
      FrameLayout flDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (flDigit4 == null) {
        break missingId;
      }
      id = R.id.tvDigit1;
      TextView tvDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit1 == null) {
        break missingId;
      }
      id = R.id.tvDigit2;
      TextView tvDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit2 == null) {
        break missingId;
      }
      id = R.id.tvDigit3;
      TextView tvDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit3 == null) {
        break missingId;
      }
      // tvDigit4 is checked before any ImageView, so a layout missing both reports the text view.
      id = R.id.tvDigit4;
      TextView tvDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit4 == null) {
        break missingId;
      }
      id = R.id.ivDigit1;
      ImageView ivDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigit1 == null) {
        break missingId;
      }
      id = R.id.ivDigit2;
      ImageView ivDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigit2 == null) {
        break missingId;
      }
      id = R.id.ivDigit3;
      ImageView ivDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigit3 == null) {
        break missingId;
      }
      id = R.id.ivDigit4;
      ImageView ivDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDigit4 == null) {
        break missingId;
      }
      // The spacer is bound as View, so any class under this id is accepted.
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.digitsContainer;
      FrameLayout digitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitsContainer == null) {
        break missingId;
      }
      // Last lookup; reaching the constructor call below means all sixteen were found.
      id = R.id.etPasscode;
      EditText etPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a different root class throws ClassCastException here,
      // after all children were found.
      return new PasscodeDialogBinding((LinearLayout) rootView, flDigit1, flDigit2, flDigit3, flDigit4, tvDigit1, tvDigit2, tvDigit3, tvDigit4, ivDigit1, ivDigit2, ivDigit3, ivDigit4, bottomSpace, ivClose, digitsContainer, etPasscode);
    }
    // id holds the failed lookup's resource; its name, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
