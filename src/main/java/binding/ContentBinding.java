/*
 * Holds the content screen: a coordinator root with a ContentView, a player button, a
 * swipe-to-refresh layout and an included app bar. inflate builds the tree detached and passes it
 * to bind. bind looks up the four children in order, wraps the app bar in its own binding and
 * builds the holder. The first child not found ends binding with an exception naming it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AppBarBinding;
import com.galraro.R;
import com.galraro.presentation.contents.view.ContentView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for the content layout. */
public final class ContentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found under the id contentView_01b8, not under a name matching the field.
   */
  @NonNull
  public final ContentView contentView;

  @NonNull
  public final FloatingActionButton playerFab;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is the binding of the included app bar, not its root view.
   */
  @NonNull
  public final AppBarBinding toolbar;

  public ContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentView contentView,
      @NonNull FloatingActionButton playerFab,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.playerFab = playerFab;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. attachToParent true needs a
    // parent for the addView below.
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run contentView_01b8, playerFab, refreshLayout, then toolbar, and the first null
    // breaks out. So a layout lacking both playerFab and toolbar reports playerFab.
    missingId: {
      id = R.id.contentView_01b8;
      ContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.playerFab;
      FloatingActionButton playerFab = ViewBindings.findChildViewById(rootView, id);
      if (playerFab == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      AppBarBinding toolbar = AppBarBinding.bind(toolbarView);
      // Reached only when all four children were found; the root must be a CoordinatorLayout for
      // the cast.
      return new ContentBinding((CoordinatorLayout) rootView, contentView, playerFab, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
