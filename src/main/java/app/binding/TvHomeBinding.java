/*
 * Binds the TV home screen, whose root is a NestedScrollView: bind resolves six required children
 * by id in a fixed order and throws a NullPointerException naming the first missing one. inflate
 * creates the tree without attaching it, adds it to the parent only when asked, then calls bind.
 * One child is the project's own LifecycleFrameLayout, so the layout must declare that class at
 * the contentView id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/** View binding for the tv_home layout. */
public final class TvHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Written with its fully qualified class name rather than an import; only the id and this class
   * tie the layout to it.
   */
  @NonNull
  public final app.ui.host.LifecycleFrameLayout contentView;

  /**
   * The remaining fields match their ids by name, one to one.
   */
  @NonNull
  public final IndefinitePagerIndicator indicator;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  public TvHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull app.ui.host.LifecycleFrameLayout contentView,
      @NonNull IndefinitePagerIndicator indicator,
      @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout,
      @NonNull Button button,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.indicator = indicator;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false defers attaching to the addView below, so bind gets the root before it is
    // attached.
    View root = inflater.inflate(R.layout.tv_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvHomeBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The order of lookups sets which id is reported; if indicator and button are both missing,
    // the message names indicator.
    missingId: {
      id = R.id.contentView;
      // Assigning the generic result inserts a cast, so a view of another class at this id throws
      // ClassCastException instead of reaching the break.
      app.ui.host.LifecycleFrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndefinitePagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView.
      return new TvHomeBinding((NestedScrollView) rootView, contentView, indicator, frameLayout, linearLayout, button, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
