/*
 * Binds the reward_native_ad layout: a frame, a media view, a native ad view, a loading indicator
 * and three text views under a linear root. bind looks up the seven children by id in order and
 * stops at the first one that is absent. The constructor then stores them together with the root.
 * The root view fills two fields, rootView and root, so both references reach the same
 * LinearLayout.
 */
package app.binding;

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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the reward_native_ad layout. */
public final class RewardNativeAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * bind sets this from the same object as rootView, so changes made through one are seen through
   * the other.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView bodyText;

  /**
   * bind fills this from the view with id msisdnInput, not from an id named footerText.
   */
  @NonNull
  public final TextView footerText;

  public RewardNativeAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFrame,
      @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView,
      @NonNull LinearLayout root,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull TextView headlineText,
      @NonNull TextView bodyText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.root = root;
    this.loadingIndicator = loadingIndicator;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached so parent only supplies layout parameters; attachment follows
    // below if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.reward_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardNativeAdBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }
      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }
      // The native ad view is required like the others; a layout without it throws here even if
      // the media view before it was found.
      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.headlineText;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // The single rootView cast is used twice, once for rootView and once for root. A root that
      // is not a LinearLayout fails with a ClassCastException.
      return new RewardNativeAdBinding((LinearLayout) rootView, adFrame, mediaView, nativeAdView, (LinearLayout) rootView, loadingIndicator, headlineText, bodyText, footerText);
    }
    // Only a break reaches this line. For example, if every view up to bodyText was found, id is
    // R.id.msisdnInput and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
