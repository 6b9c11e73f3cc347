/*
 * Binds the activity_search layout under a CoordinatorLayout root, gathering fifteen views. Among
 * them are three TextInputEditText fields, a TextInputLayout, an artist switch, two RecyclerViews,
 * a nested scroll view and a toolbar. inflate turns the layout into a view tree and passes its
 * root to bind. bind looks each view up by id in a fixed order and constructs the immutable holder
 * only after the last lookup succeeds. A missing view ends binding with a NullPointerException
 * carrying that view's resource name, so callers receive either a complete binding or none.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding for the activity_search layout. */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextInputEditText editTextArtist;

  @NonNull
  public final TextInputEditText editTextTitle;

  @NonNull
  public final TextInputEditText editTextWork;

  @NonNull
  public final LinearLayout frameTitle;

  @NonNull
  public final LinearLayout frameTitleAll;

  /**
   * Taken from the view with id nestedscrollView; the field name does not follow the id.
   */
  @NonNull
  public final NestedScrollView mainScrollview;

  @NonNull
  public final RecyclerView recyclerViewArtist;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final SwitchCompat searchArtist;

  @NonNull
  public final TextInputLayout till;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView user;

  public ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSearch,
      @NonNull TextView empty,
      @NonNull TextInputEditText editTextArtist,
      @NonNull TextInputEditText editTextTitle,
      @NonNull TextInputEditText editTextWork,
      @NonNull LinearLayout frameTitle,
      @NonNull LinearLayout frameTitleAll,
      @NonNull NestedScrollView mainScrollview,
      @NonNull RecyclerView recyclerViewArtist,
      @NonNull RecyclerView recyclerViewTitle,
      @NonNull SwitchCompat searchArtist,
      @NonNull TextInputLayout till,
      @NonNull Toolbar toolbar,
      @NonNull TextView type,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.empty = empty;
    this.editTextArtist = editTextArtist;
    this.editTextTitle = editTextTitle;
    this.editTextWork = editTextWork;
    this.frameTitle = frameTitle;
    this.frameTitleAll = frameTitleAll;
    this.mainScrollview = mainScrollview;
    this.recyclerViewArtist = recyclerViewArtist;
    this.recyclerViewTitle = recyclerViewTitle;
    this.searchArtist = searchArtist;
    this.till = till;
    this.toolbar = toolbar;
    this.type = type;
    this.user = user;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is left to the addView call
    // below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Fifteen lookups follow the field order; the first one that returns null exits this block
    // while id still holds its resource id.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      id = R.id.editTextArtist;
      TextInputEditText editTextArtist = ViewBindings.findChildViewById(rootView, id);
      if (editTextArtist == null) {
        break missingId;
      }
      id = R.id.editTextTitle;
      TextInputEditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }
      id = R.id.editTextWork;
      TextInputEditText editTextWork = ViewBindings.findChildViewById(rootView, id);
      if (editTextWork == null) {
        break missingId;
      }
      id = R.id.frameTitle;
      LinearLayout frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }
      id = R.id.frameTitleAll;
      LinearLayout frameTitleAll = ViewBindings.findChildViewById(rootView, id);
      if (frameTitleAll == null) {
        break missingId;
      }
      // The field name and the id differ here: mainScrollview comes from nestedscrollView.
      id = R.id.nestedscrollView;
      NestedScrollView mainScrollview = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollview == null) {
        break missingId;
      }
      id = R.id.recyclerViewArtist;
      RecyclerView recyclerViewArtist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewArtist == null) {
        break missingId;
      }
      id = R.id.recyclerViewTitle;
      RecyclerView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      id = R.id.searchArtist;
      SwitchCompat searchArtist = ViewBindings.findChildViewById(rootView, id);
      if (searchArtist == null) {
        break missingId;
      }
      id = R.id.till;
      // The generic lookup result is cast on assignment, so the view under id till must be a
      // TextInputLayout or a subclass, or this line throws ClassCastException. The same applies to
      // every typed lookup here.
      TextInputLayout till = ViewBindings.findChildViewById(rootView, id);
      if (till == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }
      // Reached only after all fifteen views are found; the root cast requires a
      // CoordinatorLayout.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, btnSearch, empty, editTextArtist, editTextTitle, editTextWork, frameTitle, frameTitleAll, mainScrollview, recyclerViewArtist, recyclerViewTitle, searchArtist, till, toolbar, type, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code guarding against layout mismatches must catch that
    // type. For example, a layout without the user view yields a message ending in id/user.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
