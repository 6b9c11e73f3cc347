/*
 * Holds a root and up to four child views for several layouts, with variant recording which layout
 * so getRoot can cast to its top type. The ad constructor fixes variant 6 and the frame
 * constructor fixes variant 1; the general constructor takes the variant from the caller.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class VariantViewBinding implements ViewBinding {
    public final View fourthView;
    public final View root;
    public final View firstView;
    public final int variant;
    public final View secondView;
    public final View thirdView;

    /**
     * Variant 6: the outer NativeAdView is root and the inner one is firstView. The button, the
     * image and the first TextView fill secondView to fourthView.
     */
    public VariantViewBinding(NativeAdView nativeAdView, NativeAdView nativeAdView2, MediaView mediaView, Button button, ImageView imageView, TextView textView, TextView textView2) {
        this.variant = 6;
        this.root = nativeAdView;
        this.firstView = nativeAdView2;
        this.secondView = button;
        this.thirdView = imageView;
        this.fourthView = textView;
    }

    @Override
    public final View getRoot() {
        // The root's concrete type depends on which layout this binding was created for.
        switch (this.variant) {
            case 0:
                return (CoordinatorLayout) this.root;
            case 1:
                // Variant 1 returns firstView, because the frame constructor stores the
                // FrameLayout there and an ImageView in root.
                return (FrameLayout) this.firstView;
            case 2:
                return (LinearLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            default:
                // Any variant above 5, including 6, casts root to NativeAdView.
                return (NativeAdView) this.root;
        }
    }

    public VariantViewBinding(FrameLayout frameLayout, ImageView imageView, FrameLayout frameLayout2, ImageView imageView2, ImageView imageView3) {
        this.variant = 1;
        this.firstView = frameLayout;
        this.root = (View) imageView;
        this.secondView = frameLayout2;
        this.thirdView = imageView2;
        this.fourthView = imageView3;
    }

    /**
     * The caller's variant picks the cast in getRoot, so root must have the type that branch
     * expects, or getRoot throws ClassCastException.
     */
    public VariantViewBinding(ViewGroup viewGroup, View view, View view2, View view3, View view4, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
    }
}
