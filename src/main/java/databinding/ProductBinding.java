/*
 * Binds the databinding_product layout, with a LinearLayout root, to final fields: three buttons,
 * a progress bar, an image and a nested binding for a download area. bind checks each id in turn
 * and stops at the first missing one, throwing with that id's resource name. inflate only builds
 * the tree and calls bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_product layout. */
public final class ProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button playButton;

  /**
   * A binding, not a view: it is built from the child found at R.id.downloadLayout, so its own
   * views are reached through it.
   */
  @NonNull
  public final DownloadLayoutBinding downloadLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Button moreButton;

  public ProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button playButton,
      @NonNull DownloadLayoutBinding downloadLayout,
      @NonNull ProgressBar loadingIndicator,
      @NonNull ImageView statusIcon,
      @NonNull Button actionButton,
      @NonNull Button moreButton) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.downloadLayout = downloadLayout;
    this.loadingIndicator = loadingIndicator;
    this.statusIcon = statusIcon;
    this.actionButton = actionButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_product, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The block exits early via break on the first null lookup, and id then names the missing view
    // for the message below.
    missingId: {
      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.downloadLayout;
      View downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups, so
      // any exception it throws comes ahead of a check on loadingIndicator or a later id.
      DownloadLayoutBinding downloadLayoutBinding = DownloadLayoutBinding.bind(downloadLayout);
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order; playButton, actionButton and
      // moreButton share the Button type, so swapping them would still compile and bind the wrong
      // views.
      return new ProductBinding((LinearLayout) rootView, playButton, downloadLayoutBinding, loadingIndicator,
          statusIcon, actionButton, moreButton);
    }
    // Example: a layout without moreButton passes every earlier check and leaves id at
    // R.id.moreButton, so the message ends in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
