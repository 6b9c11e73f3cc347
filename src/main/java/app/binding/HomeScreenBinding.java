/*
 * Holds typed references to the views of the home_screen layout so callers reach them without
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind resolves each id
 * under that root through need, passes most views to the constructor, and then assigns the
 * remaining non-final fields. Any missing id stops binding with a NullPointerException naming the
 * resource, so a binding returned by bind has every field non-null. getRoot gives back the root
 * SwipeRefreshLayout, the same object bind received.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/**
 * Every final field is annotated NonNull and comes from a required lookup in bind, so there are no
 * optional views. Only the late-set fields at the end may be null, which happens when the
 * constructor is called directly.
 */
public final class HomeScreenBinding implements ViewBinding {
  /**
   * Root of the tree. bind gets it by casting its argument rather than by id, and that cast is the
   * first argument evaluated. A root of any other type therefore fails with ClassCastException
   * before any child lookup runs.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * From here down to frameTwentyOne, the field order, the constructor's parameter order and
   * bind's argument list line up one to one. Keep the three in step when adding or removing a
   * view.
   */
  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final LinearLayout sectionTwo;

  /**
   * The loading indicators loadingOne to loadingSeven each come just before the Button of the same
   * number, except that loadingSix follows buttonSix. bind's arguments repeat that exact order.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingOne;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final LinearLayout sectionFour;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final LinearLayout sectionFive;

  @NonNull
  public final LinearLayout sectionSix;

  @NonNull
  public final AVLoadingIndicatorView loadingTwo;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final LinearLayout sectionSeven;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout sectionEight;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final LinearLayout sectionNine;

  @NonNull
  public final AVLoadingIndicatorView loadingThree;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final TextView titleFive;

  @NonNull
  public final LinearLayout sectionTen;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final FrameLayout frameSix;

  @NonNull
  public final FrameLayout frameSeven;

  @NonNull
  public final FrameLayout frameEight;

  @NonNull
  public final FrameLayout frameNine;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final LinearLayout sectionEleven;

  @NonNull
  public final FrameLayout frameTen;

  @NonNull
  public final LinearLayout sectionTwelve;

  @NonNull
  public final LinearLayout sectionThirteen;

  @NonNull
  public final LinearLayout sectionFourteen;

  @NonNull
  public final LinearLayout sectionFifteen;

  @NonNull
  public final LinearLayout sectionSixteen;

  @NonNull
  public final LinearLayout sectionSeventeen;

  @NonNull
  public final FrameLayout frameEleven;

  @NonNull
  public final LinearLayout sectionEighteen;

  @NonNull
  public final TextView titleSix;

  @NonNull
  public final LinearLayout sectionNineteen;

  @NonNull
  public final AVLoadingIndicatorView loadingFour;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final TextView titleSeven;

  @NonNull
  public final LinearLayout sectionTwenty;

  @NonNull
  public final FrameLayout frameTwelve;

  @NonNull
  public final LinearLayout sectionTwentyOne;

  @NonNull
  public final TextView titleEight;

  @NonNull
  public final LinearLayout sectionTwentyTwo;

  @NonNull
  public final AVLoadingIndicatorView loadingFive;

  @NonNull
  public final Button buttonFive;

  @NonNull
  public final TextView titleNine;

  @NonNull
  public final LinearLayout sectionTwentyThree;

  @NonNull
  public final LinearLayout sectionTwentyFour;

  @NonNull
  public final FrameLayout frameThirteen;

  @NonNull
  public final LinearLayout sectionTwentyFive;

  @NonNull
  public final LinearLayout sectionTwentySix;

  /**
   * Here the button precedes its loading indicator, the reverse of the other numbered pairs, and
   * the constructor parameters and bind's arguments follow suit.
   */
  @NonNull
  public final Button buttonSix;

  @NonNull
  public final AVLoadingIndicatorView loadingSix;

  @NonNull
  public final TextView titleTen;

  @NonNull
  public final LinearLayout sectionTwentySeven;

  @NonNull
  public final FrameLayout frameFourteen;

  @NonNull
  public final LinearLayout sectionTwentyEight;

  @NonNull
  public final TextView titleEleven;

  @NonNull
  public final LinearLayout sectionTwentyNine;

  @NonNull
  public final AVLoadingIndicatorView loadingSeven;

  @NonNull
  public final Button buttonSeven;

  @NonNull
  public final TextView titleTwelve;

  @NonNull
  public final LinearLayout sectionThirty;

  /**
   * These seven lists are typed FadingEdgeRecyclerView, so need casts each found view to that
   * class. A view of another class under one of these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final FadingEdgeRecyclerView recyclerOne;

  @NonNull
  public final FadingEdgeRecyclerView recyclerTwo;

  @NonNull
  public final FadingEdgeRecyclerView recyclerThree;

  @NonNull
  public final FadingEdgeRecyclerView recyclerFour;

  @NonNull
  public final FadingEdgeRecyclerView recyclerFive;

  @NonNull
  public final FadingEdgeRecyclerView recyclerSix;

  @NonNull
  public final FadingEdgeRecyclerView recyclerSeven;

  /**
   * A second SwipeRefreshLayout, found by id. The lookup only searches the root's descendants, so
   * this is never the same object as swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  /**
   * Each VerticalTextView here is followed by a FrameLayout, pairing verticalLabelOne with
   * frameFifteen through verticalLabelSeven with frameTwentyOne. The parameters and bind's
   * arguments keep that alternating order.
   */
  @NonNull
  public final VerticalTextView verticalLabelOne;

  @NonNull
  public final FrameLayout frameFifteen;

  @NonNull
  public final VerticalTextView verticalLabelTwo;

  @NonNull
  public final FrameLayout frameSixteen;

  @NonNull
  public final VerticalTextView verticalLabelThree;

  @NonNull
  public final FrameLayout frameSeventeen;

  @NonNull
  public final VerticalTextView verticalLabelFour;

  @NonNull
  public final FrameLayout frameEighteen;

  @NonNull
  public final VerticalTextView verticalLabelFive;

  @NonNull
  public final FrameLayout frameNineteen;

  @NonNull
  public final VerticalTextView verticalLabelSix;

  @NonNull
  public final FrameLayout frameTwenty;

  @NonNull
  public final VerticalTextView verticalLabelSeven;

  @NonNull
  public final FrameLayout frameTwentyOne;

  /** The library rows, "see all" labels and list that the page's actions look up; set by bind. */
  public LinearLayout recentlyPlayedRow;
  /**
   * None of these fields is final or annotated. They stay null on a binding made with the
   * constructor alone, and any code holding the binding can reassign them.
   */
  public LinearLayout recentlyAddedRow;
  public LinearLayout likedTracksRow;
  public LinearLayout likedAlbumsRow;
  public LinearLayout likedPlaylistsRow;
  public LinearLayout likedArtistsRow;
  public LinearLayout offlineMixRow;
  public TextView tvSeeAllMyAlbums;
  public TextView tvSeeAllMyPlaylists;
  public TextView tvSeeAllFavPlaylists;
  public TextView tvSeeAllMySongs;
  public TextView tvSeeAllFinished;
  public TextView tvSeeAllCurrentReading;
  public TextView tvSeeAllMyArtists;
  /**
   * Declared as plain RecyclerView, so the cast in need accepts any RecyclerView subclass found
   * under recycler_view.
   */
  public RecyclerView recyclerView;

  /**
   * Copies each argument into the field of the same name, with no null checks. The NonNull
   * promises hold because bind's lookups throw before a null could be passed.
   */
  public HomeScreenBinding(@NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull FrameLayout headerFrame, @NonNull LinearLayout sectionOne,
      @NonNull TextView titleOne, @NonNull LinearLayout sectionTwo,
      @NonNull AVLoadingIndicatorView loadingOne, @NonNull Button buttonOne,
      @NonNull TextView titleTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull FrameLayout frameOne,
      @NonNull LinearLayout sectionFive, @NonNull LinearLayout sectionSix,
      @NonNull AVLoadingIndicatorView loadingTwo, @NonNull Button buttonTwo,
      @NonNull TextView titleThree, @NonNull LinearLayout sectionSeven,
      @NonNull FrameLayout frameTwo, @NonNull LinearLayout sectionEight,
      @NonNull TextView titleFour, @NonNull LinearLayout sectionNine,
      @NonNull AVLoadingIndicatorView loadingThree, @NonNull Button buttonThree,
      @NonNull TextView titleFive, @NonNull LinearLayout sectionTen,
      @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
      @NonNull FrameLayout frameFive, @NonNull FrameLayout frameSix,
      @NonNull FrameLayout frameSeven, @NonNull FrameLayout frameEight,
      @NonNull FrameLayout frameNine, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull ImageView iconSix, @NonNull ImageView iconSeven, @NonNull LinearLayout sectionEleven,
      @NonNull FrameLayout frameTen, @NonNull LinearLayout sectionTwelve,
      @NonNull LinearLayout sectionThirteen, @NonNull LinearLayout sectionFourteen,
      @NonNull LinearLayout sectionFifteen, @NonNull LinearLayout sectionSixteen,
      @NonNull LinearLayout sectionSeventeen, @NonNull FrameLayout frameEleven,
      @NonNull LinearLayout sectionEighteen, @NonNull TextView titleSix,
      @NonNull LinearLayout sectionNineteen, @NonNull AVLoadingIndicatorView loadingFour,
      @NonNull Button buttonFour, @NonNull TextView titleSeven, @NonNull LinearLayout sectionTwenty,
      @NonNull FrameLayout frameTwelve, @NonNull LinearLayout sectionTwentyOne,
      @NonNull TextView titleEight, @NonNull LinearLayout sectionTwentyTwo,
      @NonNull AVLoadingIndicatorView loadingFive, @NonNull Button buttonFive,
      @NonNull TextView titleNine, @NonNull LinearLayout sectionTwentyThree,
      @NonNull LinearLayout sectionTwentyFour, @NonNull FrameLayout frameThirteen,
      @NonNull LinearLayout sectionTwentyFive, @NonNull LinearLayout sectionTwentySix,
      @NonNull Button buttonSix, @NonNull AVLoadingIndicatorView loadingSix,
      @NonNull TextView titleTen, @NonNull LinearLayout sectionTwentySeven,
      @NonNull FrameLayout frameFourteen, @NonNull LinearLayout sectionTwentyEight,
      @NonNull TextView titleEleven, @NonNull LinearLayout sectionTwentyNine,
      @NonNull AVLoadingIndicatorView loadingSeven, @NonNull Button buttonSeven,
      @NonNull TextView titleTwelve, @NonNull LinearLayout sectionThirty,
      @NonNull FadingEdgeRecyclerView recyclerOne, @NonNull FadingEdgeRecyclerView recyclerTwo,
      @NonNull FadingEdgeRecyclerView recyclerThree, @NonNull FadingEdgeRecyclerView recyclerFour,
      @NonNull FadingEdgeRecyclerView recyclerFive, @NonNull FadingEdgeRecyclerView recyclerSix,
      @NonNull FadingEdgeRecyclerView recyclerSeven, @NonNull SwipeRefreshLayout swipeRefreshTwo,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
      @NonNull TextView labelSeven, @NonNull VerticalTextView verticalLabelOne,
      @NonNull FrameLayout frameFifteen, @NonNull VerticalTextView verticalLabelTwo,
      @NonNull FrameLayout frameSixteen, @NonNull VerticalTextView verticalLabelThree,
      @NonNull FrameLayout frameSeventeen, @NonNull VerticalTextView verticalLabelFour,
      @NonNull FrameLayout frameEighteen, @NonNull VerticalTextView verticalLabelFive,
      @NonNull FrameLayout frameNineteen, @NonNull VerticalTextView verticalLabelSix,
      @NonNull FrameLayout frameTwenty, @NonNull VerticalTextView verticalLabelSeven,
      @NonNull FrameLayout frameTwentyOne) {
    // Assignment order here has no effect; only the order of bind's arguments against the
    // parameter list matters.
    this.swipeRefresh = swipeRefresh;
    this.headerFrame = headerFrame;
    this.sectionOne = sectionOne;
    this.titleOne = titleOne;
    this.sectionTwo = sectionTwo;
    this.loadingOne = loadingOne;
    this.buttonOne = buttonOne;
    this.titleTwo = titleTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.frameOne = frameOne;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.loadingTwo = loadingTwo;
    this.buttonTwo = buttonTwo;
    this.titleThree = titleThree;
    this.sectionSeven = sectionSeven;
    this.frameTwo = frameTwo;
    this.sectionEight = sectionEight;
    this.titleFour = titleFour;
    this.sectionNine = sectionNine;
    this.loadingThree = loadingThree;
    this.buttonThree = buttonThree;
    this.titleFive = titleFive;
    this.sectionTen = sectionTen;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.frameSeven = frameSeven;
    this.frameEight = frameEight;
    this.frameNine = frameNine;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.sectionEleven = sectionEleven;
    this.frameTen = frameTen;
    this.sectionTwelve = sectionTwelve;
    this.sectionThirteen = sectionThirteen;
    this.sectionFourteen = sectionFourteen;
    this.sectionFifteen = sectionFifteen;
    this.sectionSixteen = sectionSixteen;
    this.sectionSeventeen = sectionSeventeen;
    this.frameEleven = frameEleven;
    this.sectionEighteen = sectionEighteen;
    this.titleSix = titleSix;
    this.sectionNineteen = sectionNineteen;
    this.loadingFour = loadingFour;
    this.buttonFour = buttonFour;
    this.titleSeven = titleSeven;
    this.sectionTwenty = sectionTwenty;
    this.frameTwelve = frameTwelve;
    this.sectionTwentyOne = sectionTwentyOne;
    this.titleEight = titleEight;
    this.sectionTwentyTwo = sectionTwentyTwo;
    this.loadingFive = loadingFive;
    this.buttonFive = buttonFive;
    this.titleNine = titleNine;
    this.sectionTwentyThree = sectionTwentyThree;
    this.sectionTwentyFour = sectionTwentyFour;
    this.frameThirteen = frameThirteen;
    this.sectionTwentyFive = sectionTwentyFive;
    this.sectionTwentySix = sectionTwentySix;
    this.buttonSix = buttonSix;
    this.loadingSix = loadingSix;
    this.titleTen = titleTen;
    this.sectionTwentySeven = sectionTwentySeven;
    this.frameFourteen = frameFourteen;
    this.sectionTwentyEight = sectionTwentyEight;
    this.titleEleven = titleEleven;
    this.sectionTwentyNine = sectionTwentyNine;
    this.loadingSeven = loadingSeven;
    this.buttonSeven = buttonSeven;
    this.titleTwelve = titleTwelve;
    this.sectionThirty = sectionThirty;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.recyclerFive = recyclerFive;
    this.recyclerSix = recyclerSix;
    this.recyclerSeven = recyclerSeven;
    this.swipeRefreshTwo = swipeRefreshTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.verticalLabelOne = verticalLabelOne;
    this.frameFifteen = frameFifteen;
    this.verticalLabelTwo = verticalLabelTwo;
    this.frameSixteen = frameSixteen;
    this.verticalLabelThree = verticalLabelThree;
    this.frameSeventeen = frameSeventeen;
    this.verticalLabelFour = verticalLabelFour;
    this.frameEighteen = frameEighteen;
    this.verticalLabelFive = verticalLabelFive;
    this.frameNineteen = frameNineteen;
    this.verticalLabelSix = verticalLabelSix;
    this.frameTwenty = frameTwenty;
    this.verticalLabelSeven = verticalLabelSeven;
    this.frameTwentyOne = frameTwentyOne;
  }

  /**
   * The parent goes to the inflater only so it can build layout params suited to that parent,
   * while attachToRoot stays false. Attaching is a separate addView, so bind always receives the
   * layout's own root rather than the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenBinding bind(@NonNull View rootView) {
    // Arguments run left to right, so the first missing id in this list is the one reported, and
    // no binding exists yet when it throws. Several parameters share a type, so two same-typed
    // need calls swapped here would still compile and silently bind the wrong views. Each call
    // must therefore sit at its parameter's position. need's result takes the type of the
    // parameter it fills.
    HomeScreenBinding binding = new HomeScreenBinding((SwipeRefreshLayout) rootView,
        need(rootView, R.id.header_frame),
        need(rootView, R.id.section_one),
        need(rootView, R.id.title_one),
        need(rootView, R.id.section_two),
        need(rootView, R.id.loading_one),
        need(rootView, R.id.button_one),
        need(rootView, R.id.title_two),
        need(rootView, R.id.section_three),
        need(rootView, R.id.section_four),
        need(rootView, R.id.frame_one),
        need(rootView, R.id.section_five),
        need(rootView, R.id.section_six),
        need(rootView, R.id.loading_two),
        need(rootView, R.id.button_two),
        need(rootView, R.id.title_three),
        need(rootView, R.id.section_seven),
        need(rootView, R.id.frame_two),
        need(rootView, R.id.section_eight),
        need(rootView, R.id.title_four),
        need(rootView, R.id.section_nine),
        need(rootView, R.id.loading_three),
        need(rootView, R.id.button_three),
        need(rootView, R.id.title_five),
        need(rootView, R.id.section_ten),
        need(rootView, R.id.frame_three),
        need(rootView, R.id.frame_four),
        need(rootView, R.id.frame_five),
        need(rootView, R.id.frame_six),
        need(rootView, R.id.frame_seven),
        need(rootView, R.id.frame_eight),
        need(rootView, R.id.frame_nine),
        need(rootView, R.id.icon_one),
        need(rootView, R.id.icon_two),
        need(rootView, R.id.icon_three),
        need(rootView, R.id.icon_four),
        need(rootView, R.id.icon_five),
        need(rootView, R.id.icon_six),
        need(rootView, R.id.icon_seven),
        need(rootView, R.id.section_eleven),
        need(rootView, R.id.frame_ten),
        need(rootView, R.id.section_twelve),
        need(rootView, R.id.section_thirteen),
        need(rootView, R.id.section_fourteen),
        need(rootView, R.id.section_fifteen),
        need(rootView, R.id.section_sixteen),
        need(rootView, R.id.section_seventeen),
        need(rootView, R.id.frame_eleven),
        need(rootView, R.id.section_eighteen),
        need(rootView, R.id.title_six),
        need(rootView, R.id.section_nineteen),
        need(rootView, R.id.loading_four),
        need(rootView, R.id.button_four),
        need(rootView, R.id.title_seven),
        need(rootView, R.id.section_twenty),
        need(rootView, R.id.frame_twelve),
        need(rootView, R.id.section_twenty_one),
        need(rootView, R.id.title_eight),
        need(rootView, R.id.section_twenty_two),
        need(rootView, R.id.loading_five),
        need(rootView, R.id.button_five),
        need(rootView, R.id.title_nine),
        need(rootView, R.id.section_twenty_three),
        need(rootView, R.id.section_twenty_four),
        need(rootView, R.id.frame_thirteen),
        need(rootView, R.id.section_twenty_five),
        need(rootView, R.id.section_twenty_six),
        need(rootView, R.id.button_six),
        need(rootView, R.id.loading_six),
        need(rootView, R.id.title_ten),
        need(rootView, R.id.section_twenty_seven),
        need(rootView, R.id.frame_fourteen),
        need(rootView, R.id.section_twenty_eight),
        need(rootView, R.id.title_eleven),
        need(rootView, R.id.section_twenty_nine),
        need(rootView, R.id.loading_seven),
        need(rootView, R.id.button_seven),
        need(rootView, R.id.title_twelve),
        need(rootView, R.id.section_thirty),
        need(rootView, R.id.recycler_one),
        need(rootView, R.id.recycler_two),
        need(rootView, R.id.recycler_three),
        need(rootView, R.id.recycler_four),
        need(rootView, R.id.recycler_five),
        need(rootView, R.id.recycler_six),
        need(rootView, R.id.recycler_seven),
        need(rootView, R.id.swipe_refresh_two),
        need(rootView, R.id.label_one),
        need(rootView, R.id.label_two),
        need(rootView, R.id.label_three),
        need(rootView, R.id.label_four),
        need(rootView, R.id.label_five),
        need(rootView, R.id.label_six),
        need(rootView, R.id.label_seven),
        need(rootView, R.id.vertical_label_one),
        need(rootView, R.id.frame_fifteen),
        need(rootView, R.id.vertical_label_two),
        need(rootView, R.id.frame_sixteen),
        need(rootView, R.id.vertical_label_three),
        need(rootView, R.id.frame_seventeen),
        need(rootView, R.id.vertical_label_four),
        need(rootView, R.id.frame_eighteen),
        need(rootView, R.id.vertical_label_five),
        need(rootView, R.id.frame_nineteen),
        need(rootView, R.id.vertical_label_six),
        need(rootView, R.id.frame_twenty),
        need(rootView, R.id.vertical_label_seven),
        need(rootView, R.id.frame_twenty_one));
    // The late-set views are looked up after construction. A missing id here also throws before
    // the binding is returned, so callers never get one with these still null.
    binding.recentlyPlayedRow = need(rootView, R.id.recently_played_row);
    binding.recentlyAddedRow = need(rootView, R.id.recently_added_row);
    binding.likedTracksRow = need(rootView, R.id.liked_tracks_row);
    binding.likedAlbumsRow = need(rootView, R.id.liked_albums_row);
    binding.likedPlaylistsRow = need(rootView, R.id.liked_playlists_row);
    binding.likedArtistsRow = need(rootView, R.id.liked_artists_row);
    binding.offlineMixRow = need(rootView, R.id.offline_mix_row);
    binding.tvSeeAllMyAlbums = need(rootView, R.id.tv_see_all_my_albums);
    binding.tvSeeAllMyPlaylists = need(rootView, R.id.tv_see_all_my_playlists);
    binding.tvSeeAllFavPlaylists = need(rootView, R.id.tv_see_all_fav_playlists);
    binding.tvSeeAllMySongs = need(rootView, R.id.tv_see_all_my_songs);
    binding.tvSeeAllFinished = need(rootView, R.id.tv_see_all_finished);
    binding.tvSeeAllCurrentReading = need(rootView, R.id.tv_see_all_current_reading);
    binding.tvSeeAllMyArtists = need(rootView, R.id.tv_see_all_my_artists);
    binding.recyclerView = need(rootView, R.id.recycler_view);
    return binding;
  }

  /**
   * Finds id with ViewBindings.findChildViewById, which searches the descendants of rootView but
   * not rootView itself. T is inferred from whatever receives the result, and the check for that
   * type happens at the call site. A view of the wrong class therefore throws ClassCastException
   * there rather than here.
   */
  private static <T extends View> T need(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // A null result means the id is absent from this tree. The message appends the full
    // package:type/entry name from getResourceName, so a missing header_frame is reported with a
    // name ending in id/header_frame.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /**
   * Returns the view bind cast from its argument. For a binding from inflate, this is the inflated
   * root, the one added to the parent when attachToParent is true.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return swipeRefresh;
  }
}
