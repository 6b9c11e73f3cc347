/*
 * Collects fifteen child views of the activity_playlist layout, each typed only as View, plus the
 * coordinator root. inflate creates the tree and calls bind, which resolves the fifteen ids one
 * after another and stops at the first absent one before the constructor stores them. Because
 * every field is a plain View, callers cast to the concrete widget they need, such as a list type
 * for view4. The field names do not follow the ids, so the id each field comes from is fixed only
 * in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_playlist layout. */
public final class ActivityPlaylistBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found under R.id.playerFab. It is typed as View, so click listeners work directly but anything
   * widget-specific needs a cast.
   */
  @NonNull
  public final View button;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View layout;

  @NonNull
  public final View layout1;

  @NonNull
  public final View view3;

  @NonNull
  public final View layout2;

  @NonNull
  public final View layout3;

  @NonNull
  public final View layout4;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Parameters are stored in the same order bind passes them. When a view is added or removed, the
   * fifteen positions must stay matched between the call and this list, since every one is a View
   * and a swap still compiles.
   */
  public ActivityPlaylistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View button,
      @NonNull View view1,
      @NonNull View view2,
      @NonNull View layout,
      @NonNull View layout1,
      @NonNull View view3,
      @NonNull View layout2,
      @NonNull View layout3,
      @NonNull View layout4,
      @NonNull View view4,
      @NonNull View view5,
      @NonNull View toolbar,
      @NonNull View view6,
      @NonNull View view7,
      @NonNull View view8) {
    this.rootView = rootView;
    this.button = button;
    this.view1 = view1;
    this.view2 = view2;
    this.layout = layout;
    this.layout1 = layout1;
    this.view3 = view3;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.view4 = view4;
    this.view5 = view5;
    this.toolbar = toolbar;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The order here decides which id the error names when several are absent: playerFab is
      // checked first and transitionTarget last.
      id = R.id.playerFab;
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.imageView8;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      id = R.id.imageView10;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      id = R.id.artworkTitleLayout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.view_065f;
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      id = R.id.view_0660;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      id = R.id.view_0661;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      id = R.id.layout3;
      View layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }
      id = R.id.layout4;
      View layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }
      // view4 is the view with id productRecyclerView. It is held as View, so a caller using it as
      // a list must cast it.
      id = R.id.productRecyclerView;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      id = R.id.view_084d;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }
      // toolbar keeps a plain View type, so no Toolbar API is reachable through it without a cast.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.view_088e;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }
      id = R.id.view_0953;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }
      // view8 comes from R.id.transitionTarget, the last lookup; reaching the return below means
      // all fifteen views were found.
      id = R.id.transitionTarget;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }
      // rootView must itself be a CoordinatorLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ActivityPlaylistBinding((CoordinatorLayout) rootView, button, view1, view2, layout, layout1, view3, layout2, layout3, layout4, view4, view5, toolbar, view6, view7, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
