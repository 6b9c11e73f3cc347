/*
 * Collects the activity_artist layout's required views into final fields in one pass. inflate
 * builds the layout and hands its root to bind, which looks up each view by resource id in a fixed
 * order and either returns a binding holding all of them or throws naming the first id not found.
 * The fields are set once, in the constructor, and never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_artist layout. */
public final class ActivityArtistBinding implements ViewBinding {
  /**
   * The layout's own root, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View appbar;

  @NonNull
  public final View artistImage;

  @NonNull
  public final View artistName;

  /**
   * Filled from the view with id view_009c, not from an id named after the field.
   */
  @NonNull
  public final View collapsingToolbar;

  @NonNull
  public final View controll;

  /**
   * Filled from id imageView8, and share below from imageView10; look up the id in bind before
   * renaming either side.
   */
  @NonNull
  public final View follow;

  @NonNull
  public final View share;

  @NonNull
  public final View productRecyclerView;

  @NonNull
  public final View popularLabel;

  /**
   * toolBar is filled from id toolbar and touchInterceptionView from id transitionTarget.
   */
  @NonNull
  public final View toolBar;

  @NonNull
  public final View touchInterceptionView;

  /**
   * Arguments are positional and, apart from the root, all typed View, so swapping two of them
   * still compiles; bind passes them in field order.
   */
  public ActivityArtistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View appbar,
      @NonNull View artistImage,
      @NonNull View artistName,
      @NonNull View collapsingToolbar,
      @NonNull View controll,
      @NonNull View follow,
      @NonNull View share,
      @NonNull View productRecyclerView,
      @NonNull View popularLabel,
      @NonNull View toolBar,
      @NonNull View touchInterceptionView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.artistImage = artistImage;
    this.artistName = artistName;
    this.collapsingToolbar = collapsingToolbar;
    this.controll = controll;
    this.follow = follow;
    this.share = share;
    this.productRecyclerView = productRecyclerView;
    this.popularLabel = popularLabel;
    this.toolBar = toolBar;
    this.touchInterceptionView = touchInterceptionView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static ActivityArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself, which bind needs;
    // when attachToParent is true the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtistBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so only the first
    // absent view in this order is reported; if both artistName and toolbar are absent, the
    // exception names artistName.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.artistImage;
      View artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }
      id = R.id.artistName;
      View artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }
      id = R.id.view_009c;
      View collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }
      id = R.id.controll;
      View controll = ViewBindings.findChildViewById(rootView, id);
      if (controll == null) {
        break missingId;
      }
      id = R.id.imageView8;
      View follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }
      id = R.id.imageView10;
      View share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      id = R.id.productRecyclerView;
      View productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }
      id = R.id.popularLabel;
      View popularLabel = ViewBindings.findChildViewById(rootView, id);
      if (popularLabel == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      id = R.id.transitionTarget;
      View touchInterceptionView = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptionView == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even when
      // every child view was found.
      return new ActivityArtistBinding((CoordinatorLayout) rootView, appbar, artistImage, artistName, collapsingToolbar, controll, follow, share, productRecyclerView, popularLabel, toolBar, touchInterceptionView);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
