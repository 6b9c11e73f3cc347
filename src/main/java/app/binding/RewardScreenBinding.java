/*
 * Builds a binding for a CoordinatorLayout-rooted screen holding a RewardView and an app bar view,
 * the latter wrapped by AppBarBinding. The views are looked up below the root one at a time, and
 * the first missing id stops binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galraro.presentation.reward.view.RewardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

public final class RewardScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RewardView rewardView;

  @NonNull
  public final AppBarBinding stateLayout;

  public RewardScreenBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RewardView rewardView, @NonNull AppBarBinding stateLayout) {
    this.coordinatorLayout = coordinatorLayout;
    this.rewardView = rewardView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return coordinatorLayout;
  }

  /** Inflates the reward screen's layout, activity_reward, unattached. */
  @NonNull
  public static RewardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_reward, null, false);
    // id tracks the lookup in progress: R.id.rewardView first, then R.id.binding. So when
    // rewardView is found but the app bar is not, the message names R.id.binding.
    int id = R.id.rewardView;
    RewardView rewardView = ViewBindings.findChildViewById(root, id);
    if (rewardView != null) {
      id = R.id.binding;
      View appBar = ViewBindings.findChildViewById(root, id);
      if (appBar != null) {
        // The root is cast rather than looked up, so it must be a CoordinatorLayout.
        return new RewardScreenBinding((CoordinatorLayout) root, rewardView, AppBarBinding.bind(appBar));
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
