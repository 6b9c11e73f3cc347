/*
 * Inflates the language selection screen and collects eight of its views below a CoordinatorLayout
 * root. bind checks them in declaration order, from the next-button frame through the loading
 * indicator and two relative layouts to three text views. It stops at the first absent view, so a
 * binding either has every view or is never created. Field names differ from the resource ids they
 * are read from: btnNext comes from frameLayout_02c3 and tvAction from msisdnInput, so layout
 * edits must follow the ids used in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/** View binding for the language_selection layout. */
public final class LanguageSelectionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final LinearLayout langContainer;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final RelativeLayout otpHeader;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView welcomeTitle;

  @NonNull
  public final TextView welcomeDescription;

  @NonNull
  public final TextView tvAction;

  public LanguageSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnNext,
      @NonNull LinearLayout langContainer,
      @NonNull AVLoadingIndicatorView loadingView,
      @NonNull RelativeLayout otpHeader,
      @NonNull RelativeLayout contentLayout,
      @NonNull TextView welcomeTitle,
      @NonNull TextView welcomeDescription,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.langContainer = langContainer;
    this.loadingView = loadingView;
    this.otpHeader = otpHeader;
    this.contentLayout = contentLayout;
    this.welcomeTitle = welcomeTitle;
    this.welcomeDescription = welcomeDescription;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the root is added afterwards with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Lookups search below the root, and this order decides which missing view is reported when
      // several are absent.
      id = R.id.frameLayout_02c3;
      FrameLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.linearLayout_044c;
      LinearLayout langContainer = ViewBindings.findChildViewById(rootView, id);
      if (langContainer == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_063b;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.relativeLayout;
      RelativeLayout otpHeader = ViewBindings.findChildViewById(rootView, id);
      if (otpHeader == null) {
        break missingId;
      }
      id = R.id.relativeLayout2;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }
      id = R.id.textView_0933;
      TextView welcomeDescription = ViewBindings.findChildViewById(rootView, id);
      if (welcomeDescription == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      // tvAction is typed as TextView although its id is msisdnInput. A layout that puts a
      // non-TextView there fails at this assignment with a ClassCastException.
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }
      // The cast assumes the layout's top element is a CoordinatorLayout; any other root type
      // throws ClassCastException here.
      return new LanguageSelectionBinding((CoordinatorLayout) rootView, btnNext, langContainer, loadingView, otpHeader, contentLayout, welcomeTitle, welcomeDescription, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
