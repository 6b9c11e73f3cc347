/*
 * Holds typed references to the views of the recent layout: a coordinator root with a tab layout,
 * toolbar, text view, view pager and one plain view. Callers either inflate the layout through
 * inflate, which calls bind, or pass an already inflated root straight to bind. Both routes end in
 * the constructor, and the final fields never change afterwards. bind needs all five children and
 * otherwise throws, naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for the recent layout. */
public final class RecentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Taken from the view with id inclWrapperSmall and kept as a plain View, so no widget type is
   * checked for it.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  public RecentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View view,
      @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView textView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.view = view;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters, and it
    // is attached below only when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.inclWrapperSmall;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The text view comes from the id textView_09a9, not from an id named textView.
      id = R.id.textView_09a9;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast assumes the root passed in is a CoordinatorLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view message.
      return new RecentBinding((CoordinatorLayout) rootView, view, tabLayout, toolbar, textView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
