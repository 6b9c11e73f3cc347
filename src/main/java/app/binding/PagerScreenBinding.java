/*
 * Inflates the pager_screen layout and binds its root FrameLayout together with the ViewPager2
 * found under it. There is no separate bind method, so a binding comes either from inflating a
 * fresh layout or from calling the constructor with views already at hand.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The pagerView argument is kept in the field pager.
   */
  public PagerScreenBinding(@NonNull FrameLayout frameLayout, @NonNull ViewPager2 pagerView) {
    this.frameLayout = frameLayout;
    this.pager = pagerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return frameLayout;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching, when requested, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findChildViewById searches below the root, so the pager must be a descendant of the
    // FrameLayout, not the root itself.
    ViewPager2 pager = ViewBindings.findChildViewById(root, R.id.pager);
    if (pager == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.pager)));
    }
    return new PagerScreenBinding((FrameLayout) root, pager);
  }
}
