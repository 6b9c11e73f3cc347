/*
 * Holds the subscribe screen's LinearLayout root and twenty-one required child views, so callers
 * reach each one through a final field instead of repeated lookups. inflate builds the tree from
 * the subscribe layout and hands it to bind. bind looks up the children one by one in a fixed
 * order and builds the holder only if every lookup succeeds. If a lookup fails, bind throws a
 * NullPointerException naming the first id it could not find, and no holder is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the subscribe layout. */
public final class SubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may put any view class under this id. Callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View retryView;

  /**
   * Also typed as plain View, so any view class passes the lookup for this id.
   */
  @NonNull
  public final View subscribeContent;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * A FrameLayout subclass would also pass, because the typed assignment in bind checks only
   * assignability.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Must be a RecyclerView or a subclass under its id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final Button otpButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView errorText;

  /**
   * One of the few fields whose type comes from the loading-indicator library rather than the
   * platform.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subscriptionNameText;

  @NonNull
  public final TextView renewalText;

  @NonNull
  public final LinearLayout packagesLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout activeSubscriptionLayout;

  @NonNull
  public final TextView cancelStatusText;

  @NonNull
  public final LinearLayout cancelResultLayout;

  @NonNull
  public final Button singlePaymentButton;

  /**
   * errorView is typed as plain View like retryView, and it is the last lookup in bind.
   */
  @NonNull
  public final View errorView;

  public SubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull View retryView,
      @NonNull View subscribeContent,
      @NonNull LinearLayout rootLayout,
      @NonNull FrameLayout container,
      @NonNull RecyclerView packageList,
      @NonNull Button otpButton,
      @NonNull Button confirmButton,
      @NonNull TextView termsText,
      @NonNull TextView titleText,
      @NonNull TextView errorText,
      @NonNull AVLoadingIndicatorView loadingView,
      @NonNull TextView descriptionText,
      @NonNull TextView subscriptionNameText,
      @NonNull TextView renewalText,
      @NonNull LinearLayout packagesLayout,
      @NonNull Button cancelButton,
      @NonNull LinearLayout activeSubscriptionLayout,
      @NonNull TextView cancelStatusText,
      @NonNull LinearLayout cancelResultLayout,
      @NonNull Button singlePaymentButton,
      @NonNull View errorView) {
    this.rootView = rootView;
    this.retryView = retryView;
    this.subscribeContent = subscribeContent;
    this.rootLayout = rootLayout;
    this.container = container;
    this.packageList = packageList;
    this.otpButton = otpButton;
    this.confirmButton = confirmButton;
    this.termsText = termsText;
    this.titleText = titleText;
    this.errorText = errorText;
    this.loadingView = loadingView;
    this.descriptionText = descriptionText;
    this.subscriptionNameText = subscriptionNameText;
    this.renewalText = renewalText;
    this.packagesLayout = packagesLayout;
    this.cancelButton = cancelButton;
    this.activeSubscriptionLayout = activeSubscriptionLayout;
    this.cancelStatusText = cancelStatusText;
    this.cancelResultLayout = cancelResultLayout;
    this.singlePaymentButton = singlePaymentButton;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the parent only supplies layout params; the attach is done below, and only for
    // attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in the same order as the fields. If both otpButton and errorView are absent, the
    // message names otpButton, because the first break wins.
    missingId: {
      id = R.id.retryView;
      // findChildViewById is generic, so each typed assignment like this one casts the found view.
      // A view of the wrong class under a right id throws ClassCastException here, not the
      // missing-view exception.
      View retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }
      id = R.id.subscribeContent;
      View subscribeContent = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContent == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.packageList;
      RecyclerView packageList = ViewBindings.findChildViewById(rootView, id);
      if (packageList == null) {
        break missingId;
      }
      id = R.id.otpButton;
      Button otpButton = ViewBindings.findChildViewById(rootView, id);
      if (otpButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.loadingView;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.subscriptionNameText;
      TextView subscriptionNameText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameText == null) {
        break missingId;
      }
      id = R.id.renewalText;
      TextView renewalText = ViewBindings.findChildViewById(rootView, id);
      if (renewalText == null) {
        break missingId;
      }
      id = R.id.packagesLayout;
      LinearLayout packagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (packagesLayout == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.activeSubscriptionLayout;
      LinearLayout activeSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeSubscriptionLayout == null) {
        break missingId;
      }
      id = R.id.cancelStatusText;
      TextView cancelStatusText = ViewBindings.findChildViewById(rootView, id);
      if (cancelStatusText == null) {
        break missingId;
      }
      id = R.id.cancelResultLayout;
      LinearLayout cancelResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelResultLayout == null) {
        break missingId;
      }
      id = R.id.singlePaymentButton;
      Button singlePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (singlePaymentButton == null) {
        break missingId;
      }
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The root cast comes after all twenty-one lookups. A root that is not a LinearLayout
      // surfaces as ClassCastException only when every child was found.
      return new SubscribeBinding((LinearLayout) rootView, retryView, subscribeContent, rootLayout, container, packageList, otpButton, confirmButton, termsText, titleText, errorText, loadingView, descriptionText, subscriptionNameText, renewalText, packagesLayout, cancelButton, activeSubscriptionLayout, cancelStatusText, cancelResultLayout, singlePaymentButton, errorView);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
