/*
 * Holds every view of a screen of six media sections: albums, audiobooks, playlists, podcasts,
 * songs and stations. Each section has a container, empty text, list, title, header row, arrow,
 * see-all text and a vertical title in its own frame. All views are passed in once through the
 * constructor, whose argument order differs from the field order, so the constructor body is the
 * map from position to field. A few getters return chosen fields under the names callers use,
 * while getCountdownPanel searches the root tree on each call.
 */
package app.binding;

import com.galraro.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {
    public final TextView audiobooksTitle;
    public final TextView albumsTitle;
    public final ConstraintLayout downloadsContent;
    public final ImageView ivTimeRemainingHintArrow;
    public final ImageView podcastsArrow;
    public final ImageView playlistsArrow;
    public final ImageView albumsArrow;
    public final ImageView stationsArrow;
    public final ImageView songsArrow;
    public final ImageView ivGoOfflineHintArrow;
    public final ImageView audiobooksArrow;
    /**
     * Set from linearLayout4, which is taken right before the scroll view and the nested header
     * binding.
     */
    public final LinearLayout sectionsContainer;
    public final NestedScrollView scrollView;
    /**
     * This is a nested HeaderRowBinding, so the header's own views are reached through its fields.
     */
    public final HeaderRowBinding included;
    public final FrameLayout albumsContainer;
    public final TextView playlistsEmptyText;
    /**
     * A FadingEdgeRecyclerView like the other five section lists; this binding sets no adapter on
     * any of them.
     */
    public final FadingEdgeRecyclerView playlistsList;
    public final TextView playlistsTitle;
    public final LinearLayout playlistsHeader;
    public final FrameLayout podcastsContainer;
    public final TextView podcastsEmptyText;
    public final FadingEdgeRecyclerView podcastsList;
    public final TextView podcastsTitle;
    public final LinearLayout podcastsHeader;
    public final AVLoadingIndicatorView loadingIndicator;
    public final FrameLayout songsContainer;
    public final TextView songsEmptyText;
    public final FadingEdgeRecyclerView songsList;
    public final TextView songsTitle;
    public final LinearLayout songsHeader;
    public final FrameLayout stationsContainer;
    public final TextView stationsEmptyText;
    public final FadingEdgeRecyclerView stationsList;
    public final TextView stationsTitle;
    public final LinearLayout stationsHeader;
    /**
     * Passed after the stations section and before the six see-all texts.
     */
    public final Toolbar toolbar;
    public final TextView albumsSeeAll;
    public final TextView audiobooksSeeAll;
    public final TextView playlistsSeeAll;
    public final TextView podcastsSeeAll;
    public final TextView songsSeeAll;
    public final TextView stationsSeeAll;
    public final VerticalTextView albumsVerticalTitle;
    public final FrameLayout albumsVerticalHeader;
    public final VerticalTextView audiobooksVerticalTitle;
    public final FrameLayout audiobooksVerticalHeader;
    public final VerticalTextView playlistsVerticalTitle;
    public final FrameLayout playlistsVerticalHeader;
    public final VerticalTextView podcastsVerticalTitle;
    public final FrameLayout podcastsVerticalHeader;
    public final VerticalTextView songsVerticalTitle;
    public final FrameLayout songsVerticalHeader;
    public final VerticalTextView stationsVerticalTitle;
    public final FrameLayout stationsVerticalHeader;
    /**
     * The CoordinatorLayout root, declared near the end but passed first.
     */
    public final CoordinatorLayout rootLayout;
    public final FrameLayout playlistsContainer;
    public final TextView albumsEmptyText;
    public final FadingEdgeRecyclerView albumsList;
    public final LinearLayout albumsHeader;
    public final FrameLayout audiobooksContainer;
    public final TextView audiobooksEmptyText;
    public final FadingEdgeRecyclerView audiobooksList;
    public final LinearLayout audiobooksHeader;
    public final TextView emptyText;
    public final FrameLayout flOffline;

    public MainScreenBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, TextView textView, FadingEdgeRecyclerView fadingEdgeRecyclerView, TextView textView2, LinearLayout linearLayout, FrameLayout frameLayout2, TextView textView3, FadingEdgeRecyclerView fadingEdgeRecyclerView2, TextView textView4, LinearLayout linearLayout2, TextView textView5, FrameLayout frameLayout3, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, LinearLayout linearLayout4, NestedScrollView nestedScrollView, HeaderRowBinding headerRowBinding, FrameLayout frameLayout4, TextView textView6, FadingEdgeRecyclerView fadingEdgeRecyclerView3, TextView textView7, LinearLayout linearLayout5, FrameLayout frameLayout5, TextView textView8, FadingEdgeRecyclerView fadingEdgeRecyclerView4, TextView textView9, LinearLayout linearLayout6, AVLoadingIndicatorView aVLoadingIndicatorView, FrameLayout frameLayout6, TextView textView10, FadingEdgeRecyclerView fadingEdgeRecyclerView5, TextView textView11, LinearLayout linearLayout7, FrameLayout frameLayout7, TextView textView12, FadingEdgeRecyclerView fadingEdgeRecyclerView6, TextView textView13, LinearLayout linearLayout8, Toolbar toolbar, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, VerticalTextView verticalTextView, FrameLayout frameLayout8, VerticalTextView verticalTextView2, FrameLayout frameLayout9, VerticalTextView verticalTextView3, FrameLayout frameLayout10, VerticalTextView verticalTextView4, FrameLayout frameLayout11, VerticalTextView verticalTextView5, FrameLayout frameLayout12, VerticalTextView verticalTextView6, FrameLayout frameLayout13) {
        this.rootLayout = coordinatorLayout;
        // Each section arrives as five arguments in the same order: container, empty text, list,
        // title and header. Albums and audiobooks come first, and the other four sections come
        // after the nested header binding.
        this.albumsContainer = frameLayout;
        this.albumsEmptyText = textView;
        this.albumsList = fadingEdgeRecyclerView;
        this.albumsTitle = textView2;
        this.albumsHeader = linearLayout;
        this.audiobooksContainer = frameLayout2;
        this.audiobooksEmptyText = textView3;
        this.audiobooksList = fadingEdgeRecyclerView2;
        this.audiobooksTitle = textView4;
        this.audiobooksHeader = linearLayout2;
        // emptyText, flOffline and downloadsContent follow the two leading sections as textView5,
        // frameLayout3 and constraintLayout.
        this.emptyText = textView5;
        this.flOffline = frameLayout3;
        this.downloadsContent = constraintLayout;
        // The eight arrows come in argument order: albums, audiobooks, offline hint, playlists,
        // podcasts, songs, stations, time-remaining hint. For example, imageView3 is the offline
        // hint arrow.
        this.albumsArrow = imageView;
        this.audiobooksArrow = imageView2;
        this.ivGoOfflineHintArrow = imageView3;
        this.playlistsArrow = imageView4;
        this.podcastsArrow = imageView5;
        this.songsArrow = imageView6;
        this.stationsArrow = imageView7;
        this.ivTimeRemainingHintArrow = imageView8;
        this.sectionsContainer = linearLayout4;
        // The scroll view and the nested header binding sit between the sections container and the
        // playlists section.
        this.scrollView = nestedScrollView;
        this.included = headerRowBinding;
        this.playlistsContainer = frameLayout4;
        this.playlistsEmptyText = textView6;
        this.playlistsList = fadingEdgeRecyclerView3;
        this.playlistsTitle = textView7;
        this.playlistsHeader = linearLayout5;
        this.podcastsContainer = frameLayout5;
        this.podcastsEmptyText = textView8;
        this.podcastsList = fadingEdgeRecyclerView4;
        this.podcastsTitle = textView9;
        this.podcastsHeader = linearLayout6;
        // The loading indicator sits between the podcasts and songs sections in the argument list,
        // not next to emptyText.
        this.loadingIndicator = aVLoadingIndicatorView;
        this.songsContainer = frameLayout6;
        this.songsEmptyText = textView10;
        this.songsList = fadingEdgeRecyclerView5;
        this.songsTitle = textView11;
        this.songsHeader = linearLayout7;
        this.stationsContainer = frameLayout7;
        this.stationsEmptyText = textView12;
        this.stationsList = fadingEdgeRecyclerView6;
        this.stationsTitle = textView13;
        this.stationsHeader = linearLayout8;
        this.toolbar = toolbar;
        // The six see-all texts, textView14 to textView19, follow the section order albums,
        // audiobooks, playlists, podcasts, songs, stations.
        this.albumsSeeAll = textView14;
        this.audiobooksSeeAll = textView15;
        this.playlistsSeeAll = textView16;
        this.podcastsSeeAll = textView17;
        this.songsSeeAll = textView18;
        this.stationsSeeAll = textView19;
        // Six pairs of vertical title and its frame follow, in the same section order; for
        // example, verticalTextView3 and frameLayout10 belong to playlists.
        this.albumsVerticalTitle = verticalTextView;
        this.albumsVerticalHeader = frameLayout8;
        this.audiobooksVerticalTitle = verticalTextView2;
        this.audiobooksVerticalHeader = frameLayout9;
        this.playlistsVerticalTitle = verticalTextView3;
        this.playlistsVerticalHeader = frameLayout10;
        this.podcastsVerticalTitle = verticalTextView4;
        this.podcastsVerticalHeader = frameLayout11;
        this.songsVerticalTitle = verticalTextView5;
        this.songsVerticalHeader = frameLayout12;
        this.stationsVerticalTitle = verticalTextView6;
        this.stationsVerticalHeader = frameLayout13;
    }

    /** The offline-time countdown panel (UiCountDownTimer kind 3), found under the root when read. */
    public HomeViewBinding.Countdown getCountdownPanel() {
        // Searches the root's whole tree by id on every call and wraps both results in a new
        // Countdown. findViewById returns null for an id not under the root. Nothing is cached, so
        // callers that need the panel often should keep the returned object.
        return new HomeViewBinding.Countdown(rootLayout.findViewById(R.id.countdown_panel), rootLayout.findViewById(R.id.countdown_text));
    }

    /** The empty-state text, which the loading state hides (TaggedHandler 21). */
    public TextView getEmptyView() {
        // Returns the screen-wide emptyText, not any of the six per-section empty texts.
        return emptyText;
    }

    /** The downloads' sections, hidden while they load and when none are stored. */
    public ConstraintLayout getListView() {
        // Returns downloadsContent, a ConstraintLayout rather than a list widget, so it takes no
        // adapter.
        return downloadsContent;
    }

    public AVLoadingIndicatorView getProgressView() {
        // Returns the same object as the loadingIndicator field, with no lookup.
        return loadingIndicator;
    }

    /** The songs row, whose adapter a tapped downloaded track is played from (DownloadsCallback 3). */
    public FadingEdgeRecyclerView getRecyclerView() {
        // Returns only songsList; the other five section lists are reached through their own
        // fields.
        return songsList;
    }

    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout, the first constructor argument, which getCountdownPanel
        // also searches.
        return this.rootLayout;
    }
}
