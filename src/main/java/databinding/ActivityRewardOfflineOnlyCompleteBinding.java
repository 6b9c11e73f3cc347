/*
 * Wraps the activity_reward_offline_only_complete layout: a ConstraintLayout root with one button,
 * one image and two text views. inflate produces the tree, and bind collects the four views by id.
 * bind returns the holder only if all four exist; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_reward_offline_only_complete layout. */
public final class ActivityRewardOfflineOnlyCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button redeem;

  /**
   * Resolved from id imageView_03c9, whose name differs from the field's.
   */
  @NonNull
  public final ImageView image;

  /**
   * Resolved from id textView_08cd.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timestamp;

  public ActivityRewardOfflineOnlyCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button redeem,
      @NonNull ImageView image,
      @NonNull TextView text,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.redeem = redeem;
    this.image = image;
    this.text = text;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardOfflineOnlyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardOfflineOnlyCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_offline_only_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardOfflineOnlyCompleteBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in the order redeem, image, text, timestamp. If both redeem and timestamp were
    // absent, only redeem would be named, because the block exits at the first null.
    missingId: {
      id = R.id.redeem;
      Button redeem = ViewBindings.findChildViewById(rootView, id);
      if (redeem == null) {
        break missingId;
      }
      id = R.id.imageView_03c9;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.textView_08cd;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityRewardOfflineOnlyCompleteBinding((ConstraintLayout) rootView, redeem, image, text, timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
