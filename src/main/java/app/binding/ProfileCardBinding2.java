/*
 * Inflates the profile card layout and binds its views. inflate creates the card without attaching
 * it, casts the root to LinearLayout, then looks up nine child views in a fixed order. It stops at
 * the first missing view and throws with that view's resource name. When all nine are found it
 * builds the binding, passing the root twice, so llBody and rootView are the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by inflate, this holds the root itself rather than a separate child, so changes to
   * llBody affect the whole card.
   */
  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, with no lookup or check; inflate is the path that verifies them.
   */
  public ProfileCardBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout llBody,
      @NonNull FrameLayout flImage, @NonNull ImageView ivAvatar, @NonNull ImageView ivBanner,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvFooter,
      @NonNull TextView tvStatus, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llBody = llBody;
    this.flImage = flImage;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvFooter = tvFooter;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToParent false, so the caller must add getRoot to a parent itself; no
    // overload here attaches it.
    View root = inflater.inflate(R.layout._profile_card, parent, false);
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before the ID checks run.
      LinearLayout rootView2 = (LinearLayout) root;
      // id is updated before each lookup, so leaving the block keeps the ID of the first missing
      // view. For example, if both ivAvatar and tvDate are absent, only ivAvatar is reported.
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(root, R.id.fl_image);
      if (flImage != null) {
        id = R.id.ivAvatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(root, R.id.ivAvatar);
        if (ivAvatar != null) {
          id = R.id.ivBanner;
          ImageView ivBanner = ViewBindings.findChildViewById(root, R.id.ivBanner);
          if (ivBanner != null) {
            id = R.id.tvAmount;
            TextView tvAmount = ViewBindings.findChildViewById(root, R.id.tvAmount);
            if (tvAmount != null) {
              id = R.id.tvDate;
              TextView tvDate = ViewBindings.findChildViewById(root, R.id.tvDate);
              if (tvDate != null) {
                id = R.id.tvFooter;
                TextView tvFooter = ViewBindings.findChildViewById(root, R.id.tvFooter);
                if (tvFooter != null) {
                  id = R.id.tvStatus;
                  TextView tvStatus = ViewBindings.findChildViewById(root, R.id.tvStatus);
                  if (tvStatus != null) {
                    id = R.id.tvSubtitle;
                    TextView tvSubtitle = ViewBindings.findChildViewById(root, R.id.tvSubtitle);
                    if (tvSubtitle != null) {
                      id = R.id.tvTitle;
                      TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
                      if (tvTitle != null) {
                        return new ProfileCardBinding2(rootView2, rootView2, flImage,
                            ivAvatar, ivBanner, tvAmount, tvDate, tvFooter, tvStatus, tvSubtitle,
                            tvTitle);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName gives the ID's full name in the form package:type/entry, so the message
    // names the view instead of showing a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The ivBanner view, under the name its readers use. */
  @NonNull
  public ImageView getLiveBannerImage() {
    return ivBanner;
  }
}
