/*
 * Holds final references to the product_list layout's CoordinatorLayout root, twelve child views
 * and a nested AppBarBinding, giving callers typed access without repeated lookups. The inflate
 * methods build the tree from R.layout.product_list and pass its root to bind. bind looks up each
 * id in a fixed order. For the app bar it first finds the view under R.id.appBarBinding and then
 * hands it to AppBarBinding.bind. The first missing id ends the lookups and throws a
 * NullPointerException naming it, so bind only returns a binding whose views were all found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the product_list layout. */
public final class ProductListBinding implements ViewBinding {
  /**
   * Top of the tree as passed to bind; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button2;

  /**
   * Holds the result of AppBarBinding.bind on the view found under R.id.appBarBinding, rather than
   * a view itself.
   */
  @NonNull
  public final AppBarBinding appBarBinding;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  public ProductListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button,
      @NonNull FloatingActionButton floatingActionButton,
      @NonNull ImageView imageView,
      @NonNull ImageView imageView2,
      @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull RecyclerView recyclerView,
      @NonNull Button button2,
      @NonNull AppBarBinding appBarBinding,
      @NonNull TextView emptySubtitle,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.button = button;
    this.floatingActionButton = floatingActionButton;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.emptyLayout = emptyLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.recyclerView = recyclerView;
    this.button2 = button2;
    this.appBarBinding = appBarBinding;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root rather than parent, while
    // parent still supplies LayoutParams. Attaching is done separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }
      id = R.id.aVLoadingIndicatorView;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.appBarBinding;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping is
      // done in the next step.
      View appBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (appBarBindingView == null) {
        break missingId;
      }
      // Runs only after the view was found and before the remaining lookups, so anything it throws
      // surfaces ahead of a missing emptySubtitle or emptyTitle.
      AppBarBinding appBarBinding = AppBarBinding.bind(appBarBindingView);
      id = R.id.emptySubtitle;
      TextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }
      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }
      // Reached only after all twelve lookups and the nested bind succeeded. The cast throws
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new ProductListBinding((CoordinatorLayout) rootView, button, floatingActionButton, imageView, imageView2, emptyLayout, linearLayout2, linearLayout3, aVLoadingIndicatorView, recyclerView, button2, appBarBinding, emptySubtitle, emptyTitle);
    }
    // For example, if recyclerView and emptyTitle are both missing, recyclerView is checked
    // earlier, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
