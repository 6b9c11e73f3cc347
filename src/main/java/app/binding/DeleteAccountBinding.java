/*
 * Binds the delete_account screen, whose root is a CoordinatorLayout. bind requires eight child
 * views, one of which is wrapped in a nested AppBarBinding. The constructor stores the two images,
 * the indicator and the profile image a second time under role names. The two accessor methods at
 * the end look up the confirmation input and error text on each call instead of holding them, so
 * bind does not check those views when it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the delete_account layout. */
public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Holds the result of AppBarBinding.bind on the view with the appBar id, not that view itself.
   */
  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final TextView userInfo;

  /** The same views under the names the account screen's callbacks read them by. */
  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final AVLoadingIndicatorView deleteProgress;

  @NonNull
  public final ShapeableImageView profileImage;

  public DeleteAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button deleteButton,
      @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull ShapeableImageView shapeableImageView,
      @NonNull ImageView imageView2,
      @NonNull AppBarBinding toolbarLayout,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.shapeableImageView = shapeableImageView;
    this.imageView2 = imageView2;
    this.toolbarLayout = toolbarLayout;
    this.userInfo = userInfo;
    // The aliases pair up by position: imageView with premiumBadge, imageView2 with verifiedBadge,
    // and so on. Swapping these lines would swap which image each role name controls.
    this.premiumBadge = imageView;
    this.verifiedBadge = imageView2;
    this.deleteProgress = aVLoadingIndicatorView;
    this.profileImage = shapeableImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. The returned root is attached afterwards by hand, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The lookups stop at the first null. For example, if the appBar id is missing, textView is
    // never searched, AppBarBinding.bind is never called, and the message names appBar.
    missingId: {
      id = R.id.button_0118;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.frameLayout_02db;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.imageView_03e3;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0630;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }
      id = R.id.imageView_069d;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      // appBar is found as a plain View. It is handed to AppBarBinding.bind only in the
      // construction expression below, after the last lookup succeeds.
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.textView_08c0;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout for this cast. AppBarBinding.bind runs inside this
      // expression, before the constructor is called.
      return new DeleteAccountBinding((CoordinatorLayout) rootView, button, frameLayout, imageView, aVLoadingIndicatorView, shapeableImageView, imageView2, AppBarBinding.bind(appBar), textView);
    }
    // getResourceName gives the package:type/entry name of the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The delete-account request handler (app.dispatch4.TaggedHandler kind 24) clears the typed
  // confirmation and hides the error line.
  @NonNull public android.widget.EditText getConfirmationInput() { return rootView.findViewById(R.id.confirmationInput); }
  /**
   * Looks up the errorText id fresh on each call rather than storing the view.
   */
  @NonNull public TextView getErrorText() { return rootView.findViewById(R.id.errorText); }
}
