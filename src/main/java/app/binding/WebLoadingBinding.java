package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * A frame holding a loader and a web view, so the progress can be shown over the page as it loads.
 */
public final class WebLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AVLoadingIndicatorView progress;

  public final WebView webView;

  /**
   * Views are stored as given and never checked for null.
   */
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
}
