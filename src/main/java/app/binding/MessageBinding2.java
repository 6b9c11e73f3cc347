/*
 * Wraps a FrameLayout root and an error TextView, both supplied by the caller. variant records
 * which layout form built the binding, but getRoot returns the same root for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class MessageBinding2 implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * No view lookup happens here; both views must already exist.
   */
  public MessageBinding2(@NonNull FrameLayout rootView, @NonNull TextView errorText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

}
