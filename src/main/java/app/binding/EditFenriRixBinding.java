/*
 * Inflates the edit_fenri_rix layout and binds its fourteen required child views, plus a
 * CoordinatorLayout root, to final public fields. Control runs from either inflate overload into
 * bind, which checks each id in a fixed order and only then calls the constructor. Several field
 * names differ from their resource ids; for example, button is found under button_0108 and
 * aVLoadingIndicatorView under loadingIndicator_06a0. Code that reaches views through this holder
 * should go by the field names. The id names matter only in the failure message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the edit_fenri_rix layout. */
public final class EditFenriRixBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView2;

  /**
   * Several parameters share a type: two EditText, three FrameLayout, two TextView and two
   * AVLoadingIndicatorView. Swapping any pair still compiles but silently binds the wrong views,
   * so the argument order must match the field order exactly.
   */
  public EditFenriRixBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button,
      @NonNull TextView textView,
      @NonNull EditText editText,
      @NonNull EditText editText2,
      @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout frameLayout3,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ShapeableImageView shapeableImageView,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView2,
      @NonNull Toolbar toolbar,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.editText = editText;
    this.editText2 = editText2;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.linearLayout = linearLayout;
    this.frameLayout3 = frameLayout3;
    this.appBarLayout = appBarLayout;
    this.shapeableImageView = shapeableImageView;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.aVLoadingIndicatorView2 = aVLoadingIndicatorView2;
    this.toolbar = toolbar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFenriRixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFenriRixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root rather than the parent. The
    // parent is still used only to build layout parameters. Attaching is done by hand below, and
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.edit_fenri_rix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFenriRixBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in field order and stop at the first null. If both button_0108 and toolbar are
    // missing, id still holds button_0108 when the block breaks, so only that name appears in the
    // message.
    missingId: {
      id = R.id.button_0108;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.textView_013e;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.editText_0228;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02db;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout_02e2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }
      id = R.id.linearLayout_0460;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }
      // Two loading indicators of the same type are told apart only by id: loadingIndicator_06a0
      // fills aVLoadingIndicatorView and loadingIndicator_06b4 fills aVLoadingIndicatorView2.
      id = R.id.loadingIndicator_06a0;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_06b4;
      AVLoadingIndicatorView aVLoadingIndicatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView2 == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textView_093d;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      // Runs only when all fourteen views exist. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after every lookup has already succeeded.
      return new EditFenriRixBinding((CoordinatorLayout) rootView, button, textView, editText, editText2, frameLayout, frameLayout2, linearLayout, frameLayout3, appBarLayout, shapeableImageView, aVLoadingIndicatorView, aVLoadingIndicatorView2, toolbar, textView2);
    }
    // Only a break reaches this point, because the block's last statement returns. getResourceName
    // turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
