/*
 * Binds the album_card layout, which has six required views: a loading spinner, a list, retry and
 * see-all buttons, a title and a footer frame. bind checks each one by id in order and throws,
 * naming the first one absent, before the constructor runs. The getters at the end return the same
 * objects under shelf and footer names, so an adapter written against those names can drive this
 * layout; none of them looks anything up. progressView, leadingView and recyclerView are public
 * mutable fields that neither bind nor the constructor sets, so they are null unless assigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the album_card layout. */
public final class AlbumCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingContainer;

  @NonNull
  public final RecyclerView similarPodcastsList;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button seeAllButton;

  @NonNull
  public final TextView similarPodcastsTitle;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * Read only by ViewBindingFunction kind 29 (a leading view with the list sliding under it), which
   * no screen in this tree builds; album_card has no such views, so these stay unset.
   */
  public View progressView;

  /**
   * Null after bind, like progressView, because neither bind nor the constructor assigns it.
   */
  public View leadingView;

  /**
   * A separate field from similarPodcastsList: bind fills only similarPodcastsList, so this stays
   * null unless set from outside.
   */
  public com.galraro.presentation.common.FadingEdgeRecyclerView recyclerView;

  public AlbumCardBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView loadingContainer,
      @NonNull RecyclerView similarPodcastsList,
      @NonNull Button retryButton,
      @NonNull Button seeAllButton,
      @NonNull TextView similarPodcastsTitle,
      @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.similarPodcastsList = similarPodcastsList;
    this.retryButton = retryButton;
    this.seeAllButton = seeAllButton;
    this.similarPodcastsTitle = similarPodcastsTitle;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached so that bind gets the album_card root; with attachToParent true,
    // the view is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.album_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCardBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The break target for the six lookups; falling out of the block means id holds the first view
    // not found.
    missingId: {
      id = R.id.loadingContainer;
      AVLoadingIndicatorView loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }
      id = R.id.similarPodcastsList;
      RecyclerView similarPodcastsList = ViewBindings.findChildViewById(rootView, id);
      if (similarPodcastsList == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.seeAllButton;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }
      id = R.id.similarPodcastsTitle;
      TextView similarPodcastsTitle = ViewBindings.findChildViewById(rootView, id);
      if (similarPodcastsTitle == null) {
        break missingId;
      }
      id = R.id.footerContainer;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout, which getShelfContainer also
      // relies on.
      return new AlbumCardBinding((LinearLayout) rootView, loadingContainer, similarPodcastsList, retryButton, seeAllButton, similarPodcastsTitle, footerContainer);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The podcast footer adapter reads the similar-podcasts row under its shelf names.
  @NonNull public TextView getHeader() { return similarPodcastsTitle; }
  // The footer shows loadingIndicator on error and statusLayout while loading: the names are the
  // renamer's, so they read the retry button and the spinner.
  @NonNull public Button getLoadingIndicator() { return retryButton; }
  /**
   * Returns similarPodcastsList, the list that bind fills, not the recyclerView field.
   */
  @NonNull public RecyclerView getShelfList() { return similarPodcastsList; }
  /**
   * Returns the loading spinner, typed as AVLoadingIndicatorView, even though the name reads as a
   * layout.
   */
  @NonNull public AVLoadingIndicatorView getStatusLayout() { return loadingContainer; }
  @NonNull public Button getSeeAllText() { return seeAllButton; }
  /**
   * Returns the footer FrameLayout, so callers get a FrameLayout rather than an image view.
   */
  @NonNull public FrameLayout getSeeAllIcon() { return footerContainer; }
  /**
   * The same object as getRoot(), under the shelf name.
   */
  @NonNull public LinearLayout getShelfContainer() { return rootView; }
}
