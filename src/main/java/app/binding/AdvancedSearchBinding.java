/*
 * Holds typed references to the views of the advanced_search layout, so screen code reads fields
 * instead of looking views up. A binding is built along inflate, then bind, then the constructor:
 * inflate creates the view tree, and bind looks up twenty required children by id in a fixed
 * order. The constructor is called only when every lookup succeeds. If a child is absent, the
 * lookup stops at the first gap and throws a NullPointerException that names that id.
 * getSelectedItemsText is a second name for tvGenres, not a separate view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the advanced_search layout. */
public final class AdvancedSearchBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, which getRoot returns; bind receives it and casts it,
   * rather than finding it by id.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button clearButtonView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText etSong;

  @NonNull
  public final EditText etArtist;

  @NonNull
  public final EditText etThematic;

  @NonNull
  public final Button moodButton;

  @NonNull
  public final Button toggleButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View searchFromAround;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textInputLayout;

  @NonNull
  public final TextView tvGenres;

  @NonNull
  public final ImageView genresIcon;

  @NonNull
  public final TextView tvAlbumRelease;

  @NonNull
  public final SwitchCompat switchCompilation;

  @NonNull
  public final RecyclerView rvBpmFrom;

  @NonNull
  public final RecyclerView rvBpmTo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectedFilters;

  /** The genre label ({@link #tvGenres}) under the name the genre chooser reads it by. */
  @NonNull
  public TextView getSelectedItemsText() {
    // Returns the same object as the tvGenres field, so text set under either name appears in one
    // label.
    return tvGenres;
  }

  @NonNull
  public final TextView selectedYear;

  /**
   * Only stores the references, with no lookup or null check, so a caller that skips bind must
   * pass views from one advanced_search tree itself.
   */
  public AdvancedSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button clearButtonView,
      @NonNull Button searchButton,
      @NonNull EditText etSong,
      @NonNull EditText etArtist,
      @NonNull EditText etThematic,
      @NonNull Button moodButton,
      @NonNull Button toggleButton,
      @NonNull FrameLayout containerLayout,
      @NonNull View searchFromAround,
      @NonNull Toolbar toolbar,
      @NonNull TextView textInputLayout,
      @NonNull TextView tvGenres,
      @NonNull ImageView genresIcon,
      @NonNull TextView tvAlbumRelease,
      @NonNull SwitchCompat switchCompilation,
      @NonNull RecyclerView rvBpmFrom,
      @NonNull RecyclerView rvBpmTo,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView selectedFilters,
      @NonNull TextView selectedYear) {
    this.rootView = rootView;
    this.clearButtonView = clearButtonView;
    this.searchButton = searchButton;
    this.etSong = etSong;
    this.etArtist = etArtist;
    this.etThematic = etThematic;
    this.moodButton = moodButton;
    this.toggleButton = toggleButton;
    this.containerLayout = containerLayout;
    this.searchFromAround = searchFromAround;
    this.toolbar = toolbar;
    this.textInputLayout = textInputLayout;
    this.tvGenres = tvGenres;
    this.genresIcon = genresIcon;
    this.tvAlbumRelease = tvAlbumRelease;
    this.switchCompilation = switchCompilation;
    this.rvBpmFrom = rvBpmFrom;
    this.rvBpmTo = rvBpmTo;
    this.scrollView = scrollView;
    this.selectedFilters = selectedFilters;
    this.selectedYear = selectedYear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false, even when attaching, because inflating with attach true
    // returns the parent rather than the layout root, and bind needs the root; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.advanced_search, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSearchBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the absent view's
    // id; a full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The order of the lookups decides the message: if both clearButtonView and toolbar are
      // absent, only clearButtonView is reported.
      id = R.id.clearButtonView;
      Button clearButtonView = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonView == null) {
        break missingId;
      }
      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.etSong;
      EditText etSong = ViewBindings.findChildViewById(rootView, id);
      if (etSong == null) {
        break missingId;
      }
      id = R.id.etArtist;
      EditText etArtist = ViewBindings.findChildViewById(rootView, id);
      if (etArtist == null) {
        break missingId;
      }
      id = R.id.etThematic;
      EditText etThematic = ViewBindings.findChildViewById(rootView, id);
      if (etThematic == null) {
        break missingId;
      }
      id = R.id.moodButton;
      Button moodButton = ViewBindings.findChildViewById(rootView, id);
      if (moodButton == null) {
        break missingId;
      }
      id = R.id.toggleButton;
      Button toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.searchFromAround;
      View searchFromAround = ViewBindings.findChildViewById(rootView, id);
      if (searchFromAround == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textInputLayout;
      TextView textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      id = R.id.tvGenres;
      TextView tvGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvGenres == null) {
        break missingId;
      }
      id = R.id.genresIcon;
      ImageView genresIcon = ViewBindings.findChildViewById(rootView, id);
      if (genresIcon == null) {
        break missingId;
      }
      id = R.id.tvAlbumRelease;
      TextView tvAlbumRelease = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumRelease == null) {
        break missingId;
      }
      id = R.id.switchCompilation;
      SwitchCompat switchCompilation = ViewBindings.findChildViewById(rootView, id);
      if (switchCompilation == null) {
        break missingId;
      }
      id = R.id.rvBpmFrom;
      RecyclerView rvBpmFrom = ViewBindings.findChildViewById(rootView, id);
      if (rvBpmFrom == null) {
        break missingId;
      }
      id = R.id.rvBpmTo;
      RecyclerView rvBpmTo = ViewBindings.findChildViewById(rootView, id);
      if (rvBpmTo == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.selectedFilters;
      TextView selectedFilters = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilters == null) {
        break missingId;
      }
      id = R.id.selectedYear;
      TextView selectedYear = ViewBindings.findChildViewById(rootView, id);
      if (selectedYear == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a CoordinatorLayout; any other root throws
      // ClassCastException here, after all twenty lookups have passed.
      return new AdvancedSearchBinding((CoordinatorLayout) rootView, clearButtonView, searchButton, etSong, etArtist, etThematic, moodButton, toggleButton, containerLayout, searchFromAround, toolbar, textInputLayout, tvGenres, genresIcon, tvAlbumRelease, switchCompilation, rvBpmFrom, rvBpmTo, scrollView, selectedFilters, selectedYear);
    }
    // getResourceName turns the int id into its "package:id/name" form, so a missing selectedYear
    // is reported under the id name selectedYear.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so any binding that bind returns has all twenty fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
