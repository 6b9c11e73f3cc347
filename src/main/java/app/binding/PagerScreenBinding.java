package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a FrameLayout and a ViewPager2. b() returns frameLayout, so the pager is never handed out
 * as the root.
 */
public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 pagerView;

  public PagerScreenBinding(@NonNull FrameLayout frameLayout, @NonNull ViewPager2 pagerView) {
    this.frameLayout = frameLayout;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameLayout;
  }
}
