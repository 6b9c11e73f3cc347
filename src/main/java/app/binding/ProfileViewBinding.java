/*
 * Holds final references to the profile_view layout's CoordinatorLayout root and 21 views below
 * it, among them an app bar with a collapsing toolbar, a TabLayout and a ViewPager2. The inflate
 * methods build the tree from R.layout.profile_view and hand its root to bind. bind looks up every
 * id in declaration order, each into a local of the field's type. The first null jumps past the
 * constructor call to a NullPointerException naming that id. Because of this, bind only returns a
 * binding after all 21 lookups have succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/** View binding for the profile_view layout. */
public final class ProfileViewBinding implements ViewBinding {
  /**
   * Top of the tree as handed to bind; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ImageView imageView5;

  /**
   * Typed as View, so any view class under this id passes the lookup; tabsDivider is declared the
   * same way.
   */
  @NonNull
  public final View menuItemDivider;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabsDivider;

  @NonNull
  public final ViewPager2 viewPager2;

  public ProfileViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button,
      @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2,
      @NonNull ImageView imageView,
      @NonNull ImageView imageView2,
      @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageView4,
      @NonNull ShapeableImageView shapeableImageView,
      @NonNull ImageView imageView5,
      @NonNull View menuItemDivider,
      @NonNull TextView textView,
      @NonNull Toolbar toolbar,
      @NonNull TextView textView2,
      @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout frameLayout3,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull TabLayout tabLayout,
      @NonNull View tabsDivider,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.imageView4 = imageView4;
    this.shapeableImageView = shapeableImageView;
    this.imageView5 = imageView5;
    this.menuItemDivider = menuItemDivider;
    this.textView = textView;
    this.toolbar = toolbar;
    this.textView2 = textView2;
    this.appBarLayout = appBarLayout;
    this.frameLayout3 = frameLayout3;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.linearLayout2 = linearLayout2;
    this.tabLayout = tabLayout;
    this.tabsDivider = tabsDivider;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and stays detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the CoordinatorLayout itself instead of
    // parent, while parent still supplies LayoutParams. Attaching is done by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The order of these checks only matters for which id the exception reports when several are
      // missing.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }
      id = R.id.shapeableImageView;
      // The local needs the ShapeableImageView subclass, so a plain ImageView under this id fails
      // the assignment with ClassCastException.
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }
      id = R.id.menuItemDivider;
      View menuItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDivider == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      // AppBarLayout, CollapsingToolbarLayout and TabLayout are the Material Components classes
      // imported above; a view of an unrelated class under these ids fails the assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tabsDivider;
      View tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }
      id = R.id.viewPager2;
      // This is the last lookup, so passing it means all 21 views were found.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ProfileViewBinding((CoordinatorLayout) rootView, button, frameLayout, frameLayout2, imageView, imageView2, imageView3, linearLayout, imageView4, shapeableImageView, imageView5, menuItemDivider, textView, toolbar, textView2, appBarLayout, frameLayout3, collapsingToolbarLayout, linearLayout2, tabLayout, tabsDivider, viewPager2);
    }
    // For example, with toolbar and viewPager2 both absent, toolbar comes first in the sequence,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
