/*
 * Holds typed references into the activity_recent layout: a CoordinatorLayout root plus a Toolbar,
 * a title TextView, a ViewPager2, a TabLayout and a plain View. Both inflate methods end in bind,
 * which finds the five children in that order. It either builds the object or throws a
 * NullPointerException naming the first absent ID. Most fields carry their widget types, so
 * callers need no cast to use them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for the activity_recent layout. */
public final class ActivityRecentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the only child kept as plain View, so its concrete class is not checked at bind time.
   */
  @NonNull
  public final View overlay;

  public ActivityRecentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView title,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout parameters here. Attaching happens in the next step,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A null lookup breaks out of this block past the return, so the throw below sees id set to
    // the first missing view. For example, it holds R.id.viewPager when toolbar and title exist
    // but viewPager does not.
    missingId: {
      id = R.id.toolbar;
      // The result is cast to Toolbar at this assignment. A view with this ID but an incompatible
      // class throws ClassCastException here instead of being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      return new ActivityRecentBinding((CoordinatorLayout) rootView, toolbar, title, viewPager, tabLayout, overlay);
    }
    // Reached only after a break; the resource name of the stored id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
