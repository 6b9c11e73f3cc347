/*
 * Gives typed access to the home page's view tree: inflate or bind takes the inflated root, and
 * the private constructor fetches each required child by ID through need. need throws a
 * NullPointerException naming the first ID it cannot find. Part wraps the root of one sub-tree,
 * and Countdown wraps a frame with a text view. The root must be a SwipeRefreshLayout, and every
 * field is final and set once at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/**
 * The home page: a refreshable scroll view with the top bar, the header, the reward countdown or
 * upgrade callout, the page carousel and the image list.
 */
public final class HomeViewBinding implements ViewBinding {
  /** A part of the page whose root is all that is bound. */
  public static final class Part implements ViewBinding {
    @NonNull
    public final View root;

    Part(@NonNull View root) {
      this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** The countdown shown while offline listening is rewarded. */
  public static final class Countdown implements ViewBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView countdownText;

    Countdown(@NonNull FrameLayout container, @NonNull TextView timeText) {
      this.container = container;
      this.timeText = timeText;
      // countdownText holds the same TextView as timeText, so a change made through either field
      // shows in the other.
      this.countdownText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
      return container;
    }
  }

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final Part header;

  @NonNull
  public final Part headerLayout;

  @NonNull
  public final FrameLayout upgradeCallout;

  @NonNull
  public final Countdown rewardCountdown;

  @NonNull
  public final Countdown countdownPanel;

  @NonNull
  public final FrameLayout carouselContainer;

  @NonNull
  public final RecyclerView pager;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView imageList;

  /**
   * Children are fetched in field order and the first missing one throws. For example, with
   * scroll_view present but top_bar absent, the message names top_bar and nothing later is
   * searched.
   */
  private HomeViewBinding(@NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View rootView) {
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.scrollView = need(rootView, R.id.scroll_view);
    this.topBar = need(rootView, R.id.top_bar);
    this.header = new Part(need(rootView, R.id.header));
    this.headerLayout = new Part(need(rootView, R.id.header_layout));
    this.upgradeCallout = need(rootView, R.id.upgrade_callout);
    // Each text view is searched from the page root, not from inside its frame, so time_text need
    // not sit under reward_countdown.
    this.rewardCountdown = new Countdown(need(rootView, R.id.reward_countdown), need(rootView, R.id.time_text));
    this.countdownPanel = new Countdown(need(rootView, R.id.countdown_panel), need(rootView, R.id.countdown_text));
    this.carouselContainer = need(rootView, R.id.carousel_container);
    this.pager = need(rootView, R.id.pager);
    this.backgroundImage = need(rootView, R.id.background_image);
    this.imageList = need(rootView, R.id.image_list);
  }

  @NonNull
  public static HomeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding the root yet. A true attachToParent needs a non-null parent, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewBinding bind(@NonNull View rootView) {
    return new HomeViewBinding((SwipeRefreshLayout) rootView, rootView);
  }

  private static <T extends View> T need(View rootView, int id) {
    // T is inferred from the receiving field, so a view of the wrong class under a valid ID throws
    // ClassCastException at the assignment in the constructor, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return swipeRefreshLayout;
  }

  /** The page carousel (pager), under the name the carousel's auto-scroll step reads it by. */
  @NonNull
  public RecyclerView getCarousel() {
    return pager;
  }
}
