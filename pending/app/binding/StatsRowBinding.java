package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galraro.R;

import androidx.viewbinding.ViewBindings;

/** View binding for a row with four icons and two texts. */
public final class StatsRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView captionText;

  public StatsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull ImageView fourthIcon,
      @NonNull TextView valueText, @NonNull TextView captionText) {
    this.rootLayout = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Binds an inflated view that must be a LinearLayout with all six child ids. Throws
   * NullPointerException naming the first missing id, or ClassCastException if the root is another
   * type.
   */
  @NonNull
  public static StatsRowBinding bind(@NonNull View root) {
    int id;
    // id is updated before each lookup so that after a break it still names the view not found.
    // Order matters: with several views missing, only the earliest one in this sequence is
    // reported.
    missingId: {
      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(root, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(root, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(root, id);
      if (thirdIcon == null) {
        break missingId;
      }
      id = R.id.fourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(root, id);
      if (fourthIcon == null) {
        break missingId;
      }
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(root, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(root, id);
      if (captionText == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded, so each stored field is non-null.
      return new StatsRowBinding((LinearLayout) root, firstIcon, secondIcon, thirdIcon, fourthIcon,
          valueText, captionText);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
