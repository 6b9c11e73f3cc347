/*
 * Binds the product list screen: a RecyclerView; empty, error, placeholder and header views; a
 * nested toolbar binding; three buttons; and the placeholder's images and texts, all under a
 * coordinator root. bind resolves thirteen lookups in order, wraps the toolbar view in its own
 * binding, and then calls the constructor. The constructor makes one more lookup, for
 * centerPlayButton, and that one is allowed to fail. Callers thus get a guaranteed set of required
 * views plus one optional view they must null-check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_product_list layout. */
public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * emptyView, errorView and placeholderView are plain Views, and which one shows is left to the
   * caller.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View errorView;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final View headerView;

  /**
   * Wraps the included toolbar layout; its own bind runs inside this class's bind, and any failure
   * there propagates out.
   */
  @NonNull
  public final app.binding.ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView placeholderTitle;

  @NonNull
  public final TextView placeholderDescription;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button createPlaylistButton;

  /**
   * The play button the list's set-up action (app.library.adapter.ProductListFunction, kind 0) wires;
   * null where the layout has none (this screen's layout has none).
   */
  @Nullable
  public final View centerPlayButton;

  /**
   * Although it is a plain constructor, it also searches rootView for centerPlayButton. Building
   * one by hand with a root that lacks that id still succeeds, leaving that field null.
   */
  public ActivityProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull View emptyView,
      @NonNull View errorView,
      @NonNull View placeholderView,
      @NonNull View headerView,
      @NonNull app.binding.ToolbarLayoutBinding toolbarLayout,
      @NonNull Button actionButton,
      @NonNull ImageView placeholderImage,
      @NonNull ImageView downloadIcon,
      @NonNull TextView placeholderTitle,
      @NonNull TextView placeholderDescription,
      @NonNull Button retryButton,
      @NonNull Button createPlaylistButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.placeholderView = placeholderView;
    this.headerView = headerView;
    this.toolbarLayout = toolbarLayout;
    this.actionButton = actionButton;
    this.placeholderImage = placeholderImage;
    this.downloadIcon = downloadIcon;
    this.placeholderTitle = placeholderTitle;
    this.placeholderDescription = placeholderDescription;
    this.retryButton = retryButton;
    this.createPlaylistButton = createPlaylistButton;
    // rootView.findViewById checks the root itself as well as its descendants and returns null
    // when nothing matches. The result is stored as is, so an absent view never throws here.
    this.centerPlayButton = rootView.findViewById(R.id.centerPlayButton);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.toolbarLayout;
      // The toolbar layout is first found as a plain View and only then bound. A missing id is
      // reported here, while a problem inside the toolbar's own views comes from
      // ToolbarLayoutBinding.bind.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      app.binding.ToolbarLayoutBinding toolbarLayout = app.binding.ToolbarLayoutBinding.bind(toolbarLayoutView);
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.placeholderImage;
      ImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }
      id = R.id.downloadIcon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }
      id = R.id.placeholderTitle;
      TextView placeholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTitle == null) {
        break missingId;
      }
      id = R.id.placeholderDescription;
      TextView placeholderDescription = ViewBindings.findChildViewById(rootView, id);
      if (placeholderDescription == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // createPlaylistButton is the last required lookup; centerPlayButton is not checked here
      // because the constructor handles it.
      id = R.id.createPlaylistButton;
      Button createPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylistButton == null) {
        break missingId;
      }
      return new ActivityProductListBinding((CoordinatorLayout) rootView, recyclerView, emptyView, errorView, placeholderView, headerView, toolbarLayout, actionButton, placeholderImage, downloadIcon, placeholderTitle, placeholderDescription, retryButton, createPlaylistButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view; a missing retry
    // button, for example, yields one ending in id/retryButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The recyclerView view, under the name its readers use. */
  @NonNull
  public RecyclerView getRvProducts() {
    // Returns the recyclerView field itself, so both names reach the same list.
    return recyclerView;
  }
}
