/*
 * Binds the views of the artist_activity layout to typed fields. inflate builds the view tree and
 * hands it to bind, which looks up ten required child views by ID in a fixed order and throws
 * naming the first one absent. The constructor stores them and also fills six alias fields that
 * point at the same instances. Callers using toolbarBackground, headerImage, header, headerTitle,
 * headerInfo or artistArt therefore work on the same views as toolbar, image, spacer, name and
 * content. The root must be a CoordinatorLayout, since bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the artist_activity layout. */
public final class ArtistActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree; both getRoot and getView return it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View play;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final View queue;

  @NonNull
  public final View content;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView image;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final View header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final View headerInfo;

  /** The header image under the name the artist screen's bitmap callback (ArtistScreenHandlers 1) shows the art in. */
  @NonNull
  public final ImageView artistArt;

  /**
   * Takes views that were already found and looks nothing up itself, so a caller that skips bind
   * must supply every view, and the six aliases are derived from these arguments.
   */
  public ArtistActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull View spacer,
      @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView recycler,
      @NonNull View play,
      @NonNull ImageView ivStar,
      @NonNull View queue,
      @NonNull View content,
      @NonNull TextView name,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.spacer = spacer;
    this.appBarLayout = appBarLayout;
    this.recycler = recycler;
    this.play = play;
    this.ivStar = ivStar;
    this.queue = queue;
    this.content = content;
    this.name = name;
    this.image = image;
    // The aliases reuse the instances above rather than searching again. image backs image,
    // headerImage and artistArt at once, so setting a bitmap through artistArt changes what
    // headerImage and image show.
    this.toolbarBackground = toolbar;
    this.headerImage = image;
    this.header = spacer;
    this.headerTitle = name;
    this.headerInfo = content;
    this.artistArt = image;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent, while the branch below does the adding. parent must be non-null when attachToParent
    // is true, or addView is called on null.
    View root = inflater.inflate(R.layout.artist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistActivityBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each step sets id before its lookup and breaks out on null. For example, a layout lacking
    // both spacer and recycler reports spacer, because spacer is checked first.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.play;
      View play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }
      id = R.id.queue;
      View queue = ViewBindings.findChildViewById(rootView, id);
      if (queue == null) {
        break missingId;
      }
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when every
      // child was found.
      return new ArtistActivityBinding((CoordinatorLayout) rootView, toolbar, spacer, appBarLayout, recycler, play, ivStar, queue, content, name, image);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The root, as the HP artist screen reads it. */
  @NonNull
  public CoordinatorLayout getView() {
    // Returns the same object as getRoot, so either accessor gives the CoordinatorLayout.
    return rootView;
  }
}
