/*
 * Binds the activity_station layout under a CoordinatorLayout root, resolving fifteen child views
 * by id and exposing five more fields that are second names for views already found. inflate
 * builds the tree and calls bind, which walks the ids in a fixed order. bind constructs the holder
 * once every lookup succeeds and otherwise throws a NullPointerException with the first missing
 * resource name. Because of the aliases, each pair toolbar/toolbarBackground,
 * backgroundImage/headerImage, contentContainer/header, title/headerTitle and typeLabel/headerInfo
 * refers to one and the same view object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

/** View binding for the activity_station layout. */
public final class ActivityStationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView typeLabel;

  /**
   * Typed as plain View, so any view class under id headerView is accepted; the same holds for
   * externalView, stationArtOverlay and headerActions.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final Button playButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View externalView;

  @NonNull
  public final View stationArtOverlay;

  @NonNull
  public final View headerActions;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  /**
   * Alias of backgroundImage. Both fields point to one ImageView, so changing the image through
   * either changes what the other shows.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * Alias of contentContainer, not a separate FrameLayout found under its own id.
   */
  @NonNull
  public final FrameLayout header;

  /**
   * Alias of title; both fields name the same TextView.
   */
  @NonNull
  public final TextView headerTitle;

  /**
   * Alias of typeLabel; typeLabel and headerInfo are one TextView.
   */
  @NonNull
  public final TextView headerInfo;

  /**
   * Takes sixteen views but fills twenty-one fields. The last five assignments copy references
   * instead of looking anything up, and all fields are final, so an alias can never disagree with
   * its source field.
   */
  public ActivityStationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull FrameLayout contentContainer,
      @NonNull AppBarLayout appBar,
      @NonNull TextView title,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout,
      @NonNull TextView typeLabel,
      @NonNull View headerView,
      @NonNull Button playButton,
      @NonNull ImageView favoriteButton,
      @NonNull ImageView coverImage,
      @NonNull ImageView backgroundImage,
      @NonNull View externalView,
      @NonNull View stationArtOverlay,
      @NonNull View headerActions) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentContainer = contentContainer;
    this.appBar = appBar;
    this.title = title;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.typeLabel = typeLabel;
    this.headerView = headerView;
    this.playButton = playButton;
    this.favoriteButton = favoriteButton;
    this.coverImage = coverImage;
    this.backgroundImage = backgroundImage;
    this.externalView = externalView;
    this.stationArtOverlay = stationArtOverlay;
    this.headerActions = headerActions;
    // The aliases are assigned from parameters already stored above. Adding a new alias means
    // adding its field and one line here, with no change to bind.
    this.toolbarBackground = toolbar;
    this.headerImage = backgroundImage;
    this.header = contentContainer;
    this.headerTitle = title;
    this.headerInfo = typeLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookup order matches the constructor's parameter order. If both appBar and playButton were
    // absent, only appBar would be reported, since it is checked first.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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
      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.favoriteButton;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.externalView;
      View externalView = ViewBindings.findChildViewById(rootView, id);
      if (externalView == null) {
        break missingId;
      }
      id = R.id.stationArtOverlay;
      View stationArtOverlay = ViewBindings.findChildViewById(rootView, id);
      if (stationArtOverlay == null) {
        break missingId;
      }
      id = R.id.headerActions;
      View headerActions = ViewBindings.findChildViewById(rootView, id);
      if (headerActions == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups succeed; the cast fails with ClassCastException
      // unless the root is a CoordinatorLayout.
      return new ActivityStationBinding((CoordinatorLayout) rootView, toolbar, contentContainer, appBar, title, viewPager, tabLayout, typeLabel, headerView, playButton, favoriteButton, coverImage, backgroundImage, externalView, stationArtOverlay, headerActions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
