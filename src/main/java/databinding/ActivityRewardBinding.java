/*
 * Binds the activity_reward layout. inflate builds the view tree, and bind finds the RewardView
 * and the nested app-bar view by id, then stores them with the root CoordinatorLayout in one
 * immutable holder. Callers get either a fully populated binding or a NullPointerException naming
 * the first absent view, so no field needs a null check after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.galraro.presentation.reward.view.RewardView;

/** View binding for the activity_reward layout. */
public final class ActivityRewardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RewardView rewardView;

  @NonNull
  public final ViewAppBarBinding binding;

  public ActivityRewardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RewardView rewardView,
      @NonNull ViewAppBarBinding binding) {
    this.rootView = rootView;
    this.rewardView = rewardView;
    this.binding = binding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to create layout params, because attachToParent is passed as
    // false here. Attaching happens in the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.rewardView;
      RewardView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }
      id = R.id.binding;
      View bindingView = ViewBindings.findChildViewById(rootView, id);
      if (bindingView == null) {
        break missingId;
      }
      ViewAppBarBinding binding = ViewAppBarBinding.bind(bindingView);
      // The cast requires the layout's root to be a CoordinatorLayout; any other root class throws
      // ClassCastException here.
      return new ActivityRewardBinding((CoordinatorLayout) rootView, rewardView, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
