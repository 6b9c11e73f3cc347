/*
 * Holds the plern_startup_selection layout: a CoordinatorLayout root with twelve required
 * children, which are three frame layouts, two images, two linear layouts, three loading
 * indicators and two texts. Field names are numbered by type in lookup order and differ from the
 * ids, so each field notes its id. Several ids also appear in PlernLoginSelectionBinding. inflate
 * creates the tree and passes its root to bind, which builds the binding or throws naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the plern_startup_selection layout. */
public final class PlernStartupSelectionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds the view under R.id.btnMobile.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the view under R.id.frameLayout_02b3, not R.id.frameLayout2.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Holds the view under R.id.frameLayout2. Field and id numbers differ because this field is the
   * third FrameLayout looked up.
   */
  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Holds the view under R.id.imgEmailValid.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Holds the view under R.id.ivLandingPage.
   */
  @NonNull
  public final ImageView imageView2;

  /**
   * Holds the view under R.id.llCountryCodeEntry.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds the view under R.id.llMobileEntry.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Holds the AVLoadingIndicatorView under R.id.privacy2.
   */
  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

  /**
   * Holds the AVLoadingIndicatorView under R.id.loadingIndicator_0635.
   */
  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView2;

  /**
   * Holds the AVLoadingIndicatorView under R.id.tilNumber.
   */
  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView3;

  /**
   * Holds the view under R.id.textView_08fd.
   */
  @NonNull
  public final TextView textView;

  /**
   * Holds the view under R.id.tvSkipLogin.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Parameters follow bind's lookup order, and nothing here checks them for null.
   */
  public PlernStartupSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3,
      @NonNull ImageView imageView,
      @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView2,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView3,
      @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.aVLoadingIndicatorView2 = aVLoadingIndicatorView2;
    this.aVLoadingIndicatorView3 = aVLoadingIndicatorView3;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlernStartupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlernStartupSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that bind receives the inflated root. The parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.plern_startup_selection, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlernStartupSelectionBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Children are searched only below rootView, so a root that is not a ViewGroup stops at
      // R.id.btnMobile.
      id = R.id.btnMobile;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout_02b3;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }
      id = R.id.frameLayout2;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }
      id = R.id.imgEmailValid;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.ivLandingPage;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.llCountryCodeEntry;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.llMobileEntry;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.privacy2;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0635;
      AVLoadingIndicatorView aVLoadingIndicatorView2 = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView2 == null) {
        break missingId;
      }
      id = R.id.tilNumber;
      AVLoadingIndicatorView aVLoadingIndicatorView3 = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView3 == null) {
        break missingId;
      }
      id = R.id.textView_08fd;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.tvSkipLogin;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new PlernStartupSelectionBinding((CoordinatorLayout) rootView, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, linearLayout, linearLayout2, aVLoadingIndicatorView, aVLoadingIndicatorView2, aVLoadingIndicatorView3, textView, textView2);
    }
    // id identifies the lookup that broke out of the block, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
