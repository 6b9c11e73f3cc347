/*
 * Binds a FrameLayout holding a loading indicator and a WebView: both inflate overloads create
 * web_loading and pass it to bind, which finds the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

import com.wang.avi.AVLoadingIndicatorView;

public final class WebLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AVLoadingIndicatorView progress;

  public final WebView webView;

  public WebLoadingBinding(FrameLayout rootView, AVLoadingIndicatorView progress,
      WebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach, so the root gets no container layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for its layout params; the view is added below only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLoadingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The labeled block lets either failed lookup jump straight to the shared error code below,
    // while success returns from inside the block.
    missingId: {
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a FrameLayout.
      return new WebLoadingBinding((FrameLayout) rootView, progress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
