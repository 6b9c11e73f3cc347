/*
 * Binds the podcast screen's header and list: a frame header container, toolbar, app bar,
 * RecyclerView, an action button, a collection image, the artwork and two text views, all under a
 * coordinator root. bind finds each of these nine views by id in order and then calls the
 * constructor. The constructor also fills five alias fields that point at the same view objects
 * under other names. Reading or changing a view through an alias acts on that one view, so pairs
 * such as toolbarBackground and toolbar, or headerTitle and title, can never diverge.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/** View binding for the databinding_activity_podcast layout. */
public final class ActivityPodcastBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView collectionButton;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final TextView hosts;

  @NonNull
  public final TextView title;

  /** The names the collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these views under. */
  @NonNull
  public final Toolbar toolbarBackground;

  /**
   * Same object as artwork.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * Same object as headerContainer.
   */
  @NonNull
  public final FrameLayout header;

  /**
   * Same object as title, so text set through either field appears in the one view.
   */
  @NonNull
  public final TextView headerTitle;

  /**
   * Same object as hosts.
   */
  @NonNull
  public final TextView headerInfo;

  /**
   * Only the nine found views are parameters. The alias fields are derived from them below, so a
   * caller constructing this class directly cannot point an alias elsewhere.
   */
  public ActivityPodcastBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout headerContainer,
      @NonNull Toolbar toolbar,
      @NonNull AppBarLayout appBar,
      @NonNull RecyclerView recycler,
      @NonNull Button actionButton,
      @NonNull ImageView collectionButton,
      @NonNull ImageView artwork,
      @NonNull TextView hosts,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.recycler = recycler;
    this.actionButton = actionButton;
    this.collectionButton = collectionButton;
    this.artwork = artwork;
    this.hosts = hosts;
    this.title = title;
    // Aliases are set last, from views already stored, pairing toolbar, artwork, headerContainer,
    // title and hosts with the names the offset listener uses.
    this.toolbarBackground = toolbar;
    this.headerImage = artwork;
    this.header = headerContainer;
    this.headerTitle = title;
    this.headerInfo = hosts;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates the databinding_activity_podcast layout; the class name alone does not give this
    // resource name.
    View root = inflater.inflate(R.layout.databinding_activity_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPodcastBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // The lookup is confined to this root, so R.id.toolbar resolves to this screen's own
      // toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.collectionButton;
      ImageView collectionButton = ViewBindings.findChildViewById(rootView, id);
      if (collectionButton == null) {
        break missingId;
      }
      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }
      id = R.id.hosts;
      TextView hosts = ViewBindings.findChildViewById(rootView, id);
      if (hosts == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      return new ActivityPodcastBinding((CoordinatorLayout) rootView, headerContainer, toolbar, appBar, recycler, actionButton, collectionButton, artwork, hosts, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
