/*
 * Collects the twenty-four views of the in_app_billing layout into final typed fields. Among them
 * are an app bar, three frame layouts, three linear layouts, three loading indicators, a recycler
 * view and eight text views. inflate creates the tree, optionally attaches it and passes the root
 * to bind. bind resolves each id in a fixed order and throws a NullPointerException naming the
 * first missing id, so a binding from bind exists only when every view was found. Several field
 * names differ from the ids they are read from, so the lookups in bind show which view each field
 * holds.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the in_app_billing layout. */
public final class InAppBillingBinding implements ViewBinding {
  /**
   * Root cast from the view passed to bind; a root that is not a ConstraintLayout throws a
   * ClassCastException when the binding is built.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Loading indicators come from the AVLoadingIndicatorView library; each view must be that class
   * or a subclass, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView firstLoading;

  @NonNull
  public final AVLoadingIndicatorView secondLoading;

  @NonNull
  public final AVLoadingIndicatorView thirdLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read from the view with id tvLoginContent, not from an id matching this field's name.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  /**
   * Read from the view with id msisdnInput and typed as TextView, so that view must be a TextView
   * or a subclass such as EditText.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Assigns the twenty-five arguments in order to their fields with no checks; bind calls it only
   * after every lookup has succeeded.
   */
  public InAppBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull Button button,
      @NonNull TextView detailText,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame,
      @NonNull ImageView imageView,
      @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout,
      @NonNull NestedScrollView scrollView,
      @NonNull AVLoadingIndicatorView firstLoading,
      @NonNull AVLoadingIndicatorView secondLoading,
      @NonNull AVLoadingIndicatorView thirdLoading,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText,
      @NonNull TextView fourthText,
      @NonNull TextView fifthText,
      @NonNull TextView sixthText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.detailText = detailText;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.scrollView = scrollView;
    this.firstLoading = firstLoading;
    this.secondLoading = secondLoading;
    this.thirdLoading = thirdLoading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed through here. Inflating with false keeps the returned view the
    // layout root, which bind needs, while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.in_app_billing, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppBillingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each break jumps past the return to the throw, with id holding the id whose lookup returned
    // null. The lookup order therefore decides which missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.appBarLayout_0087;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.button_013a;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.collapsingToolbarLayout_01ad;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }
      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }
      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }
      id = R.id.thirdFrame;
      FrameLayout thirdFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }
      id = R.id.imageView_03af;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // firstLayout, secondLayout and thirdLayout map to these three ids in this order; swapping
      // the ids changes which field each view lands in.
      id = R.id.linearLayout_045b;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.linearLayout_04c2;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.linearLayout_04c7;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0636;
      AVLoadingIndicatorView firstLoading = ViewBindings.findChildViewById(rootView, id);
      if (firstLoading == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0646;
      AVLoadingIndicatorView secondLoading = ViewBindings.findChildViewById(rootView, id);
      if (secondLoading == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_06ad;
      AVLoadingIndicatorView thirdLoading = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoading == null) {
        break missingId;
      }
      id = R.id.recyclerView_071f;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.textView_08d1;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.textView_08ed;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.textView_08fe;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      id = R.id.textView_090b;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }
      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The cast happens only here, after all lookups, so a missing view is reported before a
      // wrong root type.
      return new InAppBillingBinding((ConstraintLayout) rootView, appBarLayout, button, detailText, collapsingToolbarLayout, firstFrame, secondFrame, thirdFrame, imageView, firstLayout, secondLayout, thirdLayout, scrollView, firstLoading, secondLoading, thirdLoading, recyclerView, toolbar, firstText, secondText, thirdText, fourthText, fifthText, sixthText, titleText);
    }
    // getResourceName gives the full package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
