/*
 * Holds the ten views of the activity_reward_offline_only layout under its ConstraintLayout root:
 * three buttons, an image, four LinearLayouts and two text views. inflate creates the tree and
 * hands its root to bind, which resolves each view by id in field order. bind builds the holder
 * only when every lookup succeeds. The first failed lookup stops the search and is reported by
 * resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_reward_offline_only layout. */
public final class ActivityRewardOfflineOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button receiveVoucher;

  @NonNull
  public final Button redeemCompletedHistory;

  @NonNull
  public final Button redeemCompletedOnline;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the view with id llCountryCodeEntry, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout mainNieLinearLayout;

  @NonNull
  public final LinearLayout nieLinearLayout2;

  /**
   * Filled from the view with id tvLoginContent.
   */
  @NonNull
  public final TextView text;

  /**
   * Filled from the view with id msisdnInput; code using this field gets that view, whatever the
   * field is called.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout tredeemM;

  @NonNull
  public final LinearLayout tredeemW;

  public ActivityRewardOfflineOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button receiveVoucher,
      @NonNull Button redeemCompletedHistory,
      @NonNull Button redeemCompletedOnline,
      @NonNull ImageView image,
      @NonNull LinearLayout mainNieLinearLayout,
      @NonNull LinearLayout nieLinearLayout2,
      @NonNull TextView text,
      @NonNull TextView titleText,
      @NonNull LinearLayout tredeemM,
      @NonNull LinearLayout tredeemW) {
    this.rootView = rootView;
    this.receiveVoucher = receiveVoucher;
    this.redeemCompletedHistory = redeemCompletedHistory;
    this.redeemCompletedOnline = redeemCompletedOnline;
    this.image = image;
    this.mainNieLinearLayout = mainNieLinearLayout;
    this.nieLinearLayout2 = nieLinearLayout2;
    this.text = text;
    this.titleText = titleText;
    this.tredeemM = tredeemM;
    this.tredeemW = tredeemW;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardOfflineOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardOfflineOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false in this call, so attaching is done explicitly with addView
    // below; that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reward_offline_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardOfflineOnlyBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.receiveVoucher;
      Button receiveVoucher = ViewBindings.findChildViewById(rootView, id);
      if (receiveVoucher == null) {
        break missingId;
      }
      id = R.id.redeemCompletedHistory;
      Button redeemCompletedHistory = ViewBindings.findChildViewById(rootView, id);
      if (redeemCompletedHistory == null) {
        break missingId;
      }
      id = R.id.redeemCompletedOnline;
      Button redeemCompletedOnline = ViewBindings.findChildViewById(rootView, id);
      if (redeemCompletedOnline == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // The id and the field name differ here and at the two TextView lookups below. Changing the
      // layout id means changing this constant, not the field.
      id = R.id.llCountryCodeEntry;
      LinearLayout mainNieLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNieLinearLayout == null) {
        break missingId;
      }
      id = R.id.nieLinearLayout2;
      LinearLayout nieLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (nieLinearLayout2 == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tredeemM;
      LinearLayout tredeemM = ViewBindings.findChildViewById(rootView, id);
      if (tredeemM == null) {
        break missingId;
      }
      id = R.id.tredeemW;
      LinearLayout tredeemW = ViewBindings.findChildViewById(rootView, id);
      if (tredeemW == null) {
        break missingId;
      }
      // Reached only when all ten lookups have succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityRewardOfflineOnlyBinding((ConstraintLayout) rootView, receiveVoucher, redeemCompletedHistory, redeemCompletedOnline, image, mainNieLinearLayout, nieLinearLayout2, text, titleText, tredeemM, tredeemW);
    }
    // getResourceName returns a package:type/entry name, so a missing tredeemW view is reported
    // with id/tredeemW in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
