/*
 * Holds typed references to the views of the message layout, so callers reach them without their
 * own findViewById calls. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up nine required child views in a fixed order and wraps the toolbarLayout child in
 * its own ToolbarLayoutBinding. The first view it cannot find aborts binding with a
 * NullPointerException that names its resource, so a returned binding has every field set. The
 * root must be a CoordinatorLayout, because bind casts it to one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the message layout. */
public final class MessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same object, and it is the view a caller
   * places on screen.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final Button voucherButton;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageContent;

  /**
   * The included toolbar is held as its own binding rather than as a bare View, so its children
   * are reached through the fields of toolbarLayout.
   */
  @NonNull
  public final app.binding.ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LinearLayout messageActions;

  @NonNull
  public final TextView voucherText;

  public MessageBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull Button redeemButton,
      @NonNull Button voucherButton,
      @NonNull ImageView messageImage,
      @NonNull TextView messageDate,
      @NonNull TextView messageTitle,
      @NonNull TextView messageContent,
      @NonNull app.binding.ToolbarLayoutBinding toolbarLayout,
      @NonNull LinearLayout messageActions,
      @NonNull TextView voucherText) {
    this.rootView = rootView;
    this.redeemButton = redeemButton;
    this.voucherButton = voucherButton;
    this.messageImage = messageImage;
    this.messageDate = messageDate;
    this.messageTitle = messageTitle;
    this.messageContent = messageContent;
    this.toolbarLayout = toolbarLayout;
    this.messageActions = messageActions;
    this.voucherText = voucherText;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, and parent, when given, only supplies layout params for the root.
    // Attaching is left to the next step, because inflating attached returns the parent instead of
    // the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.message, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's ID;
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.redeemButton;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }
      id = R.id.voucherButton;
      Button voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }
      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }
      id = R.id.messageDate;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }
      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }
      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before messageActions and
      // voucherText are looked up.
      app.binding.ToolbarLayoutBinding binding_toolbarLayout = app.binding.ToolbarLayoutBinding.bind(toolbarLayout);
      id = R.id.messageActions;
      LinearLayout messageActions = ViewBindings.findChildViewById(rootView, id);
      if (messageActions == null) {
        break missingId;
      }
      id = R.id.voucherText;
      TextView voucherText = ViewBindings.findChildViewById(rootView, id);
      if (voucherText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, for example
      // when bind is handed the root of a different layout.
      return new MessageBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, redeemButton, voucherButton, messageImage, messageDate, messageTitle, messageContent, binding_toolbarLayout, messageActions, voucherText);
    }
    // getResourceName turns the int ID into its full resource name, so the message reads "Missing
    // required view with ID: <package>:id/voucherText" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
