/*
 * Handles a dialog button for RewardNativeAdActivity according to its action code. Code 0 calls
 * the activity's hide, and every other code, 1 included, finishes the activity through
 * Navigator.finish. The clicked button index is ignored.
 */
package app.reward.offline;

import android.content.DialogInterface;

import navigation.Navigator;

import com.galraro.presentation.rewardoffline.view.RewardNativeAdActivity;

public final class RewardDialogClickListener implements DialogInterface.OnClickListener {
  public final int action;
  public final RewardNativeAdActivity activity;

  public RewardDialogClickListener(RewardNativeAdActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    RewardNativeAdActivity activity = this.activity;
    // Case 1 and the default case do the same thing, so any code other than 0 ends the activity.
    switch (action) {
        case 0: {
            int defaultIndex = RewardNativeAdActivity.DEFAULT_INDEX;
            activity.hide();
            return;
        }
        case 1: {
            int defaultIndex = RewardNativeAdActivity.DEFAULT_INDEX;
            Navigator.finish(activity);
            return;
        }
        default: {
            int defaultIndex = RewardNativeAdActivity.DEFAULT_INDEX;
            Navigator.finish(activity);
            return;
        }
    }
  }
}
