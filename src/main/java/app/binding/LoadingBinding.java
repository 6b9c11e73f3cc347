/*
 * Inflates the loading layout and wraps its FrameLayout root. inflate creates the view unattached
 * and confirms that the layout holds a view with ID avi; if not, it throws with that ID's name.
 * The indicator itself is not kept, only the root, which both rootView and loadingFrame point to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /** The root frame, as the list adapters size it. */
  @NonNull
  public final FrameLayout loadingFrame;

  public LoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.loadingFrame = rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    LoadingBinding binding = inflate(inflater, parent);
    // The view is added after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    int id;
    missingId: {
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(root, R.id.avi);
      if (avi != null) {
        return new LoadingBinding((FrameLayout) root);
      }
      // id is assigned only on this failure path, since avi is the single view looked up.
      id = R.id.avi;
      break missingId;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
