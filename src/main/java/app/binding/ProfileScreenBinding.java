/*
 * Holds typed references to the views of the profile_screen layout. inflate builds the layout and
 * gives its root to bind, which looks up each id under that root through need. bind passes a long
 * run of views to the constructor and then fills the non-final fields one by one. The first
 * missing id aborts binding with a NullPointerException naming the resource, so a binding returned
 * by bind has no null field. getRoot returns the root SwipeRefreshLayout, the object bind
 * received.
 */
package app.binding;

import com.galraro.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.galraro.presentation.view.HorizontalSeparator;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;

/**
 * The final fields all come from required lookups. The later public fields are plain, mutable and
 * null until bind assigns them, so a binding built only through the constructor lacks them.
 */
public final class ProfileScreenBinding implements ViewBinding {
  /**
   * The root, obtained by casting bind's argument, which is the first argument evaluated. A root
   * of another class throws ClassCastException before any lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Field order, constructor parameter order and bind's arguments run in step. Because many
   * neighbours are LinearLayouts, a misplaced id in bind still compiles and binds the wrong view.
   */
  @NonNull
  public final LinearLayout listOne;

  @NonNull
  public final LinearLayout listTwo;

  @NonNull
  public final LinearLayout listThree;

  @NonNull
  public final LinearLayout listFour;

  @NonNull
  public final LinearLayout listFive;

  @NonNull
  public final LinearLayout listSix;

  /**
   * recyclerOne to recyclerFive are typed FadingEdgeRecyclerView, so need casts each to that
   * class. Another class under these ids fails bind with ClassCastException.
   */
  @NonNull
  public final FadingEdgeRecyclerView recyclerOne;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final LinearLayout listSeven;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final LinearLayout listEight;

  @NonNull
  public final LinearLayout listNine;

  @NonNull
  public final LinearLayout listTen;

  /**
   * loadingOne to loadingFour each precede the Button of the same number, in the fields, in the
   * parameters and in bind's arguments alike.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingOne;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final LinearLayout listEleven;

  @NonNull
  public final FadingEdgeRecyclerView recyclerTwo;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final LinearLayout listTwelve;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final LinearLayout listThirteen;

  @NonNull
  public final LinearLayout listFourteen;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final LinearLayout listFifteen;

  @NonNull
  public final AVLoadingIndicatorView loadingTwo;

  @NonNull
  public final Button buttonTwo;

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
  public final LinearLayout listSixteen;

  @NonNull
  public final FrameLayout frameEight;

  @NonNull
  public final FrameLayout frameNine;

  /**
   * bind looks up icon_six between list_twenty_one and list_twenty_two, matching where the
   * constructor's parameter list expects it, rather than right after icon_five.
   */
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
  public final LinearLayout listSeventeen;

  @NonNull
  public final LinearLayout listEighteen;

  @NonNull
  public final LinearLayout listNineteen;

  @NonNull
  public final FrameLayout frameTen;

  @NonNull
  public final LinearLayout listTwenty;

  @NonNull
  public final LinearLayout listTwentyOne;

  @NonNull
  public final LinearLayout listTwentyTwo;

  @NonNull
  public final LinearLayout listTwentyThree;

  @NonNull
  public final FadingEdgeRecyclerView recyclerThree;

  @NonNull
  public final FrameLayout frameEleven;

  @NonNull
  public final LinearLayout listTwentyFour;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final LinearLayout listTwentyFive;

  @NonNull
  public final LinearLayout listTwentySix;

  @NonNull
  public final LinearLayout listTwentySeven;

  @NonNull
  public final AVLoadingIndicatorView loadingThree;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final FrameLayout frameTwelve;

  @NonNull
  public final LinearLayout listTwentyEight;

  @NonNull
  public final LinearLayout listTwentyNine;

  @NonNull
  public final AVLoadingIndicatorView loadingFour;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final TextView titleFive;

  @NonNull
  public final LinearLayout listThirty;

  @NonNull
  public final FadingEdgeRecyclerView recyclerFour;

  /**
   * The eleven HorizontalSeparator fields are filled in one unbroken run, and need casts each
   * found view to HorizontalSeparator.
   */
  @NonNull
  public final HorizontalSeparator separatorOne;

  @NonNull
  public final HorizontalSeparator separatorTwo;

  @NonNull
  public final HorizontalSeparator separatorThree;

  @NonNull
  public final HorizontalSeparator separatorFour;

  @NonNull
  public final HorizontalSeparator separatorFive;

  @NonNull
  public final HorizontalSeparator separatorSix;

  @NonNull
  public final HorizontalSeparator separatorSeven;

  @NonNull
  public final HorizontalSeparator separatorEight;

  @NonNull
  public final HorizontalSeparator separatorNine;

  @NonNull
  public final HorizontalSeparator separatorTen;

  @NonNull
  public final HorizontalSeparator separatorEleven;

  @NonNull
  public final LinearLayout listThirtyOne;

  @NonNull
  public final LinearLayout listThirtyTwo;

  /**
   * A second SwipeRefreshLayout found below the root. Since the lookup never returns the root
   * itself, it is a different object from swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshTwo;

  @NonNull
  public final FadingEdgeRecyclerView recyclerFive;

  @NonNull
  public final LinearLayout listThirtyThree;

  @NonNull
  public final LinearLayout listThirtyFour;

  @NonNull
  public final LinearLayout listThirtyFive;

  @NonNull
  public final LinearLayout listThirtySix;

  @NonNull
  public final LinearLayout listThirtySeven;

  @NonNull
  public final FrameLayout frameThirteen;

  /**
   * titleSix to titleTwentyOne form one run of TextView fields. In the parameter list and in bind,
   * however, a title_twenty_three argument sits between title_ten and title_eleven. Inserting or
   * removing a title therefore means adjusting both places at the matching spot.
   */
  @NonNull
  public final TextView titleSix;

  @NonNull
  public final TextView titleSeven;

  @NonNull
  public final TextView titleEight;

  @NonNull
  public final TextView titleNine;

  @NonNull
  public final TextView titleTen;

  @NonNull
  public final TextView titleEleven;

  @NonNull
  public final TextView titleTwelve;

  @NonNull
  public final TextView titleThirteen;

  @NonNull
  public final TextView titleFourteen;

  @NonNull
  public final TextView titleFifteen;

  @NonNull
  public final TextView titleSixteen;

  @NonNull
  public final TextView titleSeventeen;

  @NonNull
  public final TextView titleEighteen;

  @NonNull
  public final TextView titleNineteen;

  @NonNull
  public final TextView titleTwenty;

  @NonNull
  public final TextView titleTwentyOne;

  /**
   * verticalLabelOne is paired with frameFourteen, and verticalLabelTwo with frameFifteen,
   * alternating in every list.
   */
  @NonNull
  public final VerticalTextView verticalLabelOne;

  @NonNull
  public final FrameLayout frameFourteen;

  @NonNull
  public final VerticalTextView verticalLabelTwo;

  @NonNull
  public final FrameLayout frameFifteen;

  // Some of the passed views are accepted but not stored.
  /** The library shelves, their slots, groups and "see all" labels the page's actions look up; set by bind. */
  public LinearLayout favouriteAudiobooksGroup;
  /**
   * Not final and without annotations: any holder of the binding can reassign them, and they stay
   * null on a binding made with the constructor alone.
   */
  public LinearLayout favouritePlaylistsGroup;
  public LinearLayout favouriteTracksGroup;
  public RecyclerView favouritesRecycler;
  public RecyclerView selectedRecycler;
  /**
   * productsList, like the two recyclers above it, is typed plain RecyclerView, so any
   * RecyclerView subclass under its id passes need's cast.
   */
  public RecyclerView productsList;
  public FrameLayout flSeeAllFavouriteAlbums;
  public FrameLayout flSeeAllFavouriteAudiobooks;
  public FrameLayout flSeeAllFavouritePlaylists;
  public FrameLayout flSeeAllFavouriteTracks;
  public FrameLayout loadingOverlay;
  public FrameLayout downloadSlot;
  public FrameLayout starredPlaylistsSlot;
  public FrameLayout podcastSlot;
  /**
   * pbLoading must be a ProgressBar; the cast at bind's assignment fails with ClassCastException
   * for any other class.
   */
  public ProgressBar pbLoading;
  public TextView tvSeeAllBooksFinishedAudiobooks;
  public TextView tvSeeAllFavouriteAudiobooks;
  public TextView tvSeeAllMyPlaylists;
  public TextView tvSeeAllReadingNowAudiobooks;
  public TextView tvSeeAllRecent;
  public TextView favouriteAudiobooksItemTitle;
  public LinearLayout shelvesContainer;
  public LinearLayout audiobookContainer;
  public LinearLayout downloadContainer;
  public LinearLayout starredPlaylistsContainer;
  public LinearLayout podcastContainer;
  /** The playlists section's loading indicator (beside listFive), which ResponseHandler hides when the playlists fail. */
  public AVLoadingIndicatorView loadingFive;
  /** The my-playlists shelf: its list, the view shown while it is empty, and its title. */
  public RecyclerView myPlaylistsRecycler;
  /**
   * Typed as View, so need accepts any view class found under my_playlists_empty.
   */
  public View myPlaylistsEmpty;
  public TextView myPlaylistsTitle;
  /**
   * The shelf rows SectionSetupFunction sets up: the first and last rows' vertical header, the
   * label frame their lists are padded past, and their lists; the three middle rows' titles and
   * lists.
   */
  public TextView firstRowHeader;
  /**
   * The header fields are typed TextView, so any TextView or subclass under first_row_header and
   * last_row_header passes the cast, while the label fields must be FrameLayouts.
   */
  public FrameLayout firstRowLabel;
  public FadingEdgeRecyclerView firstRowList;
  public TextView secondRowTitle;
  public FadingEdgeRecyclerView secondRowList;
  public TextView thirdRowTitle;
  public FadingEdgeRecyclerView thirdRowList;
  public TextView fourthRowTitle;
  public FadingEdgeRecyclerView fourthRowList;
  public TextView lastRowHeader;
  public FrameLayout lastRowLabel;
  public FadingEdgeRecyclerView lastRowList;

  /**
   * Copies each argument into the field of the same name, with no null checks. The mutable fields
   * declared after frameFifteen are left null here.
   */
  public ProfileScreenBinding(@NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout listOne, @NonNull LinearLayout listTwo, @NonNull LinearLayout listThree,
      @NonNull LinearLayout listFour, @NonNull LinearLayout listFive, @NonNull LinearLayout listSix,
      @NonNull FadingEdgeRecyclerView recyclerOne, @NonNull FrameLayout frameOne,
      @NonNull LinearLayout listSeven, @NonNull TextView titleOne, @NonNull LinearLayout listEight,
      @NonNull LinearLayout listNine, @NonNull LinearLayout listTen,
      @NonNull AVLoadingIndicatorView loadingOne, @NonNull Button buttonOne,
      @NonNull LinearLayout listEleven, @NonNull FadingEdgeRecyclerView recyclerTwo,
      @NonNull FrameLayout frameTwo, @NonNull LinearLayout listTwelve, @NonNull TextView titleTwo,
      @NonNull LinearLayout listThirteen, @NonNull LinearLayout listFourteen,
      @NonNull TextView titleThree, @NonNull LinearLayout listFifteen,
      @NonNull AVLoadingIndicatorView loadingTwo, @NonNull Button buttonTwo,
      @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
      @NonNull FrameLayout frameFive, @NonNull FrameLayout frameSix,
      @NonNull FrameLayout frameSeven, @NonNull LinearLayout listSixteen,
      @NonNull FrameLayout frameEight, @NonNull FrameLayout frameNine, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull LinearLayout listSeventeen,
      @NonNull LinearLayout listEighteen, @NonNull LinearLayout listNineteen,
      @NonNull FrameLayout frameTen, @NonNull LinearLayout listTwenty,
      @NonNull LinearLayout listTwentyOne, @NonNull ImageView iconSix,
      @NonNull LinearLayout listTwentyTwo,
      @NonNull LinearLayout listTwentyThree, @NonNull FadingEdgeRecyclerView recyclerThree,
      @NonNull FrameLayout frameEleven, @NonNull LinearLayout listTwentyFour,
      @NonNull TextView titleFour, @NonNull LinearLayout listTwentyFive,
      @NonNull LinearLayout listTwentySix, @NonNull LinearLayout listTwentySeven,
      @NonNull AVLoadingIndicatorView loadingThree, @NonNull Button buttonThree,
      @NonNull FrameLayout frameTwelve, @NonNull LinearLayout listTwentyEight,
      @NonNull LinearLayout listTwentyNine, @NonNull AVLoadingIndicatorView loadingFour,
      @NonNull Button buttonFour, @NonNull TextView titleFive, @NonNull LinearLayout listThirty,
      @NonNull FadingEdgeRecyclerView recyclerFour, @NonNull HorizontalSeparator separatorOne,
      @NonNull HorizontalSeparator separatorTwo, @NonNull HorizontalSeparator separatorThree,
      @NonNull HorizontalSeparator separatorFour, @NonNull HorizontalSeparator separatorFive,
      @NonNull HorizontalSeparator separatorSix, @NonNull HorizontalSeparator separatorSeven,
      @NonNull HorizontalSeparator separatorEight, @NonNull HorizontalSeparator separatorNine,
      @NonNull HorizontalSeparator separatorTen, @NonNull HorizontalSeparator separatorEleven,
      @NonNull LinearLayout listThirtyOne, @NonNull LinearLayout listThirtyTwo,
      @NonNull SwipeRefreshLayout swipeRefreshTwo, @NonNull FadingEdgeRecyclerView recyclerFive,
      @NonNull LinearLayout listThirtyThree, @NonNull LinearLayout listThirtyFour,
      @NonNull Button buttonFive, @NonNull LinearLayout listThirtyFive,
      @NonNull TextView titleTwentyTwo, @NonNull LinearLayout listThirtySix,
      @NonNull LinearLayout listThirtySeven, @NonNull FrameLayout frameThirteen,
      @NonNull TextView titleSix, @NonNull TextView titleSeven, @NonNull TextView titleEight,
      @NonNull TextView titleNine, @NonNull TextView titleTen, @NonNull TextView titleTwentyThree,
      @NonNull TextView titleEleven,
      @NonNull TextView titleTwelve, @NonNull TextView titleThirteen,
      @NonNull TextView titleFourteen, @NonNull TextView titleFifteen,
      @NonNull TextView titleSixteen, @NonNull TextView titleSeventeen,
      @NonNull TextView titleEighteen, @NonNull TextView titleNineteen,
      @NonNull TextView titleTwenty, @NonNull TextView titleTwentyOne,
      @NonNull VerticalTextView verticalLabelOne, @NonNull FrameLayout frameFourteen,
      @NonNull VerticalTextView verticalLabelTwo, @NonNull FrameLayout frameFifteen,
      @NonNull LinearLayout listThirtyEight, @NonNull LinearLayout listThirtyNine) {
    this.swipeRefresh = swipeRefresh;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
    this.listFive = listFive;
    this.listSix = listSix;
    this.recyclerOne = recyclerOne;
    this.frameOne = frameOne;
    this.listSeven = listSeven;
    this.titleOne = titleOne;
    this.listEight = listEight;
    this.listNine = listNine;
    this.listTen = listTen;
    this.loadingOne = loadingOne;
    this.buttonOne = buttonOne;
    this.listEleven = listEleven;
    this.recyclerTwo = recyclerTwo;
    this.frameTwo = frameTwo;
    this.listTwelve = listTwelve;
    this.titleTwo = titleTwo;
    this.listThirteen = listThirteen;
    this.listFourteen = listFourteen;
    this.titleThree = titleThree;
    this.listFifteen = listFifteen;
    this.loadingTwo = loadingTwo;
    this.buttonTwo = buttonTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.frameSeven = frameSeven;
    this.listSixteen = listSixteen;
    this.frameEight = frameEight;
    this.frameNine = frameNine;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.listSeventeen = listSeventeen;
    this.listEighteen = listEighteen;
    this.listNineteen = listNineteen;
    this.frameTen = frameTen;
    this.listTwenty = listTwenty;
    this.listTwentyOne = listTwentyOne;
    this.listTwentyTwo = listTwentyTwo;
    this.listTwentyThree = listTwentyThree;
    this.recyclerThree = recyclerThree;
    this.frameEleven = frameEleven;
    this.listTwentyFour = listTwentyFour;
    this.titleFour = titleFour;
    this.listTwentyFive = listTwentyFive;
    this.listTwentySix = listTwentySix;
    this.listTwentySeven = listTwentySeven;
    this.loadingThree = loadingThree;
    this.buttonThree = buttonThree;
    this.frameTwelve = frameTwelve;
    this.listTwentyEight = listTwentyEight;
    this.listTwentyNine = listTwentyNine;
    this.loadingFour = loadingFour;
    this.buttonFour = buttonFour;
    this.titleFive = titleFive;
    this.listThirty = listThirty;
    this.recyclerFour = recyclerFour;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.separatorThree = separatorThree;
    this.separatorFour = separatorFour;
    this.separatorFive = separatorFive;
    this.separatorSix = separatorSix;
    this.separatorSeven = separatorSeven;
    this.separatorEight = separatorEight;
    this.separatorNine = separatorNine;
    this.separatorTen = separatorTen;
    this.separatorEleven = separatorEleven;
    this.listThirtyOne = listThirtyOne;
    this.listThirtyTwo = listThirtyTwo;
    this.swipeRefreshTwo = swipeRefreshTwo;
    this.recyclerFive = recyclerFive;
    this.listThirtyThree = listThirtyThree;
    this.listThirtyFour = listThirtyFour;
    this.listThirtyFive = listThirtyFive;
    this.listThirtySix = listThirtySix;
    this.listThirtySeven = listThirtySeven;
    this.frameThirteen = frameThirteen;
    this.titleSix = titleSix;
    this.titleSeven = titleSeven;
    this.titleEight = titleEight;
    this.titleNine = titleNine;
    this.titleTen = titleTen;
    this.titleEleven = titleEleven;
    this.titleTwelve = titleTwelve;
    this.titleThirteen = titleThirteen;
    this.titleFourteen = titleFourteen;
    this.titleFifteen = titleFifteen;
    this.titleSixteen = titleSixteen;
    this.titleSeventeen = titleSeventeen;
    this.titleEighteen = titleEighteen;
    this.titleNineteen = titleNineteen;
    this.titleTwenty = titleTwenty;
    this.titleTwentyOne = titleTwentyOne;
    this.verticalLabelOne = verticalLabelOne;
    this.frameFourteen = frameFourteen;
    this.verticalLabelTwo = verticalLabelTwo;
    this.frameFifteen = frameFifteen;
  }

  /**
   * Inflates profile_screen against the parent only for layout params, with attachToRoot false,
   * then adds the root itself when asked. This way bind receives the layout root rather than the
   * parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the first absent id in this list is reported and
    // no binding is created. Each need call must occupy its parameter's position; a swap between
    // two views of the same type compiles and misbinds them. Every id passed here must exist in
    // the layout, whatever the constructor does with the view.
    ProfileScreenBinding binding = new ProfileScreenBinding((SwipeRefreshLayout) rootView,
        need(rootView, R.id.list_one),
        need(rootView, R.id.list_two),
        need(rootView, R.id.list_three),
        need(rootView, R.id.list_four),
        need(rootView, R.id.list_five),
        need(rootView, R.id.list_six),
        need(rootView, R.id.recycler_one),
        need(rootView, R.id.frame_one),
        need(rootView, R.id.list_seven),
        need(rootView, R.id.title_one),
        need(rootView, R.id.list_eight),
        need(rootView, R.id.list_nine),
        need(rootView, R.id.list_ten),
        need(rootView, R.id.loading_one),
        need(rootView, R.id.button_one),
        need(rootView, R.id.list_eleven),
        need(rootView, R.id.recycler_two),
        need(rootView, R.id.frame_two),
        need(rootView, R.id.list_twelve),
        need(rootView, R.id.title_two),
        need(rootView, R.id.list_thirteen),
        need(rootView, R.id.list_fourteen),
        need(rootView, R.id.title_three),
        need(rootView, R.id.list_fifteen),
        need(rootView, R.id.loading_two),
        need(rootView, R.id.button_two),
        need(rootView, R.id.frame_three),
        need(rootView, R.id.frame_four),
        need(rootView, R.id.frame_five),
        need(rootView, R.id.frame_six),
        need(rootView, R.id.frame_seven),
        need(rootView, R.id.list_sixteen),
        need(rootView, R.id.frame_eight),
        need(rootView, R.id.frame_nine),
        need(rootView, R.id.icon_one),
        need(rootView, R.id.icon_two),
        need(rootView, R.id.icon_three),
        need(rootView, R.id.icon_four),
        need(rootView, R.id.icon_five),
        need(rootView, R.id.list_seventeen),
        need(rootView, R.id.list_eighteen),
        need(rootView, R.id.list_nineteen),
        need(rootView, R.id.frame_ten),
        need(rootView, R.id.list_twenty),
        need(rootView, R.id.list_twenty_one),
        need(rootView, R.id.icon_six),
        need(rootView, R.id.list_twenty_two),
        need(rootView, R.id.list_twenty_three),
        need(rootView, R.id.recycler_three),
        need(rootView, R.id.frame_eleven),
        need(rootView, R.id.list_twenty_four),
        need(rootView, R.id.title_four),
        need(rootView, R.id.list_twenty_five),
        need(rootView, R.id.list_twenty_six),
        need(rootView, R.id.list_twenty_seven),
        need(rootView, R.id.loading_three),
        need(rootView, R.id.button_three),
        need(rootView, R.id.frame_twelve),
        need(rootView, R.id.list_twenty_eight),
        need(rootView, R.id.list_twenty_nine),
        need(rootView, R.id.loading_four),
        need(rootView, R.id.button_four),
        need(rootView, R.id.title_five),
        need(rootView, R.id.list_thirty),
        need(rootView, R.id.recycler_four),
        need(rootView, R.id.separator_one),
        need(rootView, R.id.separator_two),
        need(rootView, R.id.separator_three),
        need(rootView, R.id.separator_four),
        need(rootView, R.id.separator_five),
        need(rootView, R.id.separator_six),
        need(rootView, R.id.separator_seven),
        need(rootView, R.id.separator_eight),
        need(rootView, R.id.separator_nine),
        need(rootView, R.id.separator_ten),
        need(rootView, R.id.separator_eleven),
        need(rootView, R.id.list_thirty_one),
        need(rootView, R.id.list_thirty_two),
        need(rootView, R.id.swipe_refresh_two),
        need(rootView, R.id.recycler_five),
        need(rootView, R.id.list_thirty_three),
        need(rootView, R.id.list_thirty_four),
        need(rootView, R.id.button_five),
        need(rootView, R.id.list_thirty_five),
        need(rootView, R.id.title_twenty_two),
        need(rootView, R.id.list_thirty_six),
        need(rootView, R.id.list_thirty_seven),
        need(rootView, R.id.frame_thirteen),
        need(rootView, R.id.title_six),
        need(rootView, R.id.title_seven),
        need(rootView, R.id.title_eight),
        need(rootView, R.id.title_nine),
        need(rootView, R.id.title_ten),
        need(rootView, R.id.title_twenty_three),
        need(rootView, R.id.title_eleven),
        need(rootView, R.id.title_twelve),
        need(rootView, R.id.title_thirteen),
        need(rootView, R.id.title_fourteen),
        need(rootView, R.id.title_fifteen),
        need(rootView, R.id.title_sixteen),
        need(rootView, R.id.title_seventeen),
        need(rootView, R.id.title_eighteen),
        need(rootView, R.id.title_nineteen),
        need(rootView, R.id.title_twenty),
        need(rootView, R.id.title_twenty_one),
        need(rootView, R.id.vertical_label_one),
        need(rootView, R.id.frame_fourteen),
        need(rootView, R.id.vertical_label_two),
        need(rootView, R.id.frame_fifteen),
        need(rootView, R.id.list_thirty_eight),
        need(rootView, R.id.list_thirty_nine));
    // Late-set views are looked up after construction, in the order written. Any missing id still
    // throws before return, so no caller sees a binding with some of these null.
    binding.favouriteAudiobooksGroup = need(rootView, R.id.favourite_audiobooks_group);
    binding.favouritePlaylistsGroup = need(rootView, R.id.favourite_playlists_group);
    binding.favouriteTracksGroup = need(rootView, R.id.favourite_tracks_group);
    binding.favouritesRecycler = need(rootView, R.id.favourites_recycler);
    binding.selectedRecycler = need(rootView, R.id.selected_recycler);
    binding.productsList = need(rootView, R.id.products_list);
    binding.flSeeAllFavouriteAlbums = need(rootView, R.id.fl_see_all_favourite_albums);
    binding.flSeeAllFavouriteAudiobooks = need(rootView, R.id.fl_see_all_favourite_audiobooks);
    binding.flSeeAllFavouritePlaylists = need(rootView, R.id.fl_see_all_favourite_playlists);
    binding.flSeeAllFavouriteTracks = need(rootView, R.id.fl_see_all_favourite_tracks);
    binding.loadingOverlay = need(rootView, R.id.loading_overlay);
    binding.downloadSlot = need(rootView, R.id.download_slot);
    binding.starredPlaylistsSlot = need(rootView, R.id.starred_playlists_slot);
    binding.podcastSlot = need(rootView, R.id.podcast_slot);
    binding.pbLoading = need(rootView, R.id.pb_loading);
    binding.tvSeeAllBooksFinishedAudiobooks = need(rootView, R.id.tv_see_all_books_finished_audiobooks);
    binding.tvSeeAllFavouriteAudiobooks = need(rootView, R.id.tv_see_all_favourite_audiobooks);
    binding.tvSeeAllMyPlaylists = need(rootView, R.id.tv_see_all_my_playlists);
    binding.tvSeeAllReadingNowAudiobooks = need(rootView, R.id.tv_see_all_reading_now_audiobooks);
    binding.tvSeeAllRecent = need(rootView, R.id.tv_see_all_recent);
    binding.favouriteAudiobooksItemTitle = need(rootView, R.id.favourite_audiobooks_item_title);
    binding.shelvesContainer = need(rootView, R.id.shelves_container);
    binding.audiobookContainer = need(rootView, R.id.audiobook_container);
    binding.downloadContainer = need(rootView, R.id.download_container);
    binding.starredPlaylistsContainer = need(rootView, R.id.starred_playlists_container);
    binding.podcastContainer = need(rootView, R.id.podcast_container);
    binding.loadingFive = need(rootView, R.id.loading_five);
    binding.myPlaylistsRecycler = need(rootView, R.id.my_playlists_recycler);
    binding.myPlaylistsEmpty = need(rootView, R.id.my_playlists_empty);
    binding.myPlaylistsTitle = need(rootView, R.id.my_playlists_title);
    // The row fields are looked up last, so an absent id anywhere above stops bind before any of
    // them is reached.
    binding.firstRowHeader = need(rootView, R.id.first_row_header);
    binding.firstRowLabel = need(rootView, R.id.first_row_label);
    binding.firstRowList = need(rootView, R.id.first_row_list);
    binding.secondRowTitle = need(rootView, R.id.second_row_title);
    binding.secondRowList = need(rootView, R.id.second_row_list);
    binding.thirdRowTitle = need(rootView, R.id.third_row_title);
    binding.thirdRowList = need(rootView, R.id.third_row_list);
    binding.fourthRowTitle = need(rootView, R.id.fourth_row_title);
    binding.fourthRowList = need(rootView, R.id.fourth_row_list);
    binding.lastRowHeader = need(rootView, R.id.last_row_header);
    binding.lastRowLabel = need(rootView, R.id.last_row_label);
    binding.lastRowList = need(rootView, R.id.last_row_list);
    return binding;
  }

  /**
   * Uses the same rule as the home screen's lookup. ViewBindings.findChildViewById searches the
   * root's descendants only, and T comes from whatever receives the result. The type check for T
   * happens at the call site, where a wrong class throws ClassCastException.
   */
  private static <T extends View> T need(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // The exception names the id by its full getResourceName form, package:type/entry, so a
    // missing list_one is reported with a name ending in id/list_one.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /**
   * Returns the SwipeRefreshLayout cast from bind's argument. After inflate with attachToParent
   * true, this is the view added to the parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return swipeRefresh;
  }
}
