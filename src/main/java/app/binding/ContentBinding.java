/*
 * Binds the binding_content layout, which holds a content container, an error area with its text,
 * and a retry button. bind requires these four children and reports the first missing one by
 * resource name. The constructor also looks up a loading indicator and an empty view that may be
 * absent, leaving those fields null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.wang.avi.AVLoadingIndicatorView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the binding_content layout. */
public final class ContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  public final AVLoadingIndicatorView loadingView;

  public final View emptyView;

  public ContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button retryButton,
      @NonNull FrameLayout contentContainer,
      @NonNull LinearLayout errorLayout,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.contentContainer = contentContainer;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    // findViewById also matches rootView itself. Through inference it casts the result to
    // AVLoadingIndicatorView, so a different view type under this id throws ClassCastException.
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.emptyView = rootView.findViewById(R.id.emptyView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The four required lookups stop at the first null. For example, a missing errorLayout means
    // errorText is never searched and the exception names errorLayout.
    missingId: {
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ContentBinding((LinearLayout) rootView, retryButton, contentContainer, errorLayout, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
