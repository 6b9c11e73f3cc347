/*
 * Wraps an inflated activity_podcast view tree and holds references to fourteen of its views: the
 * CoordinatorLayout root plus thirteen children found by ID. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up each child in a fixed order and builds the object only when all
 * are found. Otherwise it throws a NullPointerException naming the first ID that was absent. Every
 * child field is typed as plain View, so callers cast before using widget-specific methods.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_podcast layout. */
public final class ActivityPodcastBinding implements ViewBinding {
  /**
   * getRoot returns this same reference. bind requires the view it is given to be a
   * CoordinatorLayout, because it casts it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View imageView;

  @NonNull
  public final View secondImageView;

  @NonNull
  public final View linearLayout;

  @NonNull
  public final View appBarLayout;

  @NonNull
  public final View thirdImageView;

  @NonNull
  public final View secondLinearLayout;

  @NonNull
  public final View frameLayout;

  @NonNull
  public final View collapsingToolbarLayout;

  @NonNull
  public final View recyclerView;

  @NonNull
  public final View toolbar;

  @NonNull
  public final View textView;

  @NonNull
  public final View secondTextView;

  @NonNull
  public final View extraView;

  /**
   * Stores each reference as given, with no lookup or null check, so code calling this directly
   * must supply views from the same tree; bind is the path that checks them.
   */
  public ActivityPodcastBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View imageView,
      @NonNull View secondImageView,
      @NonNull View linearLayout,
      @NonNull View appBarLayout,
      @NonNull View thirdImageView,
      @NonNull View secondLinearLayout,
      @NonNull View frameLayout,
      @NonNull View collapsingToolbarLayout,
      @NonNull View recyclerView,
      @NonNull View toolbar,
      @NonNull View textView,
      @NonNull View secondTextView,
      @NonNull View extraView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.linearLayout = linearLayout;
    this.appBarLayout = appBarLayout;
    this.thirdImageView = thirdImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.frameLayout = frameLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root rather than searching, so repeated calls give the identical
    // instance.
    return rootView;
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. A non-null parent still
    // supplies layout parameters for the root, which is why it is passed even when attachToParent
    // is false.
    View root = inflater.inflate(R.layout.activity_podcast, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view is reported only once the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A lookup that returns null breaks out of this labeled block and skips the return, landing on
    // the throw below with id still set to the view that was not found. Example: if imageView8 and
    // imageView10 are found but artworkTitleLayout is not, id holds R.id.artworkTitleLayout, the
    // message names it, and no later view is searched.
    missingId: {
      id = R.id.imageView8;
      // findChildViewById searches only among the root's descendants, so a match on the root
      // itself is not returned, and a non-ViewGroup root makes every lookup null.
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.imageView10;
      View secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }
      id = R.id.artworkTitleLayout;
      View linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.view_0673;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.thirdImageView;
      View thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }
      id = R.id.view_0675;
      View secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }
      id = R.id.view_0676;
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.collapsingToolbarLayout;
      View collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }
      id = R.id.productRecyclerView;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.view_0901;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.secondTextView;
      View secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }
      id = R.id.transitionTarget;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when every
      // child was found. The arguments follow the constructor's parameter order, which matters
      // because all thirteen children share the View type.
      return new ActivityPodcastBinding((CoordinatorLayout) rootView, imageView, secondImageView, linearLayout, appBarLayout, thirdImageView, secondLinearLayout, frameLayout, collapsingToolbarLayout, recyclerView, toolbar, textView, secondTextView, extraView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
