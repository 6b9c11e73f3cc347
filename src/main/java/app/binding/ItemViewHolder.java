/*
 * Holds the views of one inflated header layout as final fields, so callers can reach them without
 * repeated lookups. The constructor only stores the seventeen references it is given and does no
 * lookup or checking of its own. Whoever builds it must therefore already have found every view
 * under the same CoordinatorLayout. getRoot hands that root back so it can be added to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/** View binding of the station header layout (0x7f0d005c) that StationDeferredAction kind 1 inflates and binds. */
public final class ItemViewHolder implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView artworkBackground;

  @NonNull
  public final ImageView artworkMain;

  @NonNull
  public final LinearLayout artworkTitleLayout;

  /**
   * Go by the declared type rather than the name: this field holds an AppBarLayout,
   * followButtonTextLayout holds a CollapsingToolbarLayout, inclWrapper holds a TabLayout and
   * tabLayout holds a TextView.
   */
  @NonNull
  public final AppBarLayout collapsingToolbar;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final FrameLayout followButtonLayout;

  @NonNull
  public final CollapsingToolbarLayout followButtonTextLayout;

  @NonNull
  public final TabLayout inclWrapper;

  /**
   * inclWrapperSmall and transitionTarget are typed only as View, so callers cast them before
   * using any widget-specific method.
   */
  @NonNull
  public final View inclWrapperSmall;

  @NonNull
  public final TextView sectionHeader;

  @NonNull
  public final Toolbar songArtistView;

  @NonNull
  public final TextView songTitleView;

  @NonNull
  public final TextView tabLayout;

  @NonNull
  public final View transitionTarget;

  @NonNull
  public final ViewPager2 pager;

  public ItemViewHolder(@NonNull CoordinatorLayout rootView, @NonNull ImageView artworkBackground,
      @NonNull ImageView artworkMain, @NonNull LinearLayout artworkTitleLayout,
      @NonNull AppBarLayout collapsingToolbar, @NonNull ImageView coverImageView,
      @NonNull LinearLayout descriptionLayout, @NonNull FrameLayout followButtonLayout,
      @NonNull CollapsingToolbarLayout followButtonTextLayout, @NonNull TabLayout inclWrapper,
      @NonNull View inclWrapperSmall, @NonNull TextView sectionHeader,
      @NonNull Toolbar songArtistView, @NonNull TextView songTitleView,
      @NonNull TextView tabLayout, @NonNull View transitionTarget, @NonNull ViewPager2 pager) {
    // Assignments follow the constructor's parameter order. A call that swaps two arguments of the
    // same type, such as two of the three ImageViews, still compiles, so match arguments by name.
    this.rootView = rootView;
    this.artworkBackground = artworkBackground;
    this.artworkMain = artworkMain;
    this.artworkTitleLayout = artworkTitleLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImageView = coverImageView;
    this.descriptionLayout = descriptionLayout;
    this.followButtonLayout = followButtonLayout;
    this.followButtonTextLayout = followButtonTextLayout;
    this.inclWrapper = inclWrapper;
    this.inclWrapperSmall = inclWrapperSmall;
    this.sectionHeader = sectionHeader;
    this.songArtistView = songArtistView;
    this.songTitleView = songTitleView;
    this.tabLayout = tabLayout;
    this.transitionTarget = transitionTarget;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout the constructor stored; nothing here attaches it to a
    // parent.
    return rootView;
  }
}
