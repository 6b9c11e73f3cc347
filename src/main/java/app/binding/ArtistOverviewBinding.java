/*
 * Inflates or wraps the content_screen layout and gives callers typed, final references to its
 * views, rooted at a NestedScrollView. Both inflate overloads lead into bind, which looks up each
 * required id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. An instance therefore exists only when the whole view set is present. The private
 * constructor stores each view under one or more field names, and a change made through any name
 * of a shared view is a change to that single view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.galraro.presentation.contents.view.ContentView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/**
 * ViewBinding for R.layout.content_screen. The screen's code reads some views under more than one name; each
 * further name is the same view as the first one on its line in the constructor.
 */
public final class ArtistOverviewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to NestedScrollView only after every lookup has passed, so a
   * wrong root type shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull public final NestedScrollView rootView;
  /**
   * content_frame is the first id bind checks, so when it is among several absent ids it is the
   * one the exception names.
   */
  @NonNull public final FrameLayout contentFrame;
  @NonNull public final ImageView headerImage;
  @NonNull public final LinearLayout infoPanel;
  /**
   * middleTitle has no other name. It is a different view from middlePanel, middleFrame,
   * middleLoader and middleList, which belong to the albums group and the first shelf group below.
   */
  @NonNull public final TextView middleTitle;
  /**
   * All three names hold the one Button found under play_button. A View keeps a single click
   * listener, so setOnClickListener through shareButton replaces a listener set through playButton
   * or buttonPlay. Text, enabled state and visibility are shared the same way.
   */
  @NonNull public final Button playButton, shareButton, buttonPlay;
  /**
   * This view comes from its own id, play_button_icon, so it is a distinct view from the Button
   * above.
   */
  @NonNull public final ImageView playButtonIcon;
  /**
   * One indicator under three names. Starting, stopping or hiding it through progressBarPlay is
   * exactly what playButtonLoader and loaderTwo show.
   */
  @NonNull public final AVLoadingIndicatorView playButtonLoader, loaderTwo, progressBarPlay;
  /**
   * One ImageView found under station_button. A drawable set through posterImage replaces what
   * buttonRadio and stationButton show, and the view keeps only the last click listener set
   * through any of the three names.
   */
  @NonNull public final ImageView stationButton, posterImage, buttonRadio;
  /**
   * loaderFour and progressBarRadio are this same indicator. loaderOne and loaderTwo are other
   * views: the loader before the tab frames and the play button loader.
   */
  @NonNull public final AVLoadingIndicatorView stationButtonLoader, loaderFour, progressBarRadio;
  /**
   * Typed as the app's ContentView. If the layout puts another view class under content_view, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull public final ContentView contentView;
  /**
   * Start of the top-tracks group. bind checks its ten ids in order, from top_tracks_section to
   * top_tracks_list. The section and the header here each have one name.
   */
  @NonNull public final LinearLayout topTracksSection;
  @NonNull public final LinearLayout topTracksHeader;
  /**
   * topTracksMoreText, tracksSeeAll and tvSeeAllTrending are one TextView. A click listener or
   * text set through one name is what the other two report.
   */
  @NonNull public final TextView topTracksMoreText, tracksSeeAll, tvSeeAllTrending;
  @NonNull public final ImageView topTracksArrow;
  /**
   * topTracksButton is looked up under its own id, so it stays separate from the TextView above
   * even though both belong to this group's header.
   */
  @NonNull public final TextView topTracksButton;
  /**
   * tracksProgress is the same indicator. It is unrelated to the loaders in the tab-frame groups
   * further down.
   */
  @NonNull public final AVLoadingIndicatorView topTracksLoader, tracksProgress;
  /**
   * topTracksEmptyView and tracksRetryLayout are one TextView, not a container. Making
   * tracksRetryLayout visible shows exactly this text view and nothing else.
   */
  @NonNull public final TextView topTracksEmptyView, tracksRetryLayout;
  /**
   * The error text and icon each have one name and their own ids. Their visibility is independent
   * of the TextView above.
   */
  @NonNull public final TextView tracksErrorText;
  @NonNull public final ImageView tracksErrorIcon;
  /**
   * Both names reach one plain RecyclerView, not the FadingEdgeRecyclerView subclass that the
   * shelf lists use. An adapter or layout manager set through tracksList is the one topTracksList
   * reports.
   */
  @NonNull public final RecyclerView topTracksList, tracksList;
  /**
   * productList, reviewList and newReleasesList are one RecyclerView, so it holds one adapter at a
   * time. setAdapter through reviewList replaces an adapter set through newReleasesList, and the
   * list shows whichever was set last.
   */
  @NonNull public final RecyclerView productList, reviewList, newReleasesList;
  /**
   * productListButton is a separate TextView, found under product_list_button right after the list
   * itself.
   */
  @NonNull public final TextView productListButton;
  /**
   * ratingFrame and headerPanel are two separate LinearLayouts with one name each. bind finds them
   * between product_list_button and rating_text.
   */
  @NonNull public final LinearLayout ratingFrame;
  @NonNull public final LinearLayout headerPanel;
  /**
   * One TextView under three names. For example, setText through newReleasesSeeAll followed by
   * ratingText.getText() returns the text just set.
   */
  @NonNull public final TextView ratingText, newReleasesSeeAll, tvSeeAllLatest;
  /**
   * starFour has one name. starOne is the albums arrow, while starTwo, starThree, starSix and
   * starEight each sit in one of the later shelf groups.
   */
  @NonNull public final ImageView starFour;
  /**
   * loaderOne and newReleasesProgress are the same indicator, so showing one name shows the other.
   */
  @NonNull public final AVLoadingIndicatorView loaderOne, newReleasesProgress;
  /**
   * The retry layout name shares this FrameLayout with ratingPanel, so hiding
   * newReleasesRetryLayout hides ratingPanel too.
   */
  @NonNull public final FrameLayout ratingPanel, newReleasesRetryLayout;
  @NonNull public final TextView newReleasesErrorText;
  @NonNull public final ImageView newReleasesErrorIcon;
  /**
   * Opens the first of five groups with one shape: a tab frame, a VerticalTextView label, a
   * section and a header LinearLayout, a title and a button TextView, a further TextView, an
   * ImageView, a loader, a FrameLayout, error text and icon, and a fading-edge list. In each group
   * the tab frame, section, header, further TextView, loader, FrameLayout and list carry extra
   * names. Same-role names across groups, such as sideLabelOne and sideLabelFive, still point to
   * different views.
   */
  @NonNull public final FrameLayout tabFrameOne, sideLabelFrameOne;
  /**
   * sideLabelOne has one name. The lookup of side_label_one must find a VerticalTextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull public final VerticalTextView sideLabelOne;
  /**
   * albumsSection is also topFrame, and albumsHeader is also middlePanel. The top-prefixed names
   * of this group (topFrame, topLoader, topPanel, topList) are separate from the topTracks views
   * above.
   */
  @NonNull public final LinearLayout albumsSection, topFrame;
  @NonNull public final LinearLayout albumsHeader, middlePanel;
  @NonNull public final TextView albumsTitle;
  /**
   * Four names share one TextView. For example, after setText through durationText,
   * albumsSeeAll.getText() returns that same text, and the one click listener set through any name
   * is the one all four have.
   */
  @NonNull public final TextView albumsMoreText, durationText, albumsSeeAll, tvSeeAllAlbums;
  /**
   * starOne is albumsArrow, not a separate star view. starTwo, starThree and the other stars are
   * found under their own ids in later groups.
   */
  @NonNull public final ImageView albumsArrow, starOne;
  @NonNull public final TextView albumsButton;
  /**
   * albumsLoader, topLoader and albumsProgress are one indicator. Starting it under one name is
   * seen under all three.
   */
  @NonNull public final AVLoadingIndicatorView albumsLoader, topLoader, albumsProgress;
  /**
   * albumsPlaceholder, topPanel and albumsRetryLayout are one FrameLayout. Setting the visibility
   * of albumsRetryLayout also sets what albumsPlaceholder shows.
   */
  @NonNull public final FrameLayout albumsPlaceholder, topPanel, albumsRetryLayout;
  @NonNull public final TextView albumsErrorText;
  @NonNull public final ImageView albumsErrorIcon;
  /**
   * albumsList and topList are one FadingEdgeRecyclerView, so an adapter set through either is the
   * one both report.
   */
  @NonNull public final FadingEdgeRecyclerView albumsList, topList;
  /**
   * tabFrameTwo and sideLabelFrameTwo are one FrameLayout, distinct from tabFrameOne. The same
   * two-name pairing repeats for frames three to five.
   */
  @NonNull public final FrameLayout tabFrameTwo, sideLabelFrameTwo;
  @NonNull public final VerticalTextView sideLabelTwo;
  /**
   * firstShelfSection doubles as middleFrame, and firstShelfHeader as sidePanel. sidePanel is a
   * different view from sideFrame, sideRow, sideLoader and sideList in the next group.
   */
  @NonNull public final LinearLayout firstShelfSection, middleFrame;
  @NonNull public final LinearLayout firstShelfHeader, sidePanel;
  @NonNull public final TextView firstShelfTitle;
  @NonNull public final TextView firstShelfButton;
  /**
   * distanceText, appearsOnSeeAll and tvSeeAllAppearsIn are one TextView. Text set through
   * distanceText is what appearsOnSeeAll reads back.
   */
  @NonNull public final TextView distanceText, appearsOnSeeAll, tvSeeAllAppearsIn;
  @NonNull public final ImageView starTwo;
  /**
   * middleLoader and appearsOnProgress are the same indicator. It is distinct from albumsLoader,
   * even though the middle-prefixed name middlePanel belongs to the albums group.
   */
  @NonNull public final AVLoadingIndicatorView middleLoader, appearsOnProgress;
  /**
   * Toggling appearsOnRetryLayout sets the visibility of bottomPanel. This FrameLayout is
   * unrelated to bottomRow, bottomLoader, bottomList and bottomFrame of the fifth group.
   */
  @NonNull public final FrameLayout bottomPanel, appearsOnRetryLayout;
  @NonNull public final TextView appearsOnErrorText;
  @NonNull public final ImageView appearsOnErrorIcon;
  /**
   * Three names, one FadingEdgeRecyclerView. An adapter set through appearsOnList is the adapter
   * that middleList and firstShelfList report.
   */
  @NonNull public final FadingEdgeRecyclerView firstShelfList, middleList, appearsOnList;
  @NonNull public final FrameLayout tabFrameThree, sideLabelFrameThree;
  @NonNull public final VerticalTextView sideLabelThree;
  /**
   * sideFrame is secondShelfSection. In this group, sideFrame, sideRow, sideLoader and sideList
   * are four different views.
   */
  @NonNull public final LinearLayout secondShelfSection, sideFrame;
  /**
   * footerPanel is the same LinearLayout as secondShelfHeader.
   */
  @NonNull public final LinearLayout secondShelfHeader, footerPanel;
  @NonNull public final TextView secondShelfTitle;
  @NonNull public final TextView secondShelfButton;
  /**
   * elevationText, latestSeeAll and tvSeeAllAppearsOnAlbums are one TextView. Text and listeners
   * set under any name are shared.
   */
  @NonNull public final TextView elevationText, latestSeeAll, tvSeeAllAppearsOnAlbums;
  @NonNull public final ImageView starThree;
  /**
   * sideLoader and latestProgress are one indicator.
   */
  @NonNull public final AVLoadingIndicatorView sideLoader, latestProgress;
  /**
   * sideRow and latestRetryLayout are one FrameLayout, so retry visibility set under one name
   * changes the other.
   */
  @NonNull public final FrameLayout sideRow, latestRetryLayout;
  @NonNull public final TextView latestErrorText;
  @NonNull public final ImageView latestErrorIcon;
  /**
   * secondShelfList, sideList and latestList are one list. Setting an adapter under any name
   * replaces the one set under the others.
   */
  @NonNull public final FadingEdgeRecyclerView secondShelfList, sideList, latestList;
  @NonNull public final FrameLayout tabFrameFour, sideLabelFrameFour;
  @NonNull public final VerticalTextView sideLabelFour;
  /**
   * emptyFrame is thirdShelfSection, a LinearLayout. It is not emptyPanel, which is the same
   * group's FrameLayout.
   */
  @NonNull public final LinearLayout thirdShelfSection, emptyFrame;
  /**
   * trailPanel is thirdShelfHeader. trailLoader and trailList are other views in this group.
   */
  @NonNull public final LinearLayout thirdShelfHeader, trailPanel;
  @NonNull public final TextView thirdShelfTitle;
  @NonNull public final TextView thirdShelfButton;
  /**
   * priceText, similarSeeAll and tvSeeAllSimilarArtists are one TextView.
   */
  @NonNull public final TextView priceText, similarSeeAll, tvSeeAllSimilarArtists;
  @NonNull public final ImageView starSix;
  /**
   * trailLoader and similarProgress are one indicator.
   */
  @NonNull public final AVLoadingIndicatorView trailLoader, similarProgress;
  /**
   * emptyPanel and similarRetryLayout are one FrameLayout.
   */
  @NonNull public final FrameLayout emptyPanel, similarRetryLayout;
  @NonNull public final TextView similarErrorText;
  @NonNull public final ImageView similarErrorIcon;
  /**
   * thirdShelfList, trailList and similarList are one FadingEdgeRecyclerView holding a single
   * adapter.
   */
  @NonNull public final FadingEdgeRecyclerView thirdShelfList, trailList, similarList;
  @NonNull public final FrameLayout tabFrameFive, sideLabelFrameFive;
  @NonNull public final VerticalTextView sideLabelFive;
  /**
   * bottomFrame is fourthShelfSection, and bottomFooter below is fourthShelfHeader. Neither is
   * bottomPanel from the second group.
   */
  @NonNull public final LinearLayout fourthShelfSection, bottomFrame;
  @NonNull public final LinearLayout fourthShelfHeader, bottomFooter;
  @NonNull public final TextView fourthShelfTitle;
  @NonNull public final TextView fourthShelfButton;
  /**
   * addressText, videosSeeAll and tvSeeAllVideoAppearsIn are one TextView.
   */
  @NonNull public final TextView addressText, videosSeeAll, tvSeeAllVideoAppearsIn;
  @NonNull public final ImageView starEight;
  /**
   * bottomLoader and videosProgress are one indicator.
   */
  @NonNull public final AVLoadingIndicatorView bottomLoader, videosProgress;
  /**
   * bottomRow and videosRetryLayout are one FrameLayout.
   */
  @NonNull public final FrameLayout bottomRow, videosRetryLayout;
  @NonNull public final TextView videosErrorText;
  @NonNull public final ImageView videosErrorIcon;
  /**
   * fourthShelfList, bottomList and videosList are one list, and getRecyclerView returns this same
   * object.
   */
  @NonNull public final FadingEdgeRecyclerView fourthShelfList, bottomList, videosList;

  /**
   * Private, so bind is the only way to build an instance, and every instance has passed the full
   * set of lookups. Parameters exist only for distinct views; each further name is filled from one
   * of them below. All fields are final, so a newly declared name left unassigned is a compile
   * error, and shared names cannot be re-pointed later.
   */
  private ArtistOverviewBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout contentFrame, @NonNull ImageView headerImage, @NonNull LinearLayout infoPanel, @NonNull TextView middleTitle, @NonNull Button playButton, @NonNull ImageView playButtonIcon, @NonNull AVLoadingIndicatorView playButtonLoader, @NonNull ImageView stationButton, @NonNull AVLoadingIndicatorView stationButtonLoader, @NonNull ContentView contentView, @NonNull LinearLayout topTracksSection, @NonNull LinearLayout topTracksHeader, @NonNull TextView topTracksMoreText, @NonNull ImageView topTracksArrow, @NonNull TextView topTracksButton, @NonNull AVLoadingIndicatorView topTracksLoader, @NonNull TextView topTracksEmptyView, @NonNull TextView tracksErrorText, @NonNull ImageView tracksErrorIcon, @NonNull RecyclerView topTracksList, @NonNull RecyclerView productList, @NonNull TextView productListButton, @NonNull LinearLayout ratingFrame, @NonNull LinearLayout headerPanel, @NonNull TextView ratingText, @NonNull ImageView starFour, @NonNull AVLoadingIndicatorView loaderOne, @NonNull FrameLayout ratingPanel, @NonNull TextView newReleasesErrorText, @NonNull ImageView newReleasesErrorIcon, @NonNull FrameLayout tabFrameOne, @NonNull VerticalTextView sideLabelOne, @NonNull LinearLayout albumsSection, @NonNull LinearLayout albumsHeader, @NonNull TextView albumsTitle, @NonNull TextView albumsMoreText, @NonNull ImageView albumsArrow, @NonNull TextView albumsButton, @NonNull AVLoadingIndicatorView albumsLoader, @NonNull FrameLayout albumsPlaceholder, @NonNull TextView albumsErrorText, @NonNull ImageView albumsErrorIcon, @NonNull FadingEdgeRecyclerView albumsList, @NonNull FrameLayout tabFrameTwo, @NonNull VerticalTextView sideLabelTwo, @NonNull LinearLayout firstShelfSection, @NonNull LinearLayout firstShelfHeader, @NonNull TextView firstShelfTitle, @NonNull TextView firstShelfButton, @NonNull TextView distanceText, @NonNull ImageView starTwo, @NonNull AVLoadingIndicatorView middleLoader, @NonNull FrameLayout bottomPanel, @NonNull TextView appearsOnErrorText, @NonNull ImageView appearsOnErrorIcon, @NonNull FadingEdgeRecyclerView firstShelfList, @NonNull FrameLayout tabFrameThree, @NonNull VerticalTextView sideLabelThree, @NonNull LinearLayout secondShelfSection, @NonNull LinearLayout secondShelfHeader, @NonNull TextView secondShelfTitle, @NonNull TextView secondShelfButton, @NonNull TextView elevationText, @NonNull ImageView starThree, @NonNull AVLoadingIndicatorView sideLoader, @NonNull FrameLayout sideRow, @NonNull TextView latestErrorText, @NonNull ImageView latestErrorIcon, @NonNull FadingEdgeRecyclerView secondShelfList, @NonNull FrameLayout tabFrameFour, @NonNull VerticalTextView sideLabelFour, @NonNull LinearLayout thirdShelfSection, @NonNull LinearLayout thirdShelfHeader, @NonNull TextView thirdShelfTitle, @NonNull TextView thirdShelfButton, @NonNull TextView priceText, @NonNull ImageView starSix, @NonNull AVLoadingIndicatorView trailLoader, @NonNull FrameLayout emptyPanel, @NonNull TextView similarErrorText, @NonNull ImageView similarErrorIcon, @NonNull FadingEdgeRecyclerView thirdShelfList, @NonNull FrameLayout tabFrameFive, @NonNull VerticalTextView sideLabelFive, @NonNull LinearLayout fourthShelfSection, @NonNull LinearLayout fourthShelfHeader, @NonNull TextView fourthShelfTitle, @NonNull TextView fourthShelfButton, @NonNull TextView addressText, @NonNull ImageView starEight, @NonNull AVLoadingIndicatorView bottomLoader, @NonNull FrameLayout bottomRow, @NonNull TextView videosErrorText, @NonNull ImageView videosErrorIcon, @NonNull FadingEdgeRecyclerView fourthShelfList) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.headerImage = headerImage;
    this.infoPanel = infoPanel;
    this.middleTitle = middleTitle;
    this.playButton = playButton;
    // shareButton and buttonPlay take the playButton argument instead of parameters of their own,
    // and that is what makes the three names one view.
    this.shareButton = playButton;
    this.buttonPlay = playButton;
    this.playButtonIcon = playButtonIcon;
    this.playButtonLoader = playButtonLoader;
    this.loaderTwo = playButtonLoader;
    this.progressBarPlay = playButtonLoader;
    this.stationButton = stationButton;
    this.posterImage = stationButton;
    this.buttonRadio = stationButton;
    this.stationButtonLoader = stationButtonLoader;
    this.loaderFour = stationButtonLoader;
    this.progressBarRadio = stationButtonLoader;
    this.contentView = contentView;
    this.topTracksSection = topTracksSection;
    this.topTracksHeader = topTracksHeader;
    this.topTracksMoreText = topTracksMoreText;
    this.tracksSeeAll = topTracksMoreText;
    this.tvSeeAllTrending = topTracksMoreText;
    this.topTracksArrow = topTracksArrow;
    this.topTracksButton = topTracksButton;
    this.topTracksLoader = topTracksLoader;
    this.tracksProgress = topTracksLoader;
    this.topTracksEmptyView = topTracksEmptyView;
    this.tracksRetryLayout = topTracksEmptyView;
    this.tracksErrorText = tracksErrorText;
    this.tracksErrorIcon = tracksErrorIcon;
    this.topTracksList = topTracksList;
    this.tracksList = topTracksList;
    this.productList = productList;
    // reviewList and newReleasesList are assigned the productList argument, so all three names
    // hold the same RecyclerView reference.
    this.reviewList = productList;
    this.newReleasesList = productList;
    this.productListButton = productListButton;
    this.ratingFrame = ratingFrame;
    this.headerPanel = headerPanel;
    this.ratingText = ratingText;
    this.newReleasesSeeAll = ratingText;
    this.tvSeeAllLatest = ratingText;
    this.starFour = starFour;
    this.loaderOne = loaderOne;
    this.newReleasesProgress = loaderOne;
    this.ratingPanel = ratingPanel;
    this.newReleasesRetryLayout = ratingPanel;
    this.newReleasesErrorText = newReleasesErrorText;
    this.newReleasesErrorIcon = newReleasesErrorIcon;
    this.tabFrameOne = tabFrameOne;
    this.sideLabelFrameOne = tabFrameOne;
    this.sideLabelOne = sideLabelOne;
    this.albumsSection = albumsSection;
    this.topFrame = albumsSection;
    this.albumsHeader = albumsHeader;
    this.middlePanel = albumsHeader;
    this.albumsTitle = albumsTitle;
    this.albumsMoreText = albumsMoreText;
    // albumsMoreText feeds four fields, the most of any view here.
    this.durationText = albumsMoreText;
    this.albumsSeeAll = albumsMoreText;
    this.tvSeeAllAlbums = albumsMoreText;
    this.albumsArrow = albumsArrow;
    // starOne is filled from albumsArrow, not from a lookup of its own.
    this.starOne = albumsArrow;
    this.albumsButton = albumsButton;
    this.albumsLoader = albumsLoader;
    this.topLoader = albumsLoader;
    this.albumsProgress = albumsLoader;
    this.albumsPlaceholder = albumsPlaceholder;
    this.topPanel = albumsPlaceholder;
    this.albumsRetryLayout = albumsPlaceholder;
    this.albumsErrorText = albumsErrorText;
    this.albumsErrorIcon = albumsErrorIcon;
    this.albumsList = albumsList;
    this.topList = albumsList;
    this.tabFrameTwo = tabFrameTwo;
    this.sideLabelFrameTwo = tabFrameTwo;
    this.sideLabelTwo = sideLabelTwo;
    this.firstShelfSection = firstShelfSection;
    this.middleFrame = firstShelfSection;
    this.firstShelfHeader = firstShelfHeader;
    this.sidePanel = firstShelfHeader;
    this.firstShelfTitle = firstShelfTitle;
    this.firstShelfButton = firstShelfButton;
    this.distanceText = distanceText;
    this.appearsOnSeeAll = distanceText;
    this.tvSeeAllAppearsIn = distanceText;
    this.starTwo = starTwo;
    this.middleLoader = middleLoader;
    this.appearsOnProgress = middleLoader;
    this.bottomPanel = bottomPanel;
    this.appearsOnRetryLayout = bottomPanel;
    this.appearsOnErrorText = appearsOnErrorText;
    this.appearsOnErrorIcon = appearsOnErrorIcon;
    this.firstShelfList = firstShelfList;
    this.middleList = firstShelfList;
    this.appearsOnList = firstShelfList;
    this.tabFrameThree = tabFrameThree;
    this.sideLabelFrameThree = tabFrameThree;
    this.sideLabelThree = sideLabelThree;
    this.secondShelfSection = secondShelfSection;
    this.sideFrame = secondShelfSection;
    this.secondShelfHeader = secondShelfHeader;
    this.footerPanel = secondShelfHeader;
    this.secondShelfTitle = secondShelfTitle;
    this.secondShelfButton = secondShelfButton;
    this.elevationText = elevationText;
    this.latestSeeAll = elevationText;
    this.tvSeeAllAppearsOnAlbums = elevationText;
    this.starThree = starThree;
    this.sideLoader = sideLoader;
    this.latestProgress = sideLoader;
    this.sideRow = sideRow;
    this.latestRetryLayout = sideRow;
    this.latestErrorText = latestErrorText;
    this.latestErrorIcon = latestErrorIcon;
    this.secondShelfList = secondShelfList;
    this.sideList = secondShelfList;
    this.latestList = secondShelfList;
    this.tabFrameFour = tabFrameFour;
    this.sideLabelFrameFour = tabFrameFour;
    this.sideLabelFour = sideLabelFour;
    this.thirdShelfSection = thirdShelfSection;
    this.emptyFrame = thirdShelfSection;
    this.thirdShelfHeader = thirdShelfHeader;
    this.trailPanel = thirdShelfHeader;
    this.thirdShelfTitle = thirdShelfTitle;
    this.thirdShelfButton = thirdShelfButton;
    this.priceText = priceText;
    this.similarSeeAll = priceText;
    this.tvSeeAllSimilarArtists = priceText;
    this.starSix = starSix;
    this.trailLoader = trailLoader;
    this.similarProgress = trailLoader;
    this.emptyPanel = emptyPanel;
    this.similarRetryLayout = emptyPanel;
    this.similarErrorText = similarErrorText;
    this.similarErrorIcon = similarErrorIcon;
    this.thirdShelfList = thirdShelfList;
    this.trailList = thirdShelfList;
    this.similarList = thirdShelfList;
    this.tabFrameFive = tabFrameFive;
    this.sideLabelFrameFive = tabFrameFive;
    this.sideLabelFive = sideLabelFive;
    this.fourthShelfSection = fourthShelfSection;
    this.bottomFrame = fourthShelfSection;
    this.fourthShelfHeader = fourthShelfHeader;
    this.bottomFooter = fourthShelfHeader;
    this.fourthShelfTitle = fourthShelfTitle;
    this.fourthShelfButton = fourthShelfButton;
    this.addressText = addressText;
    this.videosSeeAll = addressText;
    this.tvSeeAllVideoAppearsIn = addressText;
    this.starEight = starEight;
    this.bottomLoader = bottomLoader;
    this.videosProgress = bottomLoader;
    this.bottomRow = bottomRow;
    this.videosRetryLayout = bottomRow;
    this.videosErrorText = videosErrorText;
    this.videosErrorIcon = videosErrorIcon;
    this.fourthShelfList = fourthShelfList;
    this.bottomList = fourthShelfList;
    // videosList, bottomList and fourthShelfList all end up holding the fourthShelfList argument.
    this.videosList = fourthShelfList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root. Every other field was found beneath this view by bind.
    return rootView;
  }

  /**
   * The videos shelf (fourth_shelf_list), under the name the video tap handler
   * (app.artist.ProductActionHandler 7, which only that shelf's adapter gets) reads its list by.
   */
  @NonNull
  public FadingEdgeRecyclerView getRecyclerView() {
    // Same object as bottomList and videosList, so the list returned here holds whatever adapter
    // was last set through any of the three names.
    return fourthShelfList;
  }

  @NonNull
  public static ArtistOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no LayoutParams from a parent,
    // and the result is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from the parent's
    // type, while false defers attaching. bind runs on the same root whether or not addView is
    // called.
    View root = inflater.inflate(R.layout.content_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistOverviewBinding bind(@NonNull View rootView) {
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
    if (contentFrame == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_frame)));
    }
    ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.header_image);
    if (headerImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_image)));
    }
    LinearLayout infoPanel = ViewBindings.findChildViewById(rootView, R.id.info_panel);
    if (infoPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.info_panel)));
    }
    TextView middleTitle = ViewBindings.findChildViewById(rootView, R.id.middle_title);
    if (middleTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.middle_title)));
    }
    // Each lookup is assigned straight to its declared type. If the view under play_button is some
    // other class, the assignment throws ClassCastException instead of the missing-view
    // NullPointerException.
    Button playButton = ViewBindings.findChildViewById(rootView, R.id.play_button);
    if (playButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.play_button)));
    }
    ImageView playButtonIcon = ViewBindings.findChildViewById(rootView, R.id.play_button_icon);
    if (playButtonIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.play_button_icon)));
    }
    AVLoadingIndicatorView playButtonLoader = ViewBindings.findChildViewById(rootView, R.id.play_button_loader);
    if (playButtonLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.play_button_loader)));
    }
    ImageView stationButton = ViewBindings.findChildViewById(rootView, R.id.station_button);
    if (stationButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.station_button)));
    }
    AVLoadingIndicatorView stationButtonLoader = ViewBindings.findChildViewById(rootView, R.id.station_button_loader);
    if (stationButtonLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.station_button_loader)));
    }
    // A missing content_view stops bind here, before any of the top-tracks lookups that follow.
    ContentView contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
    if (contentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_view)));
    }
    // The ten top-tracks ids are checked from section to list, in this order.
    LinearLayout topTracksSection = ViewBindings.findChildViewById(rootView, R.id.top_tracks_section);
    if (topTracksSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_section)));
    }
    LinearLayout topTracksHeader = ViewBindings.findChildViewById(rootView, R.id.top_tracks_header);
    if (topTracksHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_header)));
    }
    TextView topTracksMoreText = ViewBindings.findChildViewById(rootView, R.id.top_tracks_more_text);
    if (topTracksMoreText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_more_text)));
    }
    ImageView topTracksArrow = ViewBindings.findChildViewById(rootView, R.id.top_tracks_arrow);
    if (topTracksArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_arrow)));
    }
    TextView topTracksButton = ViewBindings.findChildViewById(rootView, R.id.top_tracks_button);
    if (topTracksButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_button)));
    }
    AVLoadingIndicatorView topTracksLoader = ViewBindings.findChildViewById(rootView, R.id.top_tracks_loader);
    if (topTracksLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_loader)));
    }
    TextView topTracksEmptyView = ViewBindings.findChildViewById(rootView, R.id.top_tracks_empty_view);
    if (topTracksEmptyView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_empty_view)));
    }
    TextView tracksErrorText = ViewBindings.findChildViewById(rootView, R.id.tracks_error_text);
    if (tracksErrorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tracks_error_text)));
    }
    ImageView tracksErrorIcon = ViewBindings.findChildViewById(rootView, R.id.tracks_error_icon);
    if (tracksErrorIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tracks_error_icon)));
    }
    RecyclerView topTracksList = ViewBindings.findChildViewById(rootView, R.id.top_tracks_list);
    if (topTracksList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_list)));
    }
    // product_list is looked up before its button and the rating views. It is the only list
    // between top_tracks_list and the tab frames, and it is typed as a plain RecyclerView.
    RecyclerView productList = ViewBindings.findChildViewById(rootView, R.id.product_list);
    if (productList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.product_list)));
    }
    TextView productListButton = ViewBindings.findChildViewById(rootView, R.id.product_list_button);
    if (productListButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.product_list_button)));
    }
    LinearLayout ratingFrame = ViewBindings.findChildViewById(rootView, R.id.rating_frame);
    if (ratingFrame == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_frame)));
    }
    LinearLayout headerPanel = ViewBindings.findChildViewById(rootView, R.id.header_panel);
    if (headerPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_panel)));
    }
    TextView ratingText = ViewBindings.findChildViewById(rootView, R.id.rating_text);
    if (ratingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_text)));
    }
    ImageView starFour = ViewBindings.findChildViewById(rootView, R.id.star_four);
    if (starFour == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star_four)));
    }
    AVLoadingIndicatorView loaderOne = ViewBindings.findChildViewById(rootView, R.id.loader_one);
    if (loaderOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loader_one)));
    }
    FrameLayout ratingPanel = ViewBindings.findChildViewById(rootView, R.id.rating_panel);
    if (ratingPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rating_panel)));
    }
    TextView newReleasesErrorText = ViewBindings.findChildViewById(rootView, R.id.new_releases_error_text);
    if (newReleasesErrorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.new_releases_error_text)));
    }
    ImageView newReleasesErrorIcon = ViewBindings.findChildViewById(rootView, R.id.new_releases_error_icon);
    if (newReleasesErrorIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.new_releases_error_icon)));
    }
    // The first tab-frame group begins here. Each group is checked tab frame first, then label,
    // section, header and so on to its list. A missing id in a later group is reported only once
    // every earlier group is complete.
    FrameLayout tabFrameOne = ViewBindings.findChildViewById(rootView, R.id.tab_frame_one);
    if (tabFrameOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_one)));
    }
    VerticalTextView sideLabelOne = ViewBindings.findChildViewById(rootView, R.id.side_label_one);
    if (sideLabelOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.side_label_one)));
    }
    LinearLayout albumsSection = ViewBindings.findChildViewById(rootView, R.id.albums_section);
    if (albumsSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_section)));
    }
    LinearLayout albumsHeader = ViewBindings.findChildViewById(rootView, R.id.albums_header);
    if (albumsHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_header)));
    }
    TextView albumsTitle = ViewBindings.findChildViewById(rootView, R.id.albums_title);
    if (albumsTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_title)));
    }
    TextView albumsMoreText = ViewBindings.findChildViewById(rootView, R.id.albums_more_text);
    if (albumsMoreText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_more_text)));
    }
    ImageView albumsArrow = ViewBindings.findChildViewById(rootView, R.id.albums_arrow);
    if (albumsArrow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_arrow)));
    }
    TextView albumsButton = ViewBindings.findChildViewById(rootView, R.id.albums_button);
    if (albumsButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_button)));
    }
    AVLoadingIndicatorView albumsLoader = ViewBindings.findChildViewById(rootView, R.id.albums_loader);
    if (albumsLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_loader)));
    }
    FrameLayout albumsPlaceholder = ViewBindings.findChildViewById(rootView, R.id.albums_placeholder);
    if (albumsPlaceholder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_placeholder)));
    }
    TextView albumsErrorText = ViewBindings.findChildViewById(rootView, R.id.albums_error_text);
    if (albumsErrorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_error_text)));
    }
    ImageView albumsErrorIcon = ViewBindings.findChildViewById(rootView, R.id.albums_error_icon);
    if (albumsErrorIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_error_icon)));
    }
    // albums_list must be a FadingEdgeRecyclerView, the subclass all five shelf lists share.
    FadingEdgeRecyclerView albumsList = ViewBindings.findChildViewById(rootView, R.id.albums_list);
    if (albumsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_list)));
    }
    // Second group: tab_frame_two through first_shelf_list.
    FrameLayout tabFrameTwo = ViewBindings.findChildViewById(rootView, R.id.tab_frame_two);
    if (tabFrameTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_two)));
    }
    VerticalTextView sideLabelTwo = ViewBindings.findChildViewById(rootView, R.id.side_label_two);
    if (sideLabelTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.side_label_two)));
    }
    LinearLayout firstShelfSection = ViewBindings.findChildViewById(rootView, R.id.first_shelf_section);
    if (firstShelfSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_shelf_section)));
    }
    LinearLayout firstShelfHeader = ViewBindings.findChildViewById(rootView, R.id.first_shelf_header);
    if (firstShelfHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_shelf_header)));
    }
    TextView firstShelfTitle = ViewBindings.findChildViewById(rootView, R.id.first_shelf_title);
    if (firstShelfTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_shelf_title)));
    }
    TextView firstShelfButton = ViewBindings.findChildViewById(rootView, R.id.first_shelf_button);
    if (firstShelfButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_shelf_button)));
    }
    TextView distanceText = ViewBindings.findChildViewById(rootView, R.id.distance_text);
    if (distanceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.distance_text)));
    }
    ImageView starTwo = ViewBindings.findChildViewById(rootView, R.id.star_two);
    if (starTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star_two)));
    }
    AVLoadingIndicatorView middleLoader = ViewBindings.findChildViewById(rootView, R.id.middle_loader);
    if (middleLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.middle_loader)));
    }
    FrameLayout bottomPanel = ViewBindings.findChildViewById(rootView, R.id.bottom_panel);
    if (bottomPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_panel)));
    }
    TextView appearsOnErrorText = ViewBindings.findChildViewById(rootView, R.id.appears_on_error_text);
    if (appearsOnErrorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.appears_on_error_text)));
    }
    ImageView appearsOnErrorIcon = ViewBindings.findChildViewById(rootView, R.id.appears_on_error_icon);
    if (appearsOnErrorIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.appears_on_error_icon)));
    }
    FadingEdgeRecyclerView firstShelfList = ViewBindings.findChildViewById(rootView, R.id.first_shelf_list);
    if (firstShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_shelf_list)));
    }
    // Third group: tab_frame_three through second_shelf_list.
    FrameLayout tabFrameThree = ViewBindings.findChildViewById(rootView, R.id.tab_frame_three);
    if (tabFrameThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_three)));
    }
    VerticalTextView sideLabelThree = ViewBindings.findChildViewById(rootView, R.id.side_label_three);
    if (sideLabelThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.side_label_three)));
    }
    LinearLayout secondShelfSection = ViewBindings.findChildViewById(rootView, R.id.second_shelf_section);
    if (secondShelfSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_shelf_section)));
    }
    LinearLayout secondShelfHeader = ViewBindings.findChildViewById(rootView, R.id.second_shelf_header);
    if (secondShelfHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_shelf_header)));
    }
    TextView secondShelfTitle = ViewBindings.findChildViewById(rootView, R.id.second_shelf_title);
    if (secondShelfTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_shelf_title)));
    }
    TextView secondShelfButton = ViewBindings.findChildViewById(rootView, R.id.second_shelf_button);
    if (secondShelfButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_shelf_button)));
    }
    TextView elevationText = ViewBindings.findChildViewById(rootView, R.id.elevation_text);
    if (elevationText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.elevation_text)));
    }
    ImageView starThree = ViewBindings.findChildViewById(rootView, R.id.star_three);
    if (starThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star_three)));
    }
    AVLoadingIndicatorView sideLoader = ViewBindings.findChildViewById(rootView, R.id.side_loader);
    if (sideLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.side_loader)));
    }
    FrameLayout sideRow = ViewBindings.findChildViewById(rootView, R.id.side_row);
    if (sideRow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.side_row)));
    }
    TextView latestErrorText = ViewBindings.findChildViewById(rootView, R.id.latest_error_text);
    if (latestErrorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.latest_error_text)));
    }
    ImageView latestErrorIcon = ViewBindings.findChildViewById(rootView, R.id.latest_error_icon);
    if (latestErrorIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.latest_error_icon)));
    }
    FadingEdgeRecyclerView secondShelfList = ViewBindings.findChildViewById(rootView, R.id.second_shelf_list);
    if (secondShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_shelf_list)));
    }
    // Fourth group: tab_frame_four through third_shelf_list.
    FrameLayout tabFrameFour = ViewBindings.findChildViewById(rootView, R.id.tab_frame_four);
    if (tabFrameFour == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_four)));
    }
    VerticalTextView sideLabelFour = ViewBindings.findChildViewById(rootView, R.id.side_label_four);
    if (sideLabelFour == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.side_label_four)));
    }
    LinearLayout thirdShelfSection = ViewBindings.findChildViewById(rootView, R.id.third_shelf_section);
    if (thirdShelfSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_shelf_section)));
    }
    LinearLayout thirdShelfHeader = ViewBindings.findChildViewById(rootView, R.id.third_shelf_header);
    if (thirdShelfHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_shelf_header)));
    }
    TextView thirdShelfTitle = ViewBindings.findChildViewById(rootView, R.id.third_shelf_title);
    if (thirdShelfTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_shelf_title)));
    }
    TextView thirdShelfButton = ViewBindings.findChildViewById(rootView, R.id.third_shelf_button);
    if (thirdShelfButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_shelf_button)));
    }
    TextView priceText = ViewBindings.findChildViewById(rootView, R.id.price_text);
    if (priceText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.price_text)));
    }
    ImageView starSix = ViewBindings.findChildViewById(rootView, R.id.star_six);
    if (starSix == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star_six)));
    }
    AVLoadingIndicatorView trailLoader = ViewBindings.findChildViewById(rootView, R.id.trail_loader);
    if (trailLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.trail_loader)));
    }
    FrameLayout emptyPanel = ViewBindings.findChildViewById(rootView, R.id.empty_panel);
    if (emptyPanel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.empty_panel)));
    }
    TextView similarErrorText = ViewBindings.findChildViewById(rootView, R.id.similar_error_text);
    if (similarErrorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.similar_error_text)));
    }
    ImageView similarErrorIcon = ViewBindings.findChildViewById(rootView, R.id.similar_error_icon);
    if (similarErrorIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.similar_error_icon)));
    }
    FadingEdgeRecyclerView thirdShelfList = ViewBindings.findChildViewById(rootView, R.id.third_shelf_list);
    if (thirdShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_shelf_list)));
    }
    // Fifth group: tab_frame_five through fourth_shelf_list.
    FrameLayout tabFrameFive = ViewBindings.findChildViewById(rootView, R.id.tab_frame_five);
    if (tabFrameFive == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_five)));
    }
    VerticalTextView sideLabelFive = ViewBindings.findChildViewById(rootView, R.id.side_label_five);
    if (sideLabelFive == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.side_label_five)));
    }
    LinearLayout fourthShelfSection = ViewBindings.findChildViewById(rootView, R.id.fourth_shelf_section);
    if (fourthShelfSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_shelf_section)));
    }
    LinearLayout fourthShelfHeader = ViewBindings.findChildViewById(rootView, R.id.fourth_shelf_header);
    if (fourthShelfHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_shelf_header)));
    }
    TextView fourthShelfTitle = ViewBindings.findChildViewById(rootView, R.id.fourth_shelf_title);
    if (fourthShelfTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_shelf_title)));
    }
    TextView fourthShelfButton = ViewBindings.findChildViewById(rootView, R.id.fourth_shelf_button);
    if (fourthShelfButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_shelf_button)));
    }
    TextView addressText = ViewBindings.findChildViewById(rootView, R.id.address_text);
    if (addressText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.address_text)));
    }
    ImageView starEight = ViewBindings.findChildViewById(rootView, R.id.star_eight);
    if (starEight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.star_eight)));
    }
    AVLoadingIndicatorView bottomLoader = ViewBindings.findChildViewById(rootView, R.id.bottom_loader);
    if (bottomLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_loader)));
    }
    FrameLayout bottomRow = ViewBindings.findChildViewById(rootView, R.id.bottom_row);
    if (bottomRow == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_row)));
    }
    TextView videosErrorText = ViewBindings.findChildViewById(rootView, R.id.videos_error_text);
    if (videosErrorText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.videos_error_text)));
    }
    ImageView videosErrorIcon = ViewBindings.findChildViewById(rootView, R.id.videos_error_icon);
    if (videosErrorIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.videos_error_icon)));
    }
    // Last lookup. Reaching the return below means every required id was found under rootView.
    FadingEdgeRecyclerView fourthShelfList = ViewBindings.findChildViewById(rootView, R.id.fourth_shelf_list);
    if (fourthShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_shelf_list)));
    }
    // Arguments are positional, and many neighbours share a type, such as the TextViews
    // firstShelfTitle, firstShelfButton and distanceText. Swapping two of them would still compile
    // but bind each name to the wrong view.
    return new ArtistOverviewBinding((NestedScrollView) rootView, contentFrame, headerImage, infoPanel, middleTitle, playButton, playButtonIcon, playButtonLoader, stationButton, stationButtonLoader, contentView, topTracksSection, topTracksHeader, topTracksMoreText, topTracksArrow, topTracksButton, topTracksLoader, topTracksEmptyView, tracksErrorText, tracksErrorIcon, topTracksList, productList, productListButton, ratingFrame, headerPanel, ratingText, starFour, loaderOne, ratingPanel, newReleasesErrorText, newReleasesErrorIcon, tabFrameOne, sideLabelOne, albumsSection, albumsHeader, albumsTitle, albumsMoreText, albumsArrow, albumsButton, albumsLoader, albumsPlaceholder, albumsErrorText, albumsErrorIcon, albumsList, tabFrameTwo, sideLabelTwo, firstShelfSection, firstShelfHeader, firstShelfTitle, firstShelfButton, distanceText, starTwo, middleLoader, bottomPanel, appearsOnErrorText, appearsOnErrorIcon, firstShelfList, tabFrameThree, sideLabelThree, secondShelfSection, secondShelfHeader, secondShelfTitle, secondShelfButton, elevationText, starThree, sideLoader, sideRow, latestErrorText, latestErrorIcon, secondShelfList, tabFrameFour, sideLabelFour, thirdShelfSection, thirdShelfHeader, thirdShelfTitle, thirdShelfButton, priceText, starSix, trailLoader, emptyPanel, similarErrorText, similarErrorIcon, thirdShelfList, tabFrameFive, sideLabelFive, fourthShelfSection, fourthShelfHeader, fourthShelfTitle, fourthShelfButton, addressText, starEight, bottomLoader, bottomRow, videosErrorText, videosErrorIcon, fourthShelfList);
  }
}
