/*
 * Holds the views of the profile screen under a CoordinatorLayout root. These are two app bars,
 * paired toolbars, tab strips and info views, a pager and content frame, buttons, the name and
 * header pieces, the profile image and a loading view. Both inflate overloads end in bind, which
 * looks up 25 children by id in field order. The first lookup that returns null stops it with a
 * NullPointerException naming that id; only once all are found is the root cast and the binding
 * built. collapsingToolbar has no lookup of its own: the constructor points it at the same Toolbar
 * as toolbar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import android.widget.TextView;
import android.widget.ImageView;

/** View binding for the my_profile layout. */
public final class MyProfileBinding implements ViewBinding {
  /**
   * bind casts the root to this type when building the binding, so a layout whose root is another
   * type fails with ClassCastException after every child was found.
   */
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout headerLayout;

  /**
   * Fields typed as plain View accept whatever view carries the id, so bind never fails on their
   * type; callers that need a subtype must cast them themselves.
   */
  @NonNull
  public final View classicHeaderView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * alternativeToolbar and toolbar are separate ids with separate lookups. Both must be in the
   * layout for bind to succeed, as must both tab strips and both info views.
   */
  @NonNull
  public final Toolbar alternativeToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout alternativeTabs;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View alternativeInfoView;

  @NonNull
  public final View infoView;

  @NonNull
  public final Button floatingButton;

  /**
   * A second AppBarLayout, distinct from headerLayout; each is looked up under its own id and both
   * are required.
   */
  @NonNull
  public final AppBarLayout profileAppBar;

  @NonNull
  public final View subscriptionRow;

  @NonNull
  public final View subscriptionDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final View nameContainer;

  @NonNull
  public final View headerPlaceholder;

  @NonNull
  public final View headerDetails;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View verifiedBadge;

  @NonNull
  public final View headerImageOverlay;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final View loadingView;

  /** The toolbar under the name the screen's toolbar setup (MyProfileViewInitializer) titles it by. */
  @NonNull
  public final Toolbar collapsingToolbar;

  /**
   * Takes the root plus 25 child views and copies the 26 parameters into fields, then sets one
   * more field as an alias, 27 in all. The parameter order must match the argument order in bind.
   */
  public MyProfileBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull AppBarLayout headerLayout,
      @NonNull View classicHeaderView,
      @NonNull ViewPager2 viewPager,
      @NonNull Toolbar alternativeToolbar,
      @NonNull Toolbar toolbar,
      @NonNull TabLayout alternativeTabs,
      @NonNull TabLayout tabs,
      @NonNull FrameLayout contentFrame,
      @NonNull Button closeButton,
      @NonNull View alternativeInfoView,
      @NonNull View infoView,
      @NonNull Button floatingButton,
      @NonNull AppBarLayout profileAppBar,
      @NonNull View subscriptionRow,
      @NonNull View subscriptionDivider,
      @NonNull TextView nameText,
      @NonNull TextView usernameText,
      @NonNull View nameContainer,
      @NonNull View headerPlaceholder,
      @NonNull View headerDetails,
      @NonNull View headerBackground,
      @NonNull View verifiedBadge,
      @NonNull View headerImageOverlay,
      @NonNull ImageView profileImage,
      @NonNull View loadingView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.classicHeaderView = classicHeaderView;
    this.viewPager = viewPager;
    this.alternativeToolbar = alternativeToolbar;
    this.toolbar = toolbar;
    this.alternativeTabs = alternativeTabs;
    this.tabs = tabs;
    this.contentFrame = contentFrame;
    this.closeButton = closeButton;
    this.alternativeInfoView = alternativeInfoView;
    this.infoView = infoView;
    this.floatingButton = floatingButton;
    this.profileAppBar = profileAppBar;
    this.subscriptionRow = subscriptionRow;
    this.subscriptionDivider = subscriptionDivider;
    this.nameText = nameText;
    this.usernameText = usernameText;
    this.nameContainer = nameContainer;
    this.headerPlaceholder = headerPlaceholder;
    this.headerDetails = headerDetails;
    this.headerBackground = headerBackground;
    this.verifiedBadge = verifiedBadge;
    this.headerImageOverlay = headerImageOverlay;
    this.profileImage = profileImage;
    this.loadingView = loadingView;
    // Aliases the toolbar parameter, so collapsingToolbar == toolbar; a title or menu set through
    // either name shows on the same widget.
    this.collapsingToolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root afterwards when asked. bind thus
    // receives the layout's own CoordinatorLayout root and never the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Labeled block: every break skips the return and lands on the throw after it, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById is generic, so its result is cast to AppBarLayout at this assignment; a
      // view of another type under this id throws ClassCastException rather than being reported as
      // missing.
      AppBarLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.classicHeaderView;
      View classicHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (classicHeaderView == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.alternativeToolbar;
      Toolbar alternativeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alternativeToolbar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.alternativeTabs;
      TabLayout alternativeTabs = ViewBindings.findChildViewById(rootView, id);
      if (alternativeTabs == null) {
        break missingId;
      }
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.alternativeInfoView;
      View alternativeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (alternativeInfoView == null) {
        break missingId;
      }
      id = R.id.infoView;
      View infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }
      id = R.id.floatingButton;
      Button floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }
      id = R.id.profileAppBar;
      AppBarLayout profileAppBar = ViewBindings.findChildViewById(rootView, id);
      if (profileAppBar == null) {
        break missingId;
      }
      id = R.id.subscriptionRow;
      View subscriptionRow = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRow == null) {
        break missingId;
      }
      id = R.id.subscriptionDivider;
      View subscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDivider == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.usernameText;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }
      id = R.id.nameContainer;
      View nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }
      id = R.id.headerPlaceholder;
      View headerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (headerPlaceholder == null) {
        break missingId;
      }
      id = R.id.headerDetails;
      View headerDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerDetails == null) {
        break missingId;
      }
      id = R.id.headerBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }
      id = R.id.verifiedBadge;
      View verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }
      id = R.id.headerImageOverlay;
      View headerImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (headerImageOverlay == null) {
        break missingId;
      }
      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order. Many parameters share the type
      // View, so swapping two of them, such as headerDetails and headerBackground, would still
      // compile but bind each field to the other view.
      return new MyProfileBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, headerLayout, classicHeaderView, viewPager, alternativeToolbar, toolbar, alternativeTabs, tabs, contentFrame, closeButton, alternativeInfoView, infoView, floatingButton, profileAppBar, subscriptionRow, subscriptionDivider, nameText, usernameText, nameContainer, headerPlaceholder, headerDetails, headerBackground, verifiedBadge, headerImageOverlay, profileImage, loadingView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; if loadingView
    // alone were absent, the message would end in id/loadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
