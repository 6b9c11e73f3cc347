/*
 * Binds the activity_set_passcode layout: a CoordinatorLayout root and nineteen children, all kept
 * as plain View. Among the children are five numbered frame layouts, four numbered image views and
 * five numbered text views. The two inflate methods inflate the layout and hand the root to bind,
 * and bind can also be called on an already inflated tree. bind resolves the children one by one
 * in a fixed order and constructs the object only if every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first missing ID. Callers cast fields to their widget types
 * before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_set_passcode layout. */
public final class ActivitySetPasscodeBinding implements ViewBinding {
  /**
   * Kept as the concrete CoordinatorLayout so getRoot can return it without a cast.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View appBarLayout;

  @NonNull
  public final View button;

  @NonNull
  public final View constraintLayout;

  /**
   * Typed as View, so reading or setting text needs a cast to a text-capable type such as
   * EditText. A wrong cast fails at runtime.
   */
  @NonNull
  public final View editText;

  /**
   * The five frameLayout fields are distinct views, each matched by its own ID. Nothing in this
   * class relates them to each other or to the image and text views.
   */
  @NonNull
  public final View frameLayout1;

  @NonNull
  public final View frameLayout2;

  @NonNull
  public final View frameLayout3;

  @NonNull
  public final View frameLayout4;

  @NonNull
  public final View frameLayout5;

  @NonNull
  public final View imageView1;

  @NonNull
  public final View imageView2;

  @NonNull
  public final View imageView3;

  @NonNull
  public final View imageView4;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View textView1;

  @NonNull
  public final View textView2;

  @NonNull
  public final View textView3;

  @NonNull
  public final View textView4;

  @NonNull
  public final View textView5;

  /**
   * Assigns each parameter to the same-named field with no checks. Parameter order must match the
   * argument order used in bind: every child parameter is a View, so a swap would compile
   * unnoticed.
   */
  public ActivitySetPasscodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View appBarLayout,
      @NonNull View button,
      @NonNull View constraintLayout,
      @NonNull View editText,
      @NonNull View frameLayout1,
      @NonNull View frameLayout2,
      @NonNull View frameLayout3,
      @NonNull View frameLayout4,
      @NonNull View frameLayout5,
      @NonNull View imageView1,
      @NonNull View imageView2,
      @NonNull View imageView3,
      @NonNull View imageView4,
      @NonNull View toolbar,
      @NonNull View textView1,
      @NonNull View textView2,
      @NonNull View textView3,
      @NonNull View textView4,
      @NonNull View textView5) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout parameters
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasscodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only supplies layout parameters, and
    // the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_set_passcode, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasscodeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Any null lookup breaks to the throw after this block. Because id is reassigned just before
    // each lookup, it names the view that failed. For instance, if frameLayout1 through
    // frameLayout3 are found but frameLayout4 is not, the message names R.id.frameLayout4 and no
    // later view is searched.
    missingId: {
      id = R.id.appBarLayout;
      // Lookups search the root's descendants only. If rootView is not a ViewGroup, every lookup
      // returns null and the first ID, appBarLayout, is reported.
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.button;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.constraintLayout;
      View constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.editText;
      View editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.frameLayout1;
      View frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }
      id = R.id.frameLayout2;
      View frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }
      id = R.id.frameLayout3;
      View frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }
      id = R.id.frameLayout4;
      View frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }
      id = R.id.frameLayout5;
      View frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }
      id = R.id.imageView1;
      View imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.imageView2;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.imageView3;
      View imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.imageView4;
      View imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textView1;
      View textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }
      id = R.id.textView2;
      View textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.textView3;
      View textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }
      id = R.id.textView4;
      View textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView5;
      View textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      // The cast requires rootView to be a CoordinatorLayout; otherwise ClassCastException is
      // thrown even though all nineteen children exist.
      return new ActivitySetPasscodeBinding((CoordinatorLayout) rootView, appBarLayout, button, constraintLayout, editText, frameLayout1, frameLayout2, frameLayout3, frameLayout4, frameLayout5, imageView1, imageView2, imageView3, imageView4, toolbar, textView1, textView2, textView3, textView4, textView5);
    }
    // getResourceName gives the package:type/name form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
