/*
 * Runs one of two actions for a RewardNativeAdActivity, chosen by the action code given at
 * construction. Action 0 inflates the native ad layout and binds its child views into a
 * RewardNativeAdBinding, failing with the name of the first view it cannot find. Any other action
 * reads the bound ad frame's width and height into the activity and stores their ratio as
 * progress, returning UnitSingleton.INSTANCE.
 */
package app.reward.offline;

import com.galraro.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galraro.presentation.rewardoffline.view.RewardNativeAdActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.RewardNativeAdBinding;
import androidx.viewbinding.ViewBindings;
import app.lazy.UnitSingleton;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class RewardAdViewFactory implements Function0 {
  public final int action;
  public final RewardNativeAdActivity activity;

  public RewardAdViewFactory(RewardNativeAdActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    RewardNativeAdActivity reward = activity;
    switch (action) {
      case 0: {
        int defaultIndex = RewardNativeAdActivity.DEFAULT_INDEX;
        // The layout is inflated without a parent, so the returned view is the layout's own root,
        // which is later cast to a LinearLayout.
        View view = reward.getLayoutInflater().inflate(2131558483, null, false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = 2131361877;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adFrame);
        if (adFrame != null) {
          // missingId is updated before each lookup, so a failure names the id stored just before
          // the lookup that failed. For example, if adFrame and mediaView are found but
          // nativeAdView is not, the error reports the id set right before the nativeAdView
          // lookup.
          missingId = 2131361878;
          MediaView mediaView = (MediaView) ViewBindings.findChildViewById(view, R.id.mediaView);
          if (mediaView != null) {
            missingId = 2131361880;
            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, R.id.nativeAdView);
            if (nativeAdView != null) {
              // The root must be a LinearLayout or this cast throws ClassCastException. It fills
              // both root slots of the binding.
              LinearLayout root = (LinearLayout) view;
              missingId = 2131363487;
              AVLoadingIndicatorView loadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
              if (loadingIndicator != null) {
                missingId = 2131363984;
                TextView headlineText = (TextView) ViewBindings.findChildViewById(view, R.id.headlineText);
                if (headlineText != null) {
                  missingId = 2131364018;
                  TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.bodyText);
                  if (bodyText != null) {
                    missingId = 2131364033;
                    // tvLoginContent only has to exist; the view found here is not kept in the
                    // binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvLoginContent) != null) {
                      missingId = 2131364262;
                      TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.msisdnInput);
                      if (footerText != null) {
                        // Reached only when all eight lookups succeed. footerText is the view
                        // found under msisdnInput.
                        return new RewardNativeAdBinding(root, adFrame, mediaView, nativeAdView, root,
                            loadingIndicator, headlineText, bodyText, footerText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached when any lookup returns null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      default: {
        int defaultIndex = RewardNativeAdActivity.DEFAULT_INDEX;
        // Needs the binding already built. The sizes read 0 until the ad frame has been laid out.
        reward.retryCount = reward.getBinding().adFrame.getWidth();
        reward.lastIndex = reward.getBinding().adFrame.getHeight();
        // Float division of width by height: 300 by 250 gives 1.2. A height of 0 gives Infinity,
        // or NaN when the width is also 0.
        reward.progress = (float) reward.retryCount / reward.lastIndex;
        return UnitSingleton.INSTANCE;
      }
    }
  }
}
