/*
 * Inflates or wraps the splash layout and holds typed references to its LinearLayout root, an
 * inner FrameLayout, two ImageViews, a SurfaceView, a footer LinearLayout and an
 * AVLoadingIndicatorView. Both inflate overloads end in bind, which finds six children and throws
 * with the name of the first one missing. After construction, the footer is reachable through two
 * fields that refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the splash layout. */
public final class SplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child found by id, not the root; the root is held in rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final SurfaceView videoView;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicatorView;

  /**
   * The footer under the name the splash error listener reads: the splash presenter hides the
   * logo, background and footer when the video starts, and the error listener fades the same three
   * back in.
   */
  @NonNull
  public final LinearLayout titleView;

  /**
   * Takes six children plus the root. titleView is not a parameter and is filled from footerView.
   */
  public SplashBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rootLayout,
      @NonNull ImageView backgroundView,
      @NonNull ImageView logoView,
      @NonNull SurfaceView videoView,
      @NonNull LinearLayout footerView,
      @NonNull AVLoadingIndicatorView loadingIndicatorView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.backgroundView = backgroundView;
    this.logoView = logoView;
    this.videoView = videoView;
    this.footerView = footerView;
    // titleView and footerView refer to one LinearLayout, so visibility or alpha set through
    // either field shows through the other.
    this.titleView = footerView;
    this.loadingIndicatorView = loadingIndicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated view, not the parent, goes to bind, because attachToRoot is false and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.splash, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.backgroundView;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      id = R.id.videoView;
      // Must be a SurfaceView; a view of another class with this id throws ClassCastException
      // here.
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.footerView;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      // The indicator is looked up under the id loadingIndicator, which differs from the field
      // name, and must be an AVLoadingIndicatorView.
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }
      // The root must be a LinearLayout; rootLayout is a separate FrameLayout child found above.
      return new SplashBinding((LinearLayout) rootView, rootLayout, backgroundView, logoView, videoView, footerView, loadingIndicatorView);
    }
    // Example: with no footerView child, id holds R.id.footerView and the message ends in
    // id/footerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
