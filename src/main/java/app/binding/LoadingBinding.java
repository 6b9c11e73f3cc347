package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;
import h1.a_2;
import app.dispatch3.b_2;

/**
 * Holds only the root. The loading indicator is required at inflation but not kept as a field.
 */
public final class LoadingBinding implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  public LoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates without attaching, so the caller adds the root to parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    int id;
    missingId: {
      // A layout missing the avi view fails here with its resource name instead of yielding a
      // binding.
      AVLoadingIndicatorView avi = b_2.h(root, R.id.avi);
      if (avi != null) {
        return new LoadingBinding((FrameLayout) root);
      }
      // id is assigned only on the failure path because there is a single lookup.
      id = R.id.avi;
      break missingId;
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }

}
