/*
 * Binds the profile screen under a coordinator root: the app bar, toolbar and header, a pager with
 * tabs, the follow, credits, play, share, more, back and contact controls, a progress bar, name
 * and follower texts, a badge and the round avatar. bind resolves twenty-two lookups in a fixed
 * order and only then builds the instance, so a returned binding has every required field set. The
 * constructor also fills five alias fields that hold the same view objects as play, toolbar, head,
 * profileName and followerCount, so code that reads those other names reaches the same views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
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

/** View binding for the activity_profile layout. */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView collection;

  @NonNull
  public final ImageView shuffle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View head;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View follow;

  @NonNull
  public final View credits;

  /**
   * Stored twice, also as buttonPlayProfile, so a listener set through either name lands on this
   * one view.
   */
  @NonNull
  public final View play;

  /** The play button under the name ProfileBindingProvider reads. */
  @NonNull
  public final View buttonPlayProfile;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView profileHeader;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View moreButton;

  @NonNull
  public final View backButton;

  /**
   * Required by bind like every other view here; whether it is shown is left to the caller.
   */
  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final View contactButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final View headerActions;

  /** The round profile picture the loaded avatar bitmap is set on. */
  @NonNull
  public final ImageView roundProfileArt;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  /**
   * Same object as head.
   */
  @NonNull
  public final View header;

  /**
   * Same object as profileName, not profileHeader, so text written to either headerTitle or
   * profileName shows in one view.
   */
  @NonNull
  public final TextView headerTitle;

  /**
   * Same object as followerCount.
   */
  @NonNull
  public final TextView headerInfo;

  /**
   * Twenty-two views are passed after the root, and their order must match the call at the end of
   * bind exactly. Several neighbours share a type, such as shareButton, moreButton and backButton,
   * so a swap would still compile.
   */
  public ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull TextView collection,
      @NonNull ImageView shuffle,
      @NonNull Toolbar toolbar,
      @NonNull View head,
      @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs,
      @NonNull View follow,
      @NonNull View credits,
      @NonNull View play,
      @NonNull ProgressBar progress,
      @NonNull TextView profileHeader,
      @NonNull TextView profileName,
      @NonNull View shareButton,
      @NonNull View moreButton,
      @NonNull View backButton,
      @NonNull ImageView verifiedBadge,
      @NonNull View contactButton,
      @NonNull View backgroundView,
      @NonNull TextView followerCount,
      @NonNull View headerActions,
      @NonNull ImageView roundProfileArt) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collection = collection;
    this.shuffle = shuffle;
    this.toolbar = toolbar;
    this.head = head;
    this.pager = pager;
    this.tabs = tabs;
    this.follow = follow;
    this.credits = credits;
    this.play = play;
    // Set right after play, so the two names always refer to one object.
    this.buttonPlayProfile = play;
    this.progress = progress;
    this.profileHeader = profileHeader;
    this.profileName = profileName;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.backButton = backButton;
    this.verifiedBadge = verifiedBadge;
    this.contactButton = contactButton;
    this.backgroundView = backgroundView;
    this.followerCount = followerCount;
    this.headerActions = headerActions;
    this.roundProfileArt = roundProfileArt;
    // These aliases serve the offset listener. This class has no headerImage alias; the avatar is
    // held in roundProfileArt.
    this.toolbarBackground = toolbar;
    this.header = head;
    this.headerTitle = profileName;
    this.headerInfo = followerCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // This is the first lookup, so if several views are absent, the error names the earliest in
      // this sequence, starting with appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.collection;
      TextView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }
      id = R.id.shuffle;
      ImageView shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }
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
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.follow;
      View follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }
      id = R.id.credits;
      View credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }
      // play is looked up as a plain View, so the layout may use any widget type for it.
      id = R.id.play;
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.profileHeader;
      TextView profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }
      id = R.id.shareButton;
      View shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.moreButton;
      View moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.verifiedBadge;
      ImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }
      id = R.id.contactButton;
      View contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.followerCount;
      // followerCount must be a TextView; a different widget at this id throws ClassCastException
      // on assignment instead of breaking to the missing-view error.
      TextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }
      id = R.id.headerActions;
      View headerActions = ViewBindings.findChildViewById(rootView, id);
      if (headerActions == null) {
        break missingId;
      }
      id = R.id.roundProfileArt;
      ImageView roundProfileArt = ViewBindings.findChildViewById(rootView, id);
      if (roundProfileArt == null) {
        break missingId;
      }
      // The cast requires the root itself to be a CoordinatorLayout; a wrong root type throws
      // ClassCastException even after all twenty-two children were found.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appbar, collection, shuffle, toolbar, head, pager, tabs, follow, credits, play, progress, profileHeader, profileName, shareButton, moreButton, backButton, verifiedBadge, contactButton, backgroundView, followerCount, headerActions, roundProfileArt);
    }
    // id holds the lookup that returned null. For example, R.id.shareButton, when the layout has
    // no share button, gives a message ending in id/shareButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
