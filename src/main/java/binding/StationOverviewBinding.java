/*
 * Gives typed access to the station_overview layout, which pairs a daily section and a history
 * section (each with a layout, list, button, progress bar, label and title) with a cover,
 * description, play button, see-all links and a sync-status widget. inflate builds the tree and
 * calls bind, which checks twenty-one children in a fixed order and throws for the first one
 * missing. Only when all are present does bind wrap the gallery item view, first in a
 * GalleryItemBinding and then in the nested SyncStatus, and pass everything positionally to the
 * constructor.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import app.binding.GalleryItemBinding;

/** View binding for the station_overview layout. */
public final class StationOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not the raw view found under R.id.galleryItem: that view is bound as a GalleryItemBinding and
   * wrapped in SyncStatus. The raw view is reached through SyncStatus.getRoot, which delegates to
   * the wrapped binding.
   */
  @NonNull
  public final SyncStatus galleryItem;

  @NonNull
  public final ImageView cover;

  /**
   * description, btnMore and loadingIndicator are kept as plain View. bind only checks that a view
   * with each id exists, not its class, so callers must cast before using subclass methods.
   */
  @NonNull
  public final View description;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final LinearLayout dailyLayout;

  @NonNull
  public final RecyclerView dailyList;

  @NonNull
  public final Button dailyButton;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final Button historyButton;

  @NonNull
  public final ProgressBar progressDaily;

  @NonNull
  public final ProgressBar progressHistory;

  @NonNull
  public final TextView dailyLabel;

  @NonNull
  public final TextView historyLabel;

  @NonNull
  public final TextView dailyTitle;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView tvSeeAllFeaturing;

  @NonNull
  public final TextView tvSeeAllSimilar;

  @NonNull
  public final View btnMore;

  @NonNull
  public final View loadingIndicator;

  /** The overview's title line (R.id.titleText). */
  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position only, and many share a type (eight TextViews, two
   * RecyclerViews, two Buttons, two ProgressBars). bind's call must list them in exactly this
   * order; swapping two of the same type still compiles but binds the wrong views.
   */
  public StationOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull SyncStatus galleryItem,
      @NonNull ImageView cover,
      @NonNull View description,
      @NonNull TextView playButton,
      @NonNull LinearLayout dailyLayout,
      @NonNull RecyclerView dailyList,
      @NonNull Button dailyButton,
      @NonNull LinearLayout historyLayout,
      @NonNull RecyclerView historyList,
      @NonNull Button historyButton,
      @NonNull ProgressBar progressDaily,
      @NonNull ProgressBar progressHistory,
      @NonNull TextView dailyLabel,
      @NonNull TextView historyLabel,
      @NonNull TextView dailyTitle,
      @NonNull TextView historyTitle,
      @NonNull TextView tvSeeAllFeaturing,
      @NonNull TextView tvSeeAllSimilar,
      @NonNull View btnMore,
      @NonNull View loadingIndicator,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.galleryItem = galleryItem;
    this.cover = cover;
    this.description = description;
    this.playButton = playButton;
    this.dailyLayout = dailyLayout;
    this.dailyList = dailyList;
    this.dailyButton = dailyButton;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.historyButton = historyButton;
    this.progressDaily = progressDaily;
    this.progressHistory = progressHistory;
    this.dailyLabel = dailyLabel;
    this.historyLabel = historyLabel;
    this.dailyTitle = dailyTitle;
    this.historyTitle = historyTitle;
    this.tvSeeAllFeaturing = tvSeeAllFeaturing;
    this.tvSeeAllSimilar = tvSeeAllSimilar;
    this.btnMore = btnMore;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.station_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationOverviewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // Lookups run in the order the constructor takes the views, so the id reported on failure is
      // the earliest missing one in that order.
      id = R.id.galleryItem;
      // Kept as a plain View for now. It is bound as a gallery item only after every other lookup
      // has passed.
      View galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.playButton;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      id = R.id.dailyLayout;
      LinearLayout dailyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyLayout == null) {
        break missingId;
      }
      id = R.id.dailyList;
      RecyclerView dailyList = ViewBindings.findChildViewById(rootView, id);
      if (dailyList == null) {
        break missingId;
      }
      id = R.id.dailyButton;
      Button dailyButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyButton == null) {
        break missingId;
      }
      id = R.id.historyLayout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }
      id = R.id.historyButton;
      Button historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }
      id = R.id.progressDaily;
      ProgressBar progressDaily = ViewBindings.findChildViewById(rootView, id);
      if (progressDaily == null) {
        break missingId;
      }
      id = R.id.progressHistory;
      ProgressBar progressHistory = ViewBindings.findChildViewById(rootView, id);
      if (progressHistory == null) {
        break missingId;
      }
      id = R.id.dailyLabel;
      TextView dailyLabel = ViewBindings.findChildViewById(rootView, id);
      if (dailyLabel == null) {
        break missingId;
      }
      id = R.id.historyLabel;
      TextView historyLabel = ViewBindings.findChildViewById(rootView, id);
      if (historyLabel == null) {
        break missingId;
      }
      id = R.id.dailyTitle;
      TextView dailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTitle == null) {
        break missingId;
      }
      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }
      id = R.id.tvSeeAllFeaturing;
      TextView tvSeeAllFeaturing = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllFeaturing == null) {
        break missingId;
      }
      id = R.id.tvSeeAllSimilar;
      TextView tvSeeAllSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllSimilar == null) {
        break missingId;
      }
      id = R.id.btnMore;
      View btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // titleText is checked last, so a layout missing both it and an earlier view reports the
      // earlier one.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // GalleryItemBinding.bind runs only here, after all twenty-one lookups have succeeded, and
      // anything it throws propagates from this line rather than through the missing-id branch.
      // The root is also cast to LinearLayout here, which throws ClassCastException for any other
      // root type.
      return new StationOverviewBinding((LinearLayout) rootView, new SyncStatus(GalleryItemBinding.bind(galleryItem)), cover, description, playButton, dailyLayout, dailyList, dailyButton, historyLayout, historyList, historyButton, progressDaily, progressHistory, dailyLabel, historyLabel, dailyTitle, historyTitle, tvSeeAllFeaturing, tvSeeAllSimilar, btnMore, loadingIndicator, titleText);
    }
    // Example: if dailyButton is absent, the seven lookups before it have passed, nothing after it
    // is looked up, and the message names R.id.dailyButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The station_sync_status widget (the gallery item's FrameLayout form) under the names the overview gives its
   * states: preview the idle image, badge the downloaded one, thumbnail the error one, icon the one shown while
   * downloading. All are images, so they are handed out as views.
   */
  public static final class SyncStatus {
    /**
     * The wrapped binding. Every getter below delegates to it, so SyncStatus holds no state of its
     * own and caches nothing.
     */
    @NonNull public final GalleryItemBinding item;

    public SyncStatus(@NonNull GalleryItemBinding item) {
      this.item = item;
    }

    @NonNull public View getRoot() { return item.getRoot(); }
    @NonNull public View getPreview() { return item.getIdleIcon(); }
    @NonNull public View getBadge() { return item.getCompleteIcon(); }
    @NonNull public View getThumbnail() { return item.getErrorIcon(); }
    @NonNull public View getIcon() { return item.getProgressIcon(); }
  }
}
