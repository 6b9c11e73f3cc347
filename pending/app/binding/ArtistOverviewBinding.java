package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.galraro.presentation.contents.view.ContentView;
import com.wang.avi.AVLoadingIndicatorView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/** ViewBinding for R.layout.content_screen. */
public final class ArtistOverviewBinding implements ViewBinding {
  @NonNull public final NestedScrollView rootView;
  @NonNull public final FrameLayout contentFrame;
  @NonNull public final ImageView headerImage;
  @NonNull public final LinearLayout infoPanel;
  @NonNull public final ImageView posterImage;
  @NonNull public final TextView middleTitle;
  @NonNull public final Button shareButton;
  @NonNull public final AVLoadingIndicatorView loaderTwo;
  @NonNull public final AVLoadingIndicatorView loaderFour;
  @NonNull public final Button playButton;
  @NonNull public final ImageView playButtonIcon;
  @NonNull public final AVLoadingIndicatorView playButtonLoader;
  @NonNull public final ImageView stationButton;
  @NonNull public final AVLoadingIndicatorView stationButtonLoader;
  @NonNull public final FrameLayout tabFrameOne;
  @NonNull public final FrameLayout tabFrameTwo;
  @NonNull public final FrameLayout tabFrameThree;
  @NonNull public final FrameLayout tabFrameFour;
  @NonNull public final FrameLayout tabFrameFive;
  @NonNull public final ContentView contentView;
  @NonNull public final LinearLayout topTracksSection;
  @NonNull public final LinearLayout topTracksHeader;
  @NonNull public final TextView topTracksMoreText;
  @NonNull public final ImageView topTracksArrow;
  @NonNull public final TextView topTracksButton;
  @NonNull public final RecyclerView topTracksList;
  @NonNull public final AVLoadingIndicatorView topTracksLoader;
  @NonNull public final TextView topTracksEmptyView;
  @NonNull public final RecyclerView tracksList;
  @NonNull public final LinearLayout albumsSection;
  @NonNull public final LinearLayout albumsHeader;
  @NonNull public final TextView albumsTitle;
  @NonNull public final TextView albumsMoreText;
  @NonNull public final ImageView albumsArrow;
  @NonNull public final TextView albumsButton;
  @NonNull public final RecyclerView albumsList;
  @NonNull public final AVLoadingIndicatorView albumsLoader;
  @NonNull public final FrameLayout albumsPlaceholder;
  @NonNull public final RecyclerView productList;
  @NonNull public final TextView productListButton;
  @NonNull public final LinearLayout firstShelfSection;
  @NonNull public final LinearLayout firstShelfHeader;
  @NonNull public final TextView firstShelfTitle;
  @NonNull public final TextView firstShelfButton;
  @NonNull public final RecyclerView firstShelfList;
  @NonNull public final LinearLayout secondShelfSection;
  @NonNull public final LinearLayout secondShelfHeader;
  @NonNull public final TextView secondShelfTitle;
  @NonNull public final TextView secondShelfButton;
  @NonNull public final RecyclerView secondShelfList;
  @NonNull public final LinearLayout thirdShelfSection;
  @NonNull public final LinearLayout thirdShelfHeader;
  @NonNull public final TextView thirdShelfTitle;
  @NonNull public final TextView thirdShelfButton;
  @NonNull public final RecyclerView thirdShelfList;
  @NonNull public final LinearLayout fourthShelfSection;
  @NonNull public final LinearLayout fourthShelfHeader;
  @NonNull public final TextView fourthShelfTitle;
  @NonNull public final TextView fourthShelfButton;
  @NonNull public final RecyclerView fourthShelfList;

  private ArtistOverviewBinding(@NonNull NestedScrollView rootView, @NonNull FrameLayout contentFrame, @NonNull ImageView headerImage, @NonNull LinearLayout infoPanel, @NonNull ImageView posterImage, @NonNull TextView middleTitle, @NonNull Button shareButton, @NonNull AVLoadingIndicatorView loaderTwo, @NonNull AVLoadingIndicatorView loaderFour, @NonNull Button playButton, @NonNull ImageView playButtonIcon, @NonNull AVLoadingIndicatorView playButtonLoader, @NonNull ImageView stationButton, @NonNull AVLoadingIndicatorView stationButtonLoader, @NonNull FrameLayout tabFrameOne, @NonNull FrameLayout tabFrameTwo, @NonNull FrameLayout tabFrameThree, @NonNull FrameLayout tabFrameFour, @NonNull FrameLayout tabFrameFive, @NonNull ContentView contentView, @NonNull LinearLayout topTracksSection, @NonNull LinearLayout topTracksHeader, @NonNull TextView topTracksMoreText, @NonNull ImageView topTracksArrow, @NonNull TextView topTracksButton, @NonNull RecyclerView topTracksList, @NonNull AVLoadingIndicatorView topTracksLoader, @NonNull TextView topTracksEmptyView, @NonNull RecyclerView tracksList, @NonNull LinearLayout albumsSection, @NonNull LinearLayout albumsHeader, @NonNull TextView albumsTitle, @NonNull TextView albumsMoreText, @NonNull ImageView albumsArrow, @NonNull TextView albumsButton, @NonNull RecyclerView albumsList, @NonNull AVLoadingIndicatorView albumsLoader, @NonNull FrameLayout albumsPlaceholder, @NonNull RecyclerView productList, @NonNull TextView productListButton, @NonNull LinearLayout firstShelfSection, @NonNull LinearLayout firstShelfHeader, @NonNull TextView firstShelfTitle, @NonNull TextView firstShelfButton, @NonNull RecyclerView firstShelfList, @NonNull LinearLayout secondShelfSection, @NonNull LinearLayout secondShelfHeader, @NonNull TextView secondShelfTitle, @NonNull TextView secondShelfButton, @NonNull RecyclerView secondShelfList, @NonNull LinearLayout thirdShelfSection, @NonNull LinearLayout thirdShelfHeader, @NonNull TextView thirdShelfTitle, @NonNull TextView thirdShelfButton, @NonNull RecyclerView thirdShelfList, @NonNull LinearLayout fourthShelfSection, @NonNull LinearLayout fourthShelfHeader, @NonNull TextView fourthShelfTitle, @NonNull TextView fourthShelfButton, @NonNull RecyclerView fourthShelfList) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.headerImage = headerImage;
    this.infoPanel = infoPanel;
    this.posterImage = posterImage;
    this.middleTitle = middleTitle;
    this.shareButton = shareButton;
    this.loaderTwo = loaderTwo;
    this.loaderFour = loaderFour;
    this.playButton = playButton;
    this.playButtonIcon = playButtonIcon;
    this.playButtonLoader = playButtonLoader;
    this.stationButton = stationButton;
    this.stationButtonLoader = stationButtonLoader;
    this.tabFrameOne = tabFrameOne;
    this.tabFrameTwo = tabFrameTwo;
    this.tabFrameThree = tabFrameThree;
    this.tabFrameFour = tabFrameFour;
    this.tabFrameFive = tabFrameFive;
    this.contentView = contentView;
    this.topTracksSection = topTracksSection;
    this.topTracksHeader = topTracksHeader;
    this.topTracksMoreText = topTracksMoreText;
    this.topTracksArrow = topTracksArrow;
    this.topTracksButton = topTracksButton;
    this.topTracksList = topTracksList;
    this.topTracksLoader = topTracksLoader;
    this.topTracksEmptyView = topTracksEmptyView;
    this.tracksList = tracksList;
    this.albumsSection = albumsSection;
    this.albumsHeader = albumsHeader;
    this.albumsTitle = albumsTitle;
    this.albumsMoreText = albumsMoreText;
    this.albumsArrow = albumsArrow;
    this.albumsButton = albumsButton;
    this.albumsList = albumsList;
    this.albumsLoader = albumsLoader;
    this.albumsPlaceholder = albumsPlaceholder;
    this.productList = productList;
    this.productListButton = productListButton;
    this.firstShelfSection = firstShelfSection;
    this.firstShelfHeader = firstShelfHeader;
    this.firstShelfTitle = firstShelfTitle;
    this.firstShelfButton = firstShelfButton;
    this.firstShelfList = firstShelfList;
    this.secondShelfSection = secondShelfSection;
    this.secondShelfHeader = secondShelfHeader;
    this.secondShelfTitle = secondShelfTitle;
    this.secondShelfButton = secondShelfButton;
    this.secondShelfList = secondShelfList;
    this.thirdShelfSection = thirdShelfSection;
    this.thirdShelfHeader = thirdShelfHeader;
    this.thirdShelfTitle = thirdShelfTitle;
    this.thirdShelfButton = thirdShelfButton;
    this.thirdShelfList = thirdShelfList;
    this.fourthShelfSection = fourthShelfSection;
    this.fourthShelfHeader = fourthShelfHeader;
    this.fourthShelfTitle = fourthShelfTitle;
    this.fourthShelfButton = fourthShelfButton;
    this.fourthShelfList = fourthShelfList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_screen, parent, false);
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
    ImageView posterImage = ViewBindings.findChildViewById(rootView, R.id.poster_image);
    if (posterImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.poster_image)));
    }
    TextView middleTitle = ViewBindings.findChildViewById(rootView, R.id.middle_title);
    if (middleTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.middle_title)));
    }
    Button shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
    if (shareButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.share_button)));
    }
    AVLoadingIndicatorView loaderTwo = ViewBindings.findChildViewById(rootView, R.id.loader_two);
    if (loaderTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loader_two)));
    }
    AVLoadingIndicatorView loaderFour = ViewBindings.findChildViewById(rootView, R.id.loader_four);
    if (loaderFour == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.loader_four)));
    }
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
    FrameLayout tabFrameOne = ViewBindings.findChildViewById(rootView, R.id.tab_frame_one);
    if (tabFrameOne == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_one)));
    }
    FrameLayout tabFrameTwo = ViewBindings.findChildViewById(rootView, R.id.tab_frame_two);
    if (tabFrameTwo == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_two)));
    }
    FrameLayout tabFrameThree = ViewBindings.findChildViewById(rootView, R.id.tab_frame_three);
    if (tabFrameThree == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_three)));
    }
    FrameLayout tabFrameFour = ViewBindings.findChildViewById(rootView, R.id.tab_frame_four);
    if (tabFrameFour == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_four)));
    }
    FrameLayout tabFrameFive = ViewBindings.findChildViewById(rootView, R.id.tab_frame_five);
    if (tabFrameFive == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tab_frame_five)));
    }
    ContentView contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
    if (contentView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_view)));
    }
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
    RecyclerView topTracksList = ViewBindings.findChildViewById(rootView, R.id.top_tracks_list);
    if (topTracksList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_list)));
    }
    AVLoadingIndicatorView topTracksLoader = ViewBindings.findChildViewById(rootView, R.id.top_tracks_loader);
    if (topTracksLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_loader)));
    }
    TextView topTracksEmptyView = ViewBindings.findChildViewById(rootView, R.id.top_tracks_empty_view);
    if (topTracksEmptyView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.top_tracks_empty_view)));
    }
    RecyclerView tracksList = ViewBindings.findChildViewById(rootView, R.id.tracks_list);
    if (tracksList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tracks_list)));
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
    RecyclerView albumsList = ViewBindings.findChildViewById(rootView, R.id.albums_list);
    if (albumsList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_list)));
    }
    AVLoadingIndicatorView albumsLoader = ViewBindings.findChildViewById(rootView, R.id.albums_loader);
    if (albumsLoader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_loader)));
    }
    FrameLayout albumsPlaceholder = ViewBindings.findChildViewById(rootView, R.id.albums_placeholder);
    if (albumsPlaceholder == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.albums_placeholder)));
    }
    RecyclerView productList = ViewBindings.findChildViewById(rootView, R.id.product_list);
    if (productList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.product_list)));
    }
    TextView productListButton = ViewBindings.findChildViewById(rootView, R.id.product_list_button);
    if (productListButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.product_list_button)));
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
    RecyclerView firstShelfList = ViewBindings.findChildViewById(rootView, R.id.first_shelf_list);
    if (firstShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.first_shelf_list)));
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
    RecyclerView secondShelfList = ViewBindings.findChildViewById(rootView, R.id.second_shelf_list);
    if (secondShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.second_shelf_list)));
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
    RecyclerView thirdShelfList = ViewBindings.findChildViewById(rootView, R.id.third_shelf_list);
    if (thirdShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.third_shelf_list)));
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
    RecyclerView fourthShelfList = ViewBindings.findChildViewById(rootView, R.id.fourth_shelf_list);
    if (fourthShelfList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fourth_shelf_list)));
    }
    return new ArtistOverviewBinding((NestedScrollView) rootView, contentFrame, headerImage, infoPanel, posterImage, middleTitle, shareButton, loaderTwo, loaderFour, playButton, playButtonIcon, playButtonLoader, stationButton, stationButtonLoader, tabFrameOne, tabFrameTwo, tabFrameThree, tabFrameFour, tabFrameFive, contentView, topTracksSection, topTracksHeader, topTracksMoreText, topTracksArrow, topTracksButton, topTracksList, topTracksLoader, topTracksEmptyView, tracksList, albumsSection, albumsHeader, albumsTitle, albumsMoreText, albumsArrow, albumsButton, albumsList, albumsLoader, albumsPlaceholder, productList, productListButton, firstShelfSection, firstShelfHeader, firstShelfTitle, firstShelfButton, firstShelfList, secondShelfSection, secondShelfHeader, secondShelfTitle, secondShelfButton, secondShelfList, thirdShelfSection, thirdShelfHeader, thirdShelfTitle, thirdShelfButton, thirdShelfList, fourthShelfSection, fourthShelfHeader, fourthShelfTitle, fourthShelfButton, fourthShelfList);
  }
}
