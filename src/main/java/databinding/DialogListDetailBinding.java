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

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final AVLoadingIndicatorView loaderButton;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textGdpr;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView label;

  public DialogListDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonFrame,
      @NonNull FrameLayout close,
      @NonNull AVLoadingIndicatorView loader,
      @NonNull AVLoadingIndicatorView loaderButton,
      @NonNull TextView success,
      @NonNull TextView text,
      @NonNull TextView textGdpr,
      @NonNull TextView title,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.buttonFrame = buttonFrame;
    this.close = close;
    this.loader = loader;
    this.loaderButton = loaderButton;
    this.success = success;
    this.text = text;
    this.textGdpr = textGdpr;
    this.title = title;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
    missingId: {
      id = R.id.buttonFrame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }
      id = R.id.frameLayout_02a2;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0628;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.loaderButton;
      AVLoadingIndicatorView loaderButton = ViewBindings.findChildViewById(rootView, id);
      if (loaderButton == null) {
        break missingId;
      }
      id = R.id.textView_088b;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }
      id = R.id.textView_08b0;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.textGdpr;
      TextView textGdpr = ViewBindings.findChildViewById(rootView, id);
      if (textGdpr == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new DialogListDetailBinding((LinearLayout) rootView, buttonFrame, close, loader, loaderButton, success, text, textGdpr, title, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
