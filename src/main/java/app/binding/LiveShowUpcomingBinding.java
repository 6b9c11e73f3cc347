/*
 * Inflates the upcoming live show screen and collects its views in two groups on one
 * CoordinatorLayout-rooted binding. bind checks twenty ids in declaration order and passes the
 * found views to the constructor, or throws a NullPointerException naming the first missing id.
 * The constructor stores those twenty views and then resolves twenty-three more by findViewById on
 * the root. productRecyclerView has no lookup of its own and reuses the artistsList instance. Most
 * fields are typed as plain View, so callers cast before using widget-specific methods.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the live_show_upcoming layout. */
public final class LiveShowUpcomingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Every bind-checked view except liveShowUpcomingList is typed View, so bind accepts any widget
   * type under these ids.
   */
  @NonNull
  public final View adAvatar;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnInfo;

  @NonNull
  public final View liveShowUpcomingAppbarLayout;

  @NonNull
  public final View liveShowUpcomingCollapsingToolbarLayout;

  @NonNull
  public final View liveShowUpcomingDetails;

  @NonNull
  public final View liveShowUpcomingDetailsContainer;

  @NonNull
  public final View liveShowUpcomingFollow;

  @NonNull
  public final RecyclerView liveShowUpcomingList;

  /**
   * liveShowUpcomingListLoading and liveShowUpcomingList are separate views; nothing in this
   * binding toggles between them.
   */
  @NonNull
  public final View liveShowUpcomingListLoading;

  @NonNull
  public final View liveShowUpcomingNotify;

  @NonNull
  public final View liveShowUpcomingPresentedByContainer;

  @NonNull
  public final View liveShowUpcomingToolbar;

  @NonNull
  public final View txtTitle;

  @NonNull
  public final View txtFans;

  @NonNull
  public final View txtFollowed;

  @NonNull
  public final View txtShowDate;

  @NonNull
  public final View tvSeeAllLiveShowUpcoming;

  @NonNull
  public final View txtShowStarted;

  @NonNull
  public final View viewDivider;

  // Views of the show's detail screen and its products list, read by LiveShowUpcomingActivity,
  // its presenter's callbacks and its handlers; looked up in the same layout.
  @NonNull
  public final View btnTickets;

  /**
   * toolbar and appBar are looked up under ids other than those of the liveShowUpcomingToolbar and
   * liveShowUpcomingAppbarLayout views checked in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView artistsHeading;

  @NonNull
  public final RecyclerView artistsList;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final View backdropVideo;

  @NonNull
  public final View descriptionSection;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView time;

  @NonNull
  public final View backdrop;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final View header;

  @NonNull
  public final View headerTitle;

  /**
   * Not looked up on its own: the constructor points it at the same RecyclerView as artistsList,
   * so an adapter or layout manager set through either field affects both.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final View error;

  @NonNull
  public final View progress;

  @NonNull
  public final View info;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View empty;

  @NonNull
  public final View nextButton;

  /**
   * Public, so a caller may build one without bind. In that case the twenty arguments are not
   * checked, and the extra lookups below still run on the given root.
   */
  public LiveShowUpcomingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View adAvatar,
      @NonNull View btnClose,
      @NonNull View btnInfo,
      @NonNull View liveShowUpcomingAppbarLayout,
      @NonNull View liveShowUpcomingCollapsingToolbarLayout,
      @NonNull View liveShowUpcomingDetails,
      @NonNull View liveShowUpcomingDetailsContainer,
      @NonNull View liveShowUpcomingFollow,
      @NonNull RecyclerView liveShowUpcomingList,
      @NonNull View liveShowUpcomingListLoading,
      @NonNull View liveShowUpcomingNotify,
      @NonNull View liveShowUpcomingPresentedByContainer,
      @NonNull View liveShowUpcomingToolbar,
      @NonNull View txtTitle,
      @NonNull View txtFans,
      @NonNull View txtFollowed,
      @NonNull View txtShowDate,
      @NonNull View tvSeeAllLiveShowUpcoming,
      @NonNull View txtShowStarted,
      @NonNull View viewDivider) {
    // The twenty arguments are stored in parameter order. With so many View parameters, a swapped
    // pair still compiles, so keep the names matched.
    this.rootView = rootView;
    this.adAvatar = adAvatar;
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.liveShowUpcomingAppbarLayout = liveShowUpcomingAppbarLayout;
    this.liveShowUpcomingCollapsingToolbarLayout = liveShowUpcomingCollapsingToolbarLayout;
    this.liveShowUpcomingDetails = liveShowUpcomingDetails;
    this.liveShowUpcomingDetailsContainer = liveShowUpcomingDetailsContainer;
    this.liveShowUpcomingFollow = liveShowUpcomingFollow;
    this.liveShowUpcomingList = liveShowUpcomingList;
    this.liveShowUpcomingListLoading = liveShowUpcomingListLoading;
    this.liveShowUpcomingNotify = liveShowUpcomingNotify;
    this.liveShowUpcomingPresentedByContainer = liveShowUpcomingPresentedByContainer;
    this.liveShowUpcomingToolbar = liveShowUpcomingToolbar;
    this.txtTitle = txtTitle;
    this.txtFans = txtFans;
    this.txtFollowed = txtFollowed;
    this.txtShowDate = txtShowDate;
    this.tvSeeAllLiveShowUpcoming = tvSeeAllLiveShowUpcoming;
    this.txtShowStarted = txtShowStarted;
    this.viewDivider = viewDivider;
    // From here each field takes what findViewById on the root returns. These ids are not part of
    // bind's checks, and the lookup also matches the root itself.
    this.btnTickets = rootView.findViewById(R.id.btnTickets);
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.appBar = rootView.findViewById(R.id.appBar);
    // artistsHeading and toolbarTitle go into TextView fields, so a different widget type under
    // those ids throws ClassCastException while constructing.
    this.artistsHeading = rootView.findViewById(R.id.artistsHeading);
    // artistsList must be assigned before productRecyclerView below, which copies this reference.
    this.artistsList = rootView.findViewById(R.id.artistsList);
    this.layoutContent = rootView.findViewById(R.id.layoutContent);
    this.backdropVideo = rootView.findViewById(R.id.backdropVideo);
    this.descriptionSection = rootView.findViewById(R.id.descriptionSection);
    this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
    this.description = rootView.findViewById(R.id.description);
    // month, day and time are TextViews read from their own ids, distinct from the txtShowDate
    // view checked in bind.
    this.month = rootView.findViewById(R.id.month);
    this.day = rootView.findViewById(R.id.day);
    this.time = rootView.findViewById(R.id.time);
    this.backdrop = rootView.findViewById(R.id.backdrop);
    this.toolbarBackground = rootView.findViewById(R.id.toolbarBackground);
    this.header = rootView.findViewById(R.id.header);
    this.headerTitle = rootView.findViewById(R.id.headerTitle);
    // The products the presenter lists (the channel's other shows on air) are the shelf under the artists heading.
    this.productRecyclerView = this.artistsList;
    // The error, progress, info and empty views and the two buttons come last, each as a plain
    // View.
    this.error = rootView.findViewById(R.id.error);
    this.progress = rootView.findViewById(R.id.progress);
    this.info = rootView.findViewById(R.id.info);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
    this.empty = rootView.findViewById(R.id.empty);
    this.nextButton = rootView.findViewById(R.id.nextButton);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root cast in bind or passed to the constructor, the same tree the extra lookups
    // searched.
    return rootView;
  }

  @NonNull
  public static LiveShowUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveShowUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, addView adds the root
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.live_show_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveShowUpcomingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Checks run from adAvatar to viewDivider; when several ids are missing, the earliest in
      // this order is the one reported.
      id = R.id.adAvatar;
      View adAvatar = ViewBindings.findChildViewById(rootView, id);
      if (adAvatar == null) {
        break missingId;
      }
      id = R.id.btnClose;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnInfo;
      View btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingAppbarLayout;
      View liveShowUpcomingAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingAppbarLayout == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingCollapsingToolbarLayout;
      View liveShowUpcomingCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingCollapsingToolbarLayout == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingDetails;
      View liveShowUpcomingDetails = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingDetails == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingDetailsContainer;
      View liveShowUpcomingDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingDetailsContainer == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingFollow;
      View liveShowUpcomingFollow = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingFollow == null) {
        break missingId;
      }
      // Here the lookup result goes into a RecyclerView variable, so a wrong widget type fails
      // with ClassCastException rather than a break.
      id = R.id.liveShowUpcomingList;
      RecyclerView liveShowUpcomingList = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingList == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingListLoading;
      View liveShowUpcomingListLoading = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingListLoading == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingNotify;
      View liveShowUpcomingNotify = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingNotify == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingPresentedByContainer;
      View liveShowUpcomingPresentedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingPresentedByContainer == null) {
        break missingId;
      }
      id = R.id.liveShowUpcomingToolbar;
      View liveShowUpcomingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveShowUpcomingToolbar == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      View txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txtFans;
      View txtFans = ViewBindings.findChildViewById(rootView, id);
      if (txtFans == null) {
        break missingId;
      }
      id = R.id.txtFollowed;
      View txtFollowed = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowed == null) {
        break missingId;
      }
      id = R.id.txtShowDate;
      View txtShowDate = ViewBindings.findChildViewById(rootView, id);
      if (txtShowDate == null) {
        break missingId;
      }
      id = R.id.tvSeeAllLiveShowUpcoming;
      View tvSeeAllLiveShowUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllLiveShowUpcoming == null) {
        break missingId;
      }
      id = R.id.txtShowStarted;
      View txtShowStarted = ViewBindings.findChildViewById(rootView, id);
      if (txtShowStarted == null) {
        break missingId;
      }
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // Reached only when all twenty views exist. The root must be a CoordinatorLayout, and
      // construction then runs the twenty-three extra lookups on it.
      return new LiveShowUpcomingBinding((CoordinatorLayout) rootView, adAvatar, btnClose, btnInfo, liveShowUpcomingAppbarLayout, liveShowUpcomingCollapsingToolbarLayout, liveShowUpcomingDetails, liveShowUpcomingDetailsContainer, liveShowUpcomingFollow, liveShowUpcomingList, liveShowUpcomingListLoading, liveShowUpcomingNotify, liveShowUpcomingPresentedByContainer, liveShowUpcomingToolbar, txtTitle, txtFans, txtFollowed, txtShowDate, tvSeeAllLiveShowUpcoming, txtShowStarted, viewDivider);
    }
    // Only a break lands here, with id still holding the failed lookup; for example, a missing
    // txtFans gives a message ending in id/txtFans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
