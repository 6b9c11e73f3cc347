/*
 * Gathers typed references to the in-app billing screen layout: a LinearLayout root plus
 * twenty-six child views. They cover a plan list, toolbar and app bar, several texts, purchase and
 * upgrade buttons with floating copies, and loading, error and placeholder views. inflate creates
 * the layout and passes its root to bind. bind resolves every id in field order, treats each one
 * as required, and throws on the first miss. Three getters at the end return existing fields under
 * other names, so the instance has no state beyond its final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the databinding_in_app_billing layout. */
public final class InAppBillingBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind obtains it by casting the inflated root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView plansList;

  /**
   * Declared as ProgressBar, so bind throws ClassCastException if the view under this id is of
   * another class; getLoadingLayout returns this same object.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final View errorView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final View planFooter;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView plansHeaderText;

  @NonNull
  public final TextView finePrintText;

  /**
   * Declared as TextView, unlike the Button-typed upgrade and purchase fields, so only TextView
   * members are available on it without a cast.
   */
  @NonNull
  public final TextView upgradeButton;

  @NonNull
  public final FrameLayout purchaseContainer;

  @NonNull
  public final FrameLayout paywallV3Container;

  @NonNull
  public final TextView paywallV3ButtonText;

  @NonNull
  public final Button purchaseButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button paywallV3Button;

  @NonNull
  public final Button floatingPaywallV3Button;

  @NonNull
  public final Button floatingUpgradeButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View logoutBtn;

  /**
   * Held as plain View, so any widget-specific call on it needs a cast by the caller.
   */
  @NonNull
  public final View swipeRefreshLayout;

  @NonNull
  public final View toolbarLayout;

  /**
   * Stores twenty-seven references by position without checks; several parameters share a type,
   * such as titleText and subtitleText, so swapped arguments still compile but bind the wrong
   * views.
   */
  public InAppBillingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView plansList,
      @NonNull ProgressBar progressView,
      @NonNull View errorView,
      @NonNull View placeholderView,
      @NonNull View planFooter,
      @NonNull LinearLayout contentLayout,
      @NonNull Toolbar toolbar,
      @NonNull AppBarLayout appBar,
      @NonNull TextView subtitleText,
      @NonNull TextView titleText,
      @NonNull TextView detailsText,
      @NonNull TextView plansHeaderText,
      @NonNull TextView finePrintText,
      @NonNull TextView upgradeButton,
      @NonNull FrameLayout purchaseContainer,
      @NonNull FrameLayout paywallV3Container,
      @NonNull TextView paywallV3ButtonText,
      @NonNull Button purchaseButton,
      @NonNull NestedScrollView scrollView,
      @NonNull Button paywallV3Button,
      @NonNull Button floatingPaywallV3Button,
      @NonNull Button floatingUpgradeButton,
      @NonNull View backgroundView,
      @NonNull View logoutBtn,
      @NonNull View swipeRefreshLayout,
      @NonNull View toolbarLayout) {
    this.rootView = rootView;
    this.plansList = plansList;
    this.progressView = progressView;
    this.errorView = errorView;
    this.placeholderView = placeholderView;
    this.planFooter = planFooter;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.detailsText = detailsText;
    this.plansHeaderText = plansHeaderText;
    this.finePrintText = finePrintText;
    this.upgradeButton = upgradeButton;
    this.purchaseContainer = purchaseContainer;
    this.paywallV3Container = paywallV3Container;
    this.paywallV3ButtonText = paywallV3ButtonText;
    this.purchaseButton = purchaseButton;
    this.scrollView = scrollView;
    this.paywallV3Button = paywallV3Button;
    this.floatingPaywallV3Button = floatingPaywallV3Button;
    this.floatingUpgradeButton = floatingUpgradeButton;
    this.backgroundView = backgroundView;
    this.logoutBtn = logoutBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects rather than the parent; layout params still come from parent when one is given.
    View root = inflater.inflate(R.layout.databinding_in_app_billing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppBillingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in field order and stop at the first miss, so later ids are never checked; for
    // example, if errorView is absent, the exception names errorView even when toolbar is missing
    // too.
    missingId: {
      id = R.id.plansList;
      RecyclerView plansList = ViewBindings.findChildViewById(rootView, id);
      if (plansList == null) {
        break missingId;
      }
      id = R.id.progressView;
      // findChildViewById returns whatever type the variable asks for, so a view of a different
      // class under this id fails here with ClassCastException rather than the missing-view
      // exception.
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      id = R.id.planFooter;
      View planFooter = ViewBindings.findChildViewById(rootView, id);
      if (planFooter == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }
      id = R.id.plansHeaderText;
      TextView plansHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (plansHeaderText == null) {
        break missingId;
      }
      id = R.id.finePrintText;
      TextView finePrintText = ViewBindings.findChildViewById(rootView, id);
      if (finePrintText == null) {
        break missingId;
      }
      id = R.id.upgradeButton;
      TextView upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }
      id = R.id.purchaseContainer;
      FrameLayout purchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainer == null) {
        break missingId;
      }
      id = R.id.paywallV3Container;
      FrameLayout paywallV3Container = ViewBindings.findChildViewById(rootView, id);
      if (paywallV3Container == null) {
        break missingId;
      }
      id = R.id.paywallV3ButtonText;
      TextView paywallV3ButtonText = ViewBindings.findChildViewById(rootView, id);
      if (paywallV3ButtonText == null) {
        break missingId;
      }
      id = R.id.purchaseButton;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.paywallV3Button;
      Button paywallV3Button = ViewBindings.findChildViewById(rootView, id);
      if (paywallV3Button == null) {
        break missingId;
      }
      id = R.id.floatingPaywallV3Button;
      Button floatingPaywallV3Button = ViewBindings.findChildViewById(rootView, id);
      if (floatingPaywallV3Button == null) {
        break missingId;
      }
      id = R.id.floatingUpgradeButton;
      Button floatingUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingUpgradeButton == null) {
        break missingId;
      }
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.logoutBtn;
      View logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      View swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // All twenty-six lookups have succeeded; the root cast throws ClassCastException unless the
      // layout's root is a LinearLayout.
      return new InAppBillingBinding((LinearLayout) rootView, plansList, progressView, errorView, placeholderView, planFooter, contentLayout, toolbar, appBar, subtitleText, titleText, detailsText, plansHeaderText, finePrintText, upgradeButton, purchaseContainer, paywallV3Container, paywallV3ButtonText, purchaseButton, scrollView, paywallV3Button, floatingPaywallV3Button, floatingUpgradeButton, backgroundView, logoutBtn, swipeRefreshLayout, toolbarLayout);
    }
    // Reached only through a break; getResourceName gives the full resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The plan screen's state handlers read these views under their roles' names.
  @NonNull public ProgressBar getLoadingLayout() { return progressView; }
  /**
   * Returns planFooter itself, so a visibility change made through either name affects the same
   * view.
   */
  @NonNull public View getFooterLayout() { return planFooter; }
  /**
   * Returns errorView, not placeholderView.
   */
  @NonNull public View getErrorLayout() { return errorView; }
}
