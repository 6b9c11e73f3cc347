/*
 * Binds the podcast host screen: a toolbar, a header view, an app bar, a ViewPager2 with its
 * TabLayout, a divider, and the host's name and image, all under a coordinator root. bind looks up
 * the eight views in a fixed order, and the constructor stores them and then fills four alias
 * fields that refer to the same objects. getHeaderLayout gives a third name for the header view,
 * so head, header and getHeaderLayout() all yield one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** View binding for the activity_podcast_host layout. */
public final class ActivityPodcastHostBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * head is typed as a plain View and is exposed again as header and through getHeaderLayout.
   */
  @NonNull
  public final View head;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * pager and tabs are held separately and nothing in this class links them, so a caller must
   * connect the tabs to the pager.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  /** The host's image, set by the host callback once loaded. */
  @NonNull
  public final ImageView hostArt;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  @NonNull
  public final ImageView headerImage;

  /**
   * Same object as head; unlike headerImage and headerTitle, it stays a plain View.
   */
  @NonNull
  public final View header;

  @NonNull
  public final TextView headerTitle;

  /**
   * Eight views are passed in. The four alias fields are derived from toolbar, hostArt, head and
   * name below, so they always match those views.
   */
  public ActivityPodcastHostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull View head,
      @NonNull AppBarLayout appbar,
      @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs,
      @NonNull View divider,
      @NonNull TextView name,
      @NonNull ImageView hostArt) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.head = head;
    this.appbar = appbar;
    this.pager = pager;
    this.tabs = tabs;
    this.divider = divider;
    this.name = name;
    this.hostArt = hostArt;
    this.toolbarBackground = toolbar;
    this.headerImage = hostArt;
    this.header = head;
    this.headerTitle = name;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_podcast_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastHostBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.pager;
      // pager is assigned as a ViewPager2, so a view of another type at this id throws
      // ClassCastException instead of reaching the missing-view error.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.hostArt;
      ImageView hostArt = ViewBindings.findChildViewById(rootView, id);
      if (hostArt == null) {
        break missingId;
      }
      // Reaching this line means all eight lookups succeeded, but the cast still requires the root
      // to be a CoordinatorLayout.
      return new ActivityPodcastHostBinding((CoordinatorLayout) rootView, toolbar, head, appbar, pager, tabs, divider, name, hostArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The header, as the host screen's initializer names it. */
  @NonNull
  public View getHeaderLayout() {
    // Returns the same object as head and header, so callers may use any of the three names.
    return head;
  }
}
