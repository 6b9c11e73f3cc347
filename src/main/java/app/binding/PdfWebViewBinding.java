/*
 * Holds typed references to the views of the pdf_web_view layout: a loading indicator, a WebView
 * and an included app bar wrapped in its own AppBarBinding. bind looks up the three children in
 * that order, and a missing one ends binding with a NullPointerException naming its resource.
 * inflate creates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the pdf_web_view layout. */
public final class PdfWebViewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * Held as a nested binding, so the app bar's children are reached through its fields rather than
   * through this class.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final WebView webView;

  public PdfWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull AppBarBinding appBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.appBar = appBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so bind receives the layout's root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.pdf_web_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfWebViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.appBar;
      // Kept as a plain View because only its root is needed here; AppBarBinding.bind makes the
      // typed wrapper from it.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The nested binding is created only after all three lookups succeed, and the cast throws
      // ClassCastException for a non-CoordinatorLayout root.
      return new PdfWebViewBinding((CoordinatorLayout) rootView, loadingIndicator, AppBarBinding.bind(appBar), webView);
    }
    // Gives the full resource name of the missing view, such as "<package>:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
