/*
 * Holds direct references to the five views of a download control, so callers can switch its icons
 * without repeated lookups. bind finds each child by id in a fixed order. It stops at the first
 * one absent and throws NullPointerException naming it. Otherwise it casts the given root to
 * LinearLayout and builds the binding. All fields are final, so a binding keeps the views found at
 * bind time for its whole life.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the download control included in the databinding_product layout. */
public final class DownloadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ProgressBar progressIcon;

  @NonNull
  public final ImageView completeIcon;

  @NonNull
  public final ImageView pendingIcon;

  @NonNull
  public final ImageView redownloadIcon;

  public DownloadLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadIcon,
      @NonNull ProgressBar progressIcon, @NonNull ImageView completeIcon,
      @NonNull ImageView pendingIcon, @NonNull ImageView redownloadIcon) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.progressIcon = progressIcon;
    this.completeIcon = completeIcon;
    this.pendingIcon = pendingIcon;
    this.redownloadIcon = redownloadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the download control itself. The root is cast to LinearLayout only after
   * all five lookups succeed, so a root of another layout type that still holds all five ids fails
   * with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static DownloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still set to the lookup that failed, and the code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }
      id = R.id.progressIcon;
      ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }
      id = R.id.completeIcon;
      ImageView completeIcon = ViewBindings.findChildViewById(rootView, id);
      if (completeIcon == null) {
        break missingId;
      }
      id = R.id.pendingIcon;
      ImageView pendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendingIcon == null) {
        break missingId;
      }
      id = R.id.redownloadIcon;
      ImageView redownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (redownloadIcon == null) {
        break missingId;
      }
      return new DownloadLayoutBinding((LinearLayout) rootView, downloadIcon, progressIcon,
          completeIcon, pendingIcon, redownloadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
