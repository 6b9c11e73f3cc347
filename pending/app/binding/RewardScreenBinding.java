package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galraro.presentation.reward.view.RewardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a CoordinatorLayout, a RewardView and stateLayout. b() returns coordinatorLayout, so
 * stateLayout is reached only through its own field, never through b().
 */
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
}
