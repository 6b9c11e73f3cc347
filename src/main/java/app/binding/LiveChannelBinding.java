/*
 * Inflates the live channel screen and binds its views in two groups. bind looks up fourteen views
 * one after another and throws a NullPointerException with the resource name as soon as one is
 * absent. It passes the found views to the private constructor, which then finds eleven more by
 * findViewById on the root. Because the constructor is private, instances come only from bind or
 * from the inflate overloads that call it, so every binding has passed the fourteen checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/** ViewBinding for R.layout.live_channel. */
public final class LiveChannelBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final Toolbar toolbar;
  /**
   * collapsingToolbar holds a TextView, not a layout. bind reads it from collapsing_toolbar, and
   * the declared type decides what callers can do with it.
   */
  @NonNull public final TextView collapsingToolbar;
  @NonNull public final ImageView coverImage;
  @NonNull public final LinearLayout layoutContent;
  @NonNull public final TextView btnLive;
  @NonNull public final TextView description;
  @NonNull public final LinearLayout currentList;
  @NonNull public final RecyclerView rvLiveShows;
  @NonNull public final LinearLayout upcomingGridList;
  @NonNull public final RecyclerView rvUpcoming;
  @NonNull public final LinearLayout artistsList;
  @NonNull public final LinearLayout descriptionTitle;
  @NonNull public final LinearLayout descriptionSection;
  // Views of the channel header, its show lists and scroll view that the channel screen's
  // handlers read; looked up in the same layout.
  @NonNull public final TextView titleText;
  @NonNull public final ImageView headerImage;
  @NonNull public final ImageView logoImage;
  @NonNull public final ImageView showImage;
  @NonNull public final ImageView posterImage;
  @NonNull public final View toolbarBackground;
  @NonNull public final View header;
  @NonNull public final View headerTitle;
  @NonNull public final RecyclerView dailyList;
  @NonNull public final RecyclerView weeklyList;
  @NonNull public final NestedScrollView scrollView;

  /**
   * Private so that bind is the only way in. The first fourteen arguments are stored as given, in
   * the order bind passes them.
   */
  private LiveChannelBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull TextView collapsingToolbar, @NonNull ImageView coverImage, @NonNull LinearLayout layoutContent, @NonNull TextView btnLive, @NonNull TextView description, @NonNull LinearLayout currentList, @NonNull RecyclerView rvLiveShows, @NonNull LinearLayout upcomingGridList, @NonNull RecyclerView rvUpcoming, @NonNull LinearLayout artistsList, @NonNull LinearLayout descriptionTitle, @NonNull LinearLayout descriptionSection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.layoutContent = layoutContent;
    this.btnLive = btnLive;
    this.description = description;
    this.currentList = currentList;
    this.rvLiveShows = rvLiveShows;
    this.upcomingGridList = upcomingGridList;
    this.rvUpcoming = rvUpcoming;
    this.artistsList = artistsList;
    this.descriptionTitle = descriptionTitle;
    this.descriptionSection = descriptionSection;
    // From here each view is found with findViewById on the root, which also matches the root
    // itself. The result is stored exactly as findViewById returns it.
    this.titleText = rootView.findViewById(R.id.titleText);
    this.headerImage = rootView.findViewById(R.id.headerImage);
    this.logoImage = rootView.findViewById(R.id.logoImage);
    this.showImage = rootView.findViewById(R.id.showImage);
    this.posterImage = rootView.findViewById(R.id.posterImage);
    this.toolbarBackground = rootView.findViewById(R.id.toolbarBackground);
    this.header = rootView.findViewById(R.id.header);
    this.headerTitle = rootView.findViewById(R.id.headerTitle);
    // dailyList and weeklyList are typed as RecyclerView, so a view of another type under those
    // ids throws ClassCastException in this constructor.
    this.dailyList = rootView.findViewById(R.id.dailyList);
    this.weeklyList = rootView.findViewById(R.id.weeklyList);
    // scrollView expects the androidx NestedScrollView, not the platform ScrollView.
    this.scrollView = rootView.findViewById(R.id.scrollView);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout cast in bind, the same object the extra lookups searched.
    return rootView;
  }

  @NonNull
  public static LiveChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make fitting layout params. Adding is done
    // below, so the return value is the inflated root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.live_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelBinding bind(@NonNull View rootView) {
    // Each check here throws at once and repeats the id in its message, so changing an id means
    // changing it in both places within its check.
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
    if (appBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.app_bar)));
    }
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
    }
    TextView collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
    if (collapsingToolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.collapsing_toolbar)));
    }
    ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.cover_image);
    if (coverImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cover_image)));
    }
    LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layout_content);
    if (layoutContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_content)));
    }
    // btn_live is read as a TextView, so a layout that makes it a different widget fails at this
    // assignment, not at the null check.
    TextView btnLive = ViewBindings.findChildViewById(rootView, R.id.btn_live);
    if (btnLive == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_live)));
    }
    TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description)));
    }
    LinearLayout currentList = ViewBindings.findChildViewById(rootView, R.id.current_list);
    if (currentList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.current_list)));
    }
    RecyclerView rvLiveShows = ViewBindings.findChildViewById(rootView, R.id.rv_live_shows);
    if (rvLiveShows == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_live_shows)));
    }
    LinearLayout upcomingGridList = ViewBindings.findChildViewById(rootView, R.id.upcoming_grid_list);
    if (upcomingGridList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.upcoming_grid_list)));
    }
    RecyclerView rvUpcoming = ViewBindings.findChildViewById(rootView, R.id.rv_upcoming);
    if (rvUpcoming == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_upcoming)));
    }
    LinearLayout artistsList = ViewBindings.findChildViewById(rootView, R.id.artists_list);
    if (artistsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.artists_list)));
    }
    LinearLayout descriptionTitle = ViewBindings.findChildViewById(rootView, R.id.description_title);
    if (descriptionTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description_title)));
    }
    // description_section is the last view checked; reaching the constructor below means all
    // fourteen were found.
    LinearLayout descriptionSection = ViewBindings.findChildViewById(rootView, R.id.description_section);
    if (descriptionSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description_section)));
    }
    // The root is cast to CoordinatorLayout here, so the layout's top element must be one. The
    // constructor then runs the eleven extra lookups on it.
    return new LiveChannelBinding((CoordinatorLayout) rootView, appBar, toolbar, collapsingToolbar, coverImage, layoutContent, btnLive, description, currentList, rvLiveShows, upcomingGridList, rvUpcoming, artistsList, descriptionTitle, descriptionSection);
  }
}
