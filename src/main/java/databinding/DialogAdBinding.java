/*
 * Binds the dialog_ad layout, a LinearLayout root holding FrameLayouts, a PlayerView, ImageViews
 * and TextViews. bind finds ten required child views by ID in order and throws naming the first
 * one missing. Several fields are found under IDs with other names: bigDisplayPlaceholder under
 * adFrame, text under bodyText, and title and titleText under numbered text-view IDs.
 * nieLinearLayout is never looked up; bind passes the root for it, so it and rootView are the same
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** View binding for the dialog_ad layout. */
public final class DialogAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final FrameLayout bigDisplayPlaceholder;

  @NonNull
  public final PlayerView bigDisplay;

  @NonNull
  public final FrameLayout bigDisplayContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView contentText;

  /**
   * The same instance as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final LinearLayout nieLinearLayout;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  /**
   * Stores what it is given. The pairing of rootView and nieLinearLayout as one view is made in
   * bind, not here.
   */
  public DialogAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerLayout,
      @NonNull FrameLayout bigDisplayPlaceholder,
      @NonNull PlayerView bigDisplay,
      @NonNull FrameLayout bigDisplayContainer,
      @NonNull ImageView close,
      @NonNull ImageView contentText,
      @NonNull LinearLayout nieLinearLayout,
      @NonNull LinearLayout top,
      @NonNull TextView text,
      @NonNull TextView title,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bigDisplayPlaceholder = bigDisplayPlaceholder;
    this.bigDisplay = bigDisplay;
    this.bigDisplayContainer = bigDisplayContainer;
    this.close = close;
    this.contentText = contentText;
    this.nieLinearLayout = nieLinearLayout;
    this.top = top;
    this.text = text;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }
      // The view with ID adFrame is stored as bigDisplayPlaceholder, so when it is absent the
      // message names adFrame, not the field.
      id = R.id.adFrame;
      FrameLayout bigDisplayPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bigDisplayPlaceholder == null) {
        break missingId;
      }
      id = R.id.bigDisplay;
      PlayerView bigDisplay = ViewBindings.findChildViewById(rootView, id);
      if (bigDisplay == null) {
        break missingId;
      }
      id = R.id.bigDisplayContainer;
      FrameLayout bigDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigDisplayContainer == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.contentText;
      ImageView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // text comes from bodyText, title from textView_0934 and titleText from textView_0935.
      // Renaming a field does not change which ID is searched.
      id = R.id.bodyText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.textView_0934;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.textView_0935;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root appears twice in the argument list, once as rootView and once as nieLinearLayout.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogAdBinding((LinearLayout) rootView, bannerLayout, bigDisplayPlaceholder, bigDisplay, bigDisplayContainer, close, contentText, (LinearLayout) rootView, top, text, title, titleText);
    }
    // Reached only through a break. The message names the ID, which may differ from the field
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
