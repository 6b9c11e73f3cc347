/*
 * Builds and holds typed references to the views of the podcast_host layout under a LinearLayout
 * root. These are two RecyclerViews, a group of text and image views, and many views typed only as
 * View. The inflate overloads inflate the layout and pass its root to bind. Bind looks up all 21
 * child views in a fixed order and returns a binding only when every one is found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id it failed to find. The
 * fields are final and written only by the constructor, so a binding never changes which views it
 * points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the podcast_host layout. */
public final class PodcastHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The two lists are the only fields typed as RecyclerView, so the views with these ids must be
   * RecyclerView instances or bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView channelsList;

  @NonNull
  public final RecyclerView episodesList;

  /**
   * Fields typed as plain View accept any view class with the matching id, so the layout may
   * change their widget type without breaking bind.
   */
  @NonNull
  public final View retryEpisodes;

  @NonNull
  public final View retryChannels;

  @NonNull
  public final View podcastsSeeAll;

  @NonNull
  public final View episodesSeeAll;

  /**
   * The two see-all text fields and the icon between them are the only TextView and ImageView
   * fields here, and they are cast to those types on lookup.
   */
  @NonNull
  public final TextView tvSeeAllPodcasts;

  @NonNull
  public final ImageView seeAllIcon;

  @NonNull
  public final TextView tvSeeAllEpisodes;

  @NonNull
  public final View loadEpisodes;

  @NonNull
  public final View episodesError;

  @NonNull
  public final View loadChannels;

  @NonNull
  public final View channelsError;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View contentView;

  @NonNull
  public final View podcastsSection;

  @NonNull
  public final View podcastsHeader;

  @NonNull
  public final View podcastsTitle;

  @NonNull
  public final View episodesSection;

  @NonNull
  public final View episodesHeader;

  @NonNull
  public final View episodesTitle;

  /**
   * Does no lookup or validation and simply copies each argument into the field of the same name.
   * Most parameters share the type View, so the argument order in bind must match this order
   * exactly. A swap still compiles but leaves fields pointing at the wrong views.
   */
  public PodcastHostBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelsList,
      @NonNull RecyclerView episodesList,
      @NonNull View retryEpisodes,
      @NonNull View retryChannels,
      @NonNull View podcastsSeeAll,
      @NonNull View episodesSeeAll,
      @NonNull TextView tvSeeAllPodcasts,
      @NonNull ImageView seeAllIcon,
      @NonNull TextView tvSeeAllEpisodes,
      @NonNull View loadEpisodes,
      @NonNull View episodesError,
      @NonNull View loadChannels,
      @NonNull View channelsError,
      @NonNull View loadingView,
      @NonNull View contentView,
      @NonNull View podcastsSection,
      @NonNull View podcastsHeader,
      @NonNull View podcastsTitle,
      @NonNull View episodesSection,
      @NonNull View episodesHeader,
      @NonNull View episodesTitle) {
    this.rootView = rootView;
    this.channelsList = channelsList;
    this.episodesList = episodesList;
    this.retryEpisodes = retryEpisodes;
    this.retryChannels = retryChannels;
    this.podcastsSeeAll = podcastsSeeAll;
    this.episodesSeeAll = episodesSeeAll;
    this.tvSeeAllPodcasts = tvSeeAllPodcasts;
    this.seeAllIcon = seeAllIcon;
    this.tvSeeAllEpisodes = tvSeeAllEpisodes;
    this.loadEpisodes = loadEpisodes;
    this.episodesError = episodesError;
    this.loadChannels = loadChannels;
    this.channelsError = channelsError;
    this.loadingView = loadingView;
    this.contentView = contentView;
    this.podcastsSection = podcastsSection;
    this.podcastsHeader = podcastsHeader;
    this.podcastsTitle = podcastsTitle;
    this.episodesSection = episodesSection;
    this.episodesHeader = episodesHeader;
    this.episodesTitle = episodesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params from it while attachToRoot
   * is false. The explicit addView runs only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static PodcastHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before the lookup, so when a break fires id is the first absent view. For
   * example, with both lists present but no retryEpisodes view, the third step breaks, the message
   * names R.id.retryEpisodes, and the remaining 18 views are not searched.
   */
  @NonNull
  public static PodcastHostBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The lists are looked up first. A layout missing both reports only channelsList, since the
      // search stops at the first gap.
      id = R.id.channelsList;
      RecyclerView channelsList = ViewBindings.findChildViewById(rootView, id);
      if (channelsList == null) {
        break missingId;
      }
      id = R.id.episodesList;
      RecyclerView episodesList = ViewBindings.findChildViewById(rootView, id);
      if (episodesList == null) {
        break missingId;
      }
      id = R.id.retryEpisodes;
      View retryEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (retryEpisodes == null) {
        break missingId;
      }
      id = R.id.retryChannels;
      View retryChannels = ViewBindings.findChildViewById(rootView, id);
      if (retryChannels == null) {
        break missingId;
      }
      id = R.id.podcastsSeeAll;
      View podcastsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (podcastsSeeAll == null) {
        break missingId;
      }
      id = R.id.episodesSeeAll;
      View episodesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (episodesSeeAll == null) {
        break missingId;
      }
      id = R.id.tvSeeAllPodcasts;
      TextView tvSeeAllPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllPodcasts == null) {
        break missingId;
      }
      id = R.id.seeAllIcon;
      ImageView seeAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (seeAllIcon == null) {
        break missingId;
      }
      id = R.id.tvSeeAllEpisodes;
      TextView tvSeeAllEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllEpisodes == null) {
        break missingId;
      }
      id = R.id.loadEpisodes;
      View loadEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (loadEpisodes == null) {
        break missingId;
      }
      id = R.id.episodesError;
      View episodesError = ViewBindings.findChildViewById(rootView, id);
      if (episodesError == null) {
        break missingId;
      }
      id = R.id.loadChannels;
      View loadChannels = ViewBindings.findChildViewById(rootView, id);
      if (loadChannels == null) {
        break missingId;
      }
      id = R.id.channelsError;
      View channelsError = ViewBindings.findChildViewById(rootView, id);
      if (channelsError == null) {
        break missingId;
      }
      // The remaining lookups all accept any View, so a failure from here on can only come from an
      // absent id, never from a wrong widget type.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.podcastsSection;
      View podcastsSection = ViewBindings.findChildViewById(rootView, id);
      if (podcastsSection == null) {
        break missingId;
      }
      id = R.id.podcastsHeader;
      View podcastsHeader = ViewBindings.findChildViewById(rootView, id);
      if (podcastsHeader == null) {
        break missingId;
      }
      id = R.id.podcastsTitle;
      View podcastsTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastsTitle == null) {
        break missingId;
      }
      id = R.id.episodesSection;
      View episodesSection = ViewBindings.findChildViewById(rootView, id);
      if (episodesSection == null) {
        break missingId;
      }
      id = R.id.episodesHeader;
      View episodesHeader = ViewBindings.findChildViewById(rootView, id);
      if (episodesHeader == null) {
        break missingId;
      }
      id = R.id.episodesTitle;
      View episodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodesTitle == null) {
        break missingId;
      }
      // Only runs after every lookup returned non-null. The cast requires the root to be a
      // LinearLayout, and the argument list mirrors the constructor's parameter order.
      return new PodcastHostBinding((LinearLayout) rootView, channelsList, episodesList, retryEpisodes, retryChannels, podcastsSeeAll, episodesSeeAll, tvSeeAllPodcasts, seeAllIcon, tvSeeAllEpisodes, loadEpisodes, episodesError, loadChannels, channelsError,
          loadingView, contentView, podcastsSection, podcastsHeader, podcastsTitle, episodesSection, episodesHeader, episodesTitle);
    }
    // Turns the int id into its package-qualified resource name, so the exception text identifies
    // the view in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
