/*
 * Binds the tag screen's CoordinatorLayout root and every required child to final fields, so
 * callers reach each view without their own lookups. Unlike the other bindings, it routes each
 * lookup through one helper, need, called once per field from a private constructor. bind is the
 * only way to build an instance; inflate builds the tree first and then calls bind. The first id
 * that need cannot find ends construction with a NullPointerException naming it, and no partly
 * filled holder escapes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.host.LifecycleFrameLayout;
import com.galraro.R;
import com.galraro.presentation.common.VerticalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * View binding for the tag screen: a collapsing header with the toolbar, six shelves (label,
 * image, button, loader, frames and list each), the section rows, the tag's content page and
 * the presenter's six content sections (header, title, see-all, list, loading and error each),
 * the product-kind sections the tag callbacks fill and the header's background and title.
 */
public final class TagLayout implements ViewBinding {
  /**
   * bind casts the root to this type before any child lookup, so a root of another class fails
   * first with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout headerFrame;

  /**
   * Typed plain View, so any view class may sit under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView footerText;

  /**
   * Three containers separate from the ten sections below; each has its own id and must be
   * present.
   */
  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  /**
   * Ten required sections, first_section through tenth_section, each looked up by its own
   * snake_case id in the constructor.
   */
  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final LinearLayout thirdSection;

  @NonNull
  public final LinearLayout fourthSection;

  @NonNull
  public final LinearLayout fifthSection;

  @NonNull
  public final LinearLayout sixthSection;

  @NonNull
  public final LinearLayout seventhSection;

  @NonNull
  public final LinearLayout eighthSection;

  @NonNull
  public final LinearLayout ninthSection;

  @NonNull
  public final LinearLayout tenthSection;

  /**
   * Shelf fields follow one pattern per ordinal: the first_* ids feed the first* fields, and so on
   * through sixth. Renaming an id means changing its matching need call.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final AVLoadingIndicatorView firstLoader;

  @NonNull
  public final FrameLayout firstVerticalFrame;

  @NonNull
  public final FrameLayout firstFrame;

  /**
   * Typed with the fully qualified custom RecyclerView subclass, so a plain RecyclerView under
   * first_list fails the constructor's assignment with ClassCastException.
   */
  @NonNull
  public final com.galraro.presentation.common.FadingEdgeRecyclerView firstList;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final AVLoadingIndicatorView secondLoader;

  @NonNull
  public final FrameLayout secondVerticalFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final com.galraro.presentation.common.FadingEdgeRecyclerView secondList;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final AVLoadingIndicatorView thirdLoader;

  @NonNull
  public final FrameLayout thirdVerticalFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final com.galraro.presentation.common.FadingEdgeRecyclerView thirdList;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final AVLoadingIndicatorView fourthLoader;

  @NonNull
  public final FrameLayout fourthVerticalFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final com.galraro.presentation.common.FadingEdgeRecyclerView fourthList;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final AVLoadingIndicatorView fifthLoader;

  @NonNull
  public final FrameLayout fifthVerticalFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final com.galraro.presentation.common.FadingEdgeRecyclerView fifthList;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final AVLoadingIndicatorView sixthLoader;

  @NonNull
  public final FrameLayout sixthVerticalFrame;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final com.galraro.presentation.common.FadingEdgeRecyclerView sixthList;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The view under content_view must be a LifecycleFrameLayout or subclass, or the assignment in
   * the constructor throws ClassCastException.
   */
  @NonNull
  public final LifecycleFrameLayout contentView;

  /**
   * Each of the six content sections (featured, newest, popular, recent, topRated, trending) has
   * the same six fields under matching snake_case ids, such as featured_header through
   * featured_error.
   */
  @NonNull
  public final LinearLayout featuredHeader;

  @NonNull
  public final TextView featuredTitle;

  @NonNull
  public final TextView featuredSeeAll;

  /**
   * These section lists are plain RecyclerViews, unlike the shelf lists, which must be the
   * fading-edge subclass.
   */
  @NonNull
  public final RecyclerView featuredList;

  @NonNull
  public final AVLoadingIndicatorView featuredLoading;

  @NonNull
  public final LinearLayout featuredError;

  @NonNull
  public final LinearLayout newestHeader;

  @NonNull
  public final TextView newestTitle;

  @NonNull
  public final TextView newestSeeAll;

  @NonNull
  public final RecyclerView newestList;

  @NonNull
  public final AVLoadingIndicatorView newestLoading;

  @NonNull
  public final LinearLayout newestError;

  @NonNull
  public final LinearLayout popularHeader;

  @NonNull
  public final TextView popularTitle;

  @NonNull
  public final TextView popularSeeAll;

  @NonNull
  public final RecyclerView popularList;

  @NonNull
  public final AVLoadingIndicatorView popularLoading;

  @NonNull
  public final LinearLayout popularError;

  @NonNull
  public final LinearLayout recentHeader;

  @NonNull
  public final TextView recentTitle;

  @NonNull
  public final TextView recentSeeAll;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final AVLoadingIndicatorView recentLoading;

  @NonNull
  public final LinearLayout recentError;

  @NonNull
  public final LinearLayout topRatedHeader;

  @NonNull
  public final TextView topRatedTitle;

  @NonNull
  public final TextView topRatedSeeAll;

  @NonNull
  public final RecyclerView topRatedList;

  @NonNull
  public final AVLoadingIndicatorView topRatedLoading;

  @NonNull
  public final LinearLayout topRatedError;

  @NonNull
  public final LinearLayout trendingHeader;

  @NonNull
  public final TextView trendingTitle;

  @NonNull
  public final TextView trendingSeeAll;

  @NonNull
  public final RecyclerView trendingList;

  @NonNull
  public final AVLoadingIndicatorView trendingLoading;

  @NonNull
  public final LinearLayout trendingError;

  /**
   * A screen-wide indicator under loading_indicator, separate from each section's own loading
   * view.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout additionalContent;

  /**
   * Six product-kind groups (albums, artists, audiobooks, playlists, podcasts, stations) each bind
   * title, see-all, list, progress, error and divider under ids such as albums_title through
   * albums_divider.
   */
  @NonNull
  public final TextView albumsTitle;

  @NonNull
  public final TextView albumsSeeAll;

  @NonNull
  public final RecyclerView albumsList;

  @NonNull
  public final AVLoadingIndicatorView albumsProgress;

  @NonNull
  public final LinearLayout albumsError;

  /**
   * Each group's divider is typed plain View, so any view class under its id passes.
   */
  @NonNull
  public final View albumsDivider;

  @NonNull
  public final TextView artistsTitle;

  @NonNull
  public final TextView artistsSeeAll;

  @NonNull
  public final RecyclerView artistsList;

  @NonNull
  public final AVLoadingIndicatorView artistsProgress;

  @NonNull
  public final LinearLayout artistsError;

  @NonNull
  public final View artistsDivider;

  @NonNull
  public final TextView audiobooksTitle;

  @NonNull
  public final TextView audiobooksSeeAll;

  @NonNull
  public final RecyclerView audiobooksList;

  @NonNull
  public final AVLoadingIndicatorView audiobooksProgress;

  @NonNull
  public final LinearLayout audiobooksError;

  @NonNull
  public final View audiobooksDivider;

  @NonNull
  public final TextView playlistsTitle;

  @NonNull
  public final TextView playlistsSeeAll;

  @NonNull
  public final RecyclerView playlistsList;

  @NonNull
  public final AVLoadingIndicatorView playlistsProgress;

  @NonNull
  public final LinearLayout playlistsError;

  @NonNull
  public final View playlistsDivider;

  @NonNull
  public final TextView podcastsTitle;

  @NonNull
  public final TextView podcastsSeeAll;

  @NonNull
  public final RecyclerView podcastsList;

  @NonNull
  public final AVLoadingIndicatorView podcastsProgress;

  @NonNull
  public final LinearLayout podcastsError;

  @NonNull
  public final View podcastsDivider;

  @NonNull
  public final TextView stationsTitle;

  @NonNull
  public final TextView stationsSeeAll;

  @NonNull
  public final RecyclerView stationsList;

  @NonNull
  public final AVLoadingIndicatorView stationsProgress;

  @NonNull
  public final LinearLayout stationsError;

  @NonNull
  public final View stationsDivider;

  /**
   * Six VerticalTextView fields, one per shelf ordinal, looked up after all the product-kind
   * groups. The class must match, or assignment throws ClassCastException.
   */
  @NonNull
  public final VerticalTextView firstVerticalText;

  @NonNull
  public final VerticalTextView secondVerticalText;

  @NonNull
  public final VerticalTextView thirdVerticalText;

  @NonNull
  public final VerticalTextView fourthVerticalText;

  @NonNull
  public final VerticalTextView fifthVerticalText;

  @NonNull
  public final VerticalTextView sixthVerticalText;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final TextView headerTitle;

  /**
   * Typed plain View, so the layout may use any view class under toolbar_background.
   */
  @NonNull
  public final View toolbarBackground;

  /**
   * These tv_see_all_* ids differ from the *_see_all ids bound above, so the layout must hold both
   * sets of views. For example, albums_see_all and tv_see_all_album are two separate required
   * lookups.
   */
  @NonNull
  public final TextView tvSeeAllAlbum;

  @NonNull
  public final TextView tvSeeAllArtist;

  @NonNull
  public final TextView tvSeeAllAudiobook;

  @NonNull
  public final TextView tvSeeAllPlaylist;

  @NonNull
  public final TextView tvSeeAllPodcast;

  @NonNull
  public final TextView tvSeeAllStation;

  /**
   * Each need call runs in field order, so the first absent id in this order is the one the
   * exception names. For example, with both divider and header missing, the message names divider.
   */
  private TagLayout(@NonNull CoordinatorLayout rootView) {
    // rootView is set first; every need below searches under this same root.
    this.rootView = rootView;
    // need's type parameter is inferred from the field, and the cast it implies runs at this
    // assignment. A view of the wrong class under a right id throws ClassCastException here.
    this.appBar = need(rootView, R.id.app_bar);
    this.headerFrame = need(rootView, R.id.header_frame);
    this.divider = need(rootView, R.id.divider);
    this.toolbar = need(rootView, R.id.toolbar);
    this.titleText = need(rootView, R.id.title_text);
    this.subtitleText = need(rootView, R.id.subtitle_text);
    this.descriptionText = need(rootView, R.id.description_text);
    this.captionText = need(rootView, R.id.caption_text);
    this.infoText = need(rootView, R.id.info_text);
    this.footerText = need(rootView, R.id.footer_text);
    this.firstContainer = need(rootView, R.id.first_container);
    this.secondContainer = need(rootView, R.id.second_container);
    this.thirdContainer = need(rootView, R.id.third_container);
    this.firstSection = need(rootView, R.id.first_section);
    this.secondSection = need(rootView, R.id.second_section);
    this.thirdSection = need(rootView, R.id.third_section);
    this.fourthSection = need(rootView, R.id.fourth_section);
    this.fifthSection = need(rootView, R.id.fifth_section);
    this.sixthSection = need(rootView, R.id.sixth_section);
    this.seventhSection = need(rootView, R.id.seventh_section);
    this.eighthSection = need(rootView, R.id.eighth_section);
    this.ninthSection = need(rootView, R.id.ninth_section);
    this.tenthSection = need(rootView, R.id.tenth_section);
    this.firstLabel = need(rootView, R.id.first_label);
    this.firstImage = need(rootView, R.id.first_image);
    this.firstButton = need(rootView, R.id.first_button);
    this.firstLoader = need(rootView, R.id.first_loader);
    this.firstVerticalFrame = need(rootView, R.id.first_vertical_frame);
    this.firstFrame = need(rootView, R.id.first_frame);
    this.firstList = need(rootView, R.id.first_list);
    this.secondLabel = need(rootView, R.id.second_label);
    this.secondImage = need(rootView, R.id.second_image);
    this.secondButton = need(rootView, R.id.second_button);
    this.secondLoader = need(rootView, R.id.second_loader);
    this.secondVerticalFrame = need(rootView, R.id.second_vertical_frame);
    this.secondFrame = need(rootView, R.id.second_frame);
    this.secondList = need(rootView, R.id.second_list);
    this.thirdLabel = need(rootView, R.id.third_label);
    this.thirdImage = need(rootView, R.id.third_image);
    this.thirdButton = need(rootView, R.id.third_button);
    this.thirdLoader = need(rootView, R.id.third_loader);
    this.thirdVerticalFrame = need(rootView, R.id.third_vertical_frame);
    this.thirdFrame = need(rootView, R.id.third_frame);
    this.thirdList = need(rootView, R.id.third_list);
    this.fourthLabel = need(rootView, R.id.fourth_label);
    this.fourthImage = need(rootView, R.id.fourth_image);
    this.fourthButton = need(rootView, R.id.fourth_button);
    this.fourthLoader = need(rootView, R.id.fourth_loader);
    this.fourthVerticalFrame = need(rootView, R.id.fourth_vertical_frame);
    this.fourthFrame = need(rootView, R.id.fourth_frame);
    this.fourthList = need(rootView, R.id.fourth_list);
    this.fifthLabel = need(rootView, R.id.fifth_label);
    this.fifthImage = need(rootView, R.id.fifth_image);
    this.fifthButton = need(rootView, R.id.fifth_button);
    this.fifthLoader = need(rootView, R.id.fifth_loader);
    this.fifthVerticalFrame = need(rootView, R.id.fifth_vertical_frame);
    this.fifthFrame = need(rootView, R.id.fifth_frame);
    this.fifthList = need(rootView, R.id.fifth_list);
    this.sixthLabel = need(rootView, R.id.sixth_label);
    this.sixthImage = need(rootView, R.id.sixth_image);
    this.sixthButton = need(rootView, R.id.sixth_button);
    this.sixthLoader = need(rootView, R.id.sixth_loader);
    this.sixthVerticalFrame = need(rootView, R.id.sixth_vertical_frame);
    this.sixthFrame = need(rootView, R.id.sixth_frame);
    this.sixthList = need(rootView, R.id.sixth_list);
    // contentFrame and contentView come after all six shelves, so a missing shelf id is reported
    // before any content-page id.
    this.contentFrame = need(rootView, R.id.content_frame);
    this.contentView = need(rootView, R.id.content_view);
    // Section lookups run in the order featured, newest, popular, recent, topRated, trending, each
    // from header to error.
    this.featuredHeader = need(rootView, R.id.featured_header);
    this.featuredTitle = need(rootView, R.id.featured_title);
    this.featuredSeeAll = need(rootView, R.id.featured_see_all);
    this.featuredList = need(rootView, R.id.featured_list);
    this.featuredLoading = need(rootView, R.id.featured_loading);
    this.featuredError = need(rootView, R.id.featured_error);
    this.newestHeader = need(rootView, R.id.newest_header);
    this.newestTitle = need(rootView, R.id.newest_title);
    this.newestSeeAll = need(rootView, R.id.newest_see_all);
    this.newestList = need(rootView, R.id.newest_list);
    this.newestLoading = need(rootView, R.id.newest_loading);
    this.newestError = need(rootView, R.id.newest_error);
    this.popularHeader = need(rootView, R.id.popular_header);
    this.popularTitle = need(rootView, R.id.popular_title);
    this.popularSeeAll = need(rootView, R.id.popular_see_all);
    this.popularList = need(rootView, R.id.popular_list);
    this.popularLoading = need(rootView, R.id.popular_loading);
    this.popularError = need(rootView, R.id.popular_error);
    this.recentHeader = need(rootView, R.id.recent_header);
    this.recentTitle = need(rootView, R.id.recent_title);
    this.recentSeeAll = need(rootView, R.id.recent_see_all);
    this.recentList = need(rootView, R.id.recent_list);
    this.recentLoading = need(rootView, R.id.recent_loading);
    this.recentError = need(rootView, R.id.recent_error);
    this.topRatedHeader = need(rootView, R.id.top_rated_header);
    this.topRatedTitle = need(rootView, R.id.top_rated_title);
    this.topRatedSeeAll = need(rootView, R.id.top_rated_see_all);
    this.topRatedList = need(rootView, R.id.top_rated_list);
    this.topRatedLoading = need(rootView, R.id.top_rated_loading);
    this.topRatedError = need(rootView, R.id.top_rated_error);
    this.trendingHeader = need(rootView, R.id.trending_header);
    this.trendingTitle = need(rootView, R.id.trending_title);
    this.trendingSeeAll = need(rootView, R.id.trending_see_all);
    this.trendingList = need(rootView, R.id.trending_list);
    this.trendingLoading = need(rootView, R.id.trending_loading);
    this.trendingError = need(rootView, R.id.trending_error);
    // The screen-wide indicator and the two containers are checked between the content sections
    // and the product-kind groups.
    this.loadingIndicator = need(rootView, R.id.loading_indicator);
    this.contentContainer = need(rootView, R.id.content_container);
    this.additionalContent = need(rootView, R.id.additional_content);
    // Product-kind groups are checked albums first and stations last, each from title to divider.
    this.albumsTitle = need(rootView, R.id.albums_title);
    this.albumsSeeAll = need(rootView, R.id.albums_see_all);
    this.albumsList = need(rootView, R.id.albums_list);
    this.albumsProgress = need(rootView, R.id.albums_progress);
    this.albumsError = need(rootView, R.id.albums_error);
    this.albumsDivider = need(rootView, R.id.albums_divider);
    this.artistsTitle = need(rootView, R.id.artists_title);
    this.artistsSeeAll = need(rootView, R.id.artists_see_all);
    this.artistsList = need(rootView, R.id.artists_list);
    this.artistsProgress = need(rootView, R.id.artists_progress);
    this.artistsError = need(rootView, R.id.artists_error);
    this.artistsDivider = need(rootView, R.id.artists_divider);
    this.audiobooksTitle = need(rootView, R.id.audiobooks_title);
    this.audiobooksSeeAll = need(rootView, R.id.audiobooks_see_all);
    this.audiobooksList = need(rootView, R.id.audiobooks_list);
    this.audiobooksProgress = need(rootView, R.id.audiobooks_progress);
    this.audiobooksError = need(rootView, R.id.audiobooks_error);
    this.audiobooksDivider = need(rootView, R.id.audiobooks_divider);
    this.playlistsTitle = need(rootView, R.id.playlists_title);
    this.playlistsSeeAll = need(rootView, R.id.playlists_see_all);
    this.playlistsList = need(rootView, R.id.playlists_list);
    this.playlistsProgress = need(rootView, R.id.playlists_progress);
    this.playlistsError = need(rootView, R.id.playlists_error);
    this.playlistsDivider = need(rootView, R.id.playlists_divider);
    this.podcastsTitle = need(rootView, R.id.podcasts_title);
    this.podcastsSeeAll = need(rootView, R.id.podcasts_see_all);
    this.podcastsList = need(rootView, R.id.podcasts_list);
    this.podcastsProgress = need(rootView, R.id.podcasts_progress);
    this.podcastsError = need(rootView, R.id.podcasts_error);
    this.podcastsDivider = need(rootView, R.id.podcasts_divider);
    this.stationsTitle = need(rootView, R.id.stations_title);
    this.stationsSeeAll = need(rootView, R.id.stations_see_all);
    this.stationsList = need(rootView, R.id.stations_list);
    this.stationsProgress = need(rootView, R.id.stations_progress);
    this.stationsError = need(rootView, R.id.stations_error);
    this.stationsDivider = need(rootView, R.id.stations_divider);
    // The vertical texts are checked late, so a layout missing one still fails only after every
    // earlier id is found.
    this.firstVerticalText = need(rootView, R.id.first_vertical_text);
    this.secondVerticalText = need(rootView, R.id.second_vertical_text);
    this.thirdVerticalText = need(rootView, R.id.third_vertical_text);
    this.fourthVerticalText = need(rootView, R.id.fourth_vertical_text);
    this.fifthVerticalText = need(rootView, R.id.fifth_vertical_text);
    this.sixthVerticalText = need(rootView, R.id.sixth_vertical_text);
    // Header views and toolbar_background precede the six tv_see_all_* lookups, which end the
    // constructor.
    this.header = need(rootView, R.id.header);
    this.headerBackground = need(rootView, R.id.header_background);
    this.headerTitle = need(rootView, R.id.header_title);
    this.toolbarBackground = need(rootView, R.id.toolbar_background);
    this.tvSeeAllAlbum = need(rootView, R.id.tv_see_all_album);
    this.tvSeeAllArtist = need(rootView, R.id.tv_see_all_artist);
    this.tvSeeAllAudiobook = need(rootView, R.id.tv_see_all_audiobook);
    this.tvSeeAllPlaylist = need(rootView, R.id.tv_see_all_playlist);
    this.tvSeeAllPodcast = need(rootView, R.id.tv_see_all_podcast);
    this.tvSeeAllStation = need(rootView, R.id.tv_see_all_station);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagLayout inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, so the parent only supplies layout params.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagLayout bind(@NonNull View rootView) {
    // Unlike the other bindings, the root cast happens before any child lookup, so a wrong root
    // class fails before any missing-view check runs.
    return new TagLayout((CoordinatorLayout) rootView);
  }

  /**
   * Shared by every field lookup. It returns the found view or throws, so a caller never gets null
   * back.
   */
  private static <T extends View> T need(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the id into its package:type/entry name, so the message ends in
      // something like ":id/header_title".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
