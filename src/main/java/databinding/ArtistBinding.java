/*
 * Binds the artist layout to typed fields. inflate creates the tree and passes it to bind, which
 * checks fifteen required child views by ID in order and throws naming the first one not found.
 * The constructor then sets two aliases, toolbarBackground to toolbar and header to flexibleSpace,
 * and looks up six more header views by ID from the root it receives. Those six are searched
 * whichever way the binding is built. They are not part of bind's missing-view check, so they
 * never appear in its exception message.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/** View binding for the artist layout. */
public final class ArtistBinding implements ViewBinding {
  /**
   * Root of the tree; the constructor's extra lookups search below it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View flexibleSpace;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View collectionVerifiedBadgeRow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivNavigationBack;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final View hintOverlay;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  @NonNull
  public final View header;

  // The artist screen's header views its presenters and handlers read (follower count and its
  // loader, shuffle button, artist art, content frame and the header layout inside it).
  @NonNull
  public final View followersLoader;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final View shuffleButton;

  @NonNull
  public final ImageView artistArt;

  @NonNull
  public final View contentFrame;

  @NonNull
  public final View headerLayout;

  /**
   * A caller that passes views directly must supply a root holding the six extra IDs, since the
   * constructor searches that root for them.
   */
  public ArtistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull View flexibleSpace,
      @NonNull AppBarLayout appbar,
      @NonNull TextView collapsedTitle,
      @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout,
      @NonNull View divider,
      @NonNull View collectionVerifiedBadgeRow,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivStar,
      @NonNull ImageView ivNavigationBack,
      @NonNull TextView emptyMessage,
      @NonNull View hintOverlay,
      @NonNull ImageView headerImage,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.flexibleSpace = flexibleSpace;
    this.appbar = appbar;
    this.collapsedTitle = collapsedTitle;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.collectionVerifiedBadgeRow = collectionVerifiedBadgeRow;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.ivNavigationBack = ivNavigationBack;
    this.emptyMessage = emptyMessage;
    this.hintOverlay = hintOverlay;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    // Both aliases share the instances passed in, so styling toolbarBackground styles toolbar and
    // moving header moves flexibleSpace.
    this.toolbarBackground = toolbar;
    this.header = flexibleSpace;
    // These six lookups run on every construction and search the root's descendants. Each result
    // is stored as returned, independent of the fifteen views bind checked.
    this.followersLoader = ViewBindings.findChildViewById(rootView, R.id.followersLoader);
    this.followersCount = ViewBindings.findChildViewById(rootView, R.id.followersCount);
    this.shuffleButton = ViewBindings.findChildViewById(rootView, R.id.shuffleButton);
    this.artistArt = ViewBindings.findChildViewById(rootView, R.id.artistArt);
    this.contentFrame = ViewBindings.findChildViewById(rootView, R.id.contentFrame);
    this.headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching so the layout params suit it. A true
    // attachToParent with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups follow declaration order. For example, if both appbar and viewPager are absent, the
    // message names appbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.flexibleSpace;
      View flexibleSpace = ViewBindings.findChildViewById(rootView, id);
      if (flexibleSpace == null) {
        break missingId;
      }
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.collapsedTitle;
      TextView collapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedTitle == null) {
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
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.collectionVerifiedBadgeRow;
      View collectionVerifiedBadgeRow = ViewBindings.findChildViewById(rootView, id);
      if (collectionVerifiedBadgeRow == null) {
        break missingId;
      }
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }
      id = R.id.ivNavigationBack;
      ImageView ivNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationBack == null) {
        break missingId;
      }
      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }
      id = R.id.hintOverlay;
      View hintOverlay = ViewBindings.findChildViewById(rootView, id);
      if (hintOverlay == null) {
        break missingId;
      }
      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }
      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the root is a CoordinatorLayout. The constructor
      // then runs the six extra lookups on this same root.
      return new ArtistBinding((CoordinatorLayout) rootView, toolbar, flexibleSpace, appbar, collapsedTitle, viewPager, tabLayout, divider, collectionVerifiedBadgeRow, ivShare, ivStar, ivNavigationBack, emptyMessage, hintOverlay, headerImage, headerTitle);
    }
    // Reached only after a break. getResourceName gives the ID's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
