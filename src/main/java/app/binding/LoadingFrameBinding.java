/*
 * Keeps a loading frame's root FrameLayout, its image and its animated loading indicator as fixed
 * references. getRoot returns the frame for callers to attach.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class LoadingFrameBinding implements ViewBinding {
    public final ImageView image;
    public final AVLoadingIndicatorView loadingIndicator;
    public final FrameLayout rootFrame;

    /**
     * Takes the root first, then the image and the indicator.
     */
    public LoadingFrameBinding(FrameLayout frameLayout, ImageView imageView, AVLoadingIndicatorView aVLoadingIndicatorView) {
        this.rootFrame = frameLayout;
        this.image = imageView;
        this.loadingIndicator = aVLoadingIndicatorView;
    }

    @Override
    public final View getRoot() {
        return this.rootFrame;
    }
}
