/*
 * Binds the dialog_list_detail layout, whose root is a LinearLayout. It holds two FrameLayout
 * buttons, each paired with its own loading indicator, and five text labels. bind resolves nine
 * children by id and builds the binding only when all are present. The first missing id stops the
 * lookups and is named in the thrown NullPointerException. The inflate methods only create the
 * tree and delegate to bind, so the checks are identical whichever way the binding is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the dialog_list_detail layout. */
public final class DialogListDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the buttonFrame id.
   */
  @NonNull
  public final FrameLayout primaryButton;

  /**
   * Filled from the frameLayout_02a2 id.
   */
  @NonNull
  public final FrameLayout secondaryButton;

  /**
   * Filled from the loadingIndicator_0628 id.
   */
  @NonNull
  public final AVLoadingIndicatorView primaryProgress;

  /**
   * Filled from the loaderButton id.
   */
  @NonNull
  public final AVLoadingIndicatorView secondaryProgress;

  /**
   * acceptLabel and declineLabel come from the textView_088b and textView_08b0 ids respectively.
   */
  @NonNull
  public final TextView acceptLabel;

  @NonNull
  public final TextView declineLabel;

  /**
   * Filled from the textGdpr id.
   */
  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Filled from the msisdnInput id, not from an id named title.
   */
  @NonNull
  public final TextView titleLabel;

  /**
   * Stores the ten views in order with no checks; bind is what ensures none is null.
   */
  public DialogListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout primaryButton,
      @NonNull FrameLayout secondaryButton,
      @NonNull AVLoadingIndicatorView primaryProgress,
      @NonNull AVLoadingIndicatorView secondaryProgress,
      @NonNull TextView acceptLabel,
      @NonNull TextView declineLabel,
      @NonNull TextView bodyLabel,
      @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.acceptLabel = acceptLabel;
    this.declineLabel = declineLabel;
    this.bodyLabel = bodyLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets parent shape the layout params without
    // attaching; the addView below attaches when asked.
    View root = inflater.inflate(R.layout.dialog_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListDetailBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups follow the field order, from primaryButton to titleLabel. A missing view partway
    // stops the later searches. For example, if only the loaderButton view is absent, the first
    // three are found, the fourth fails, and the message names loaderButton.
    missingId: {
      id = R.id.buttonFrame;
      FrameLayout primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.frameLayout_02a2;
      FrameLayout secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0628;
      AVLoadingIndicatorView primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }
      id = R.id.loaderButton;
      AVLoadingIndicatorView secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }
      id = R.id.textView_088b;
      TextView acceptLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptLabel == null) {
        break missingId;
      }
      id = R.id.textView_08b0;
      TextView declineLabel = ViewBindings.findChildViewById(rootView, id);
      if (declineLabel == null) {
        break missingId;
      }
      id = R.id.textGdpr;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed; the cast then requires a LinearLayout root.
      return new DialogListDetailBinding((LinearLayout) rootView, primaryButton, secondaryButton, primaryProgress, secondaryProgress, acceptLabel, declineLabel, bodyLabel, subtitleLabel, titleLabel);
    }
    // id holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
