/*
 * Inflates its screen layout without a parent and binds three views under its CoordinatorLayout
 * root: a LinearLayout container, a RecyclerView, and an app bar view wrapped by AppBarBinding.
 * The lookups run one after another and stop at the first missing id, which the thrown
 * NullPointerException names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final AppBarBinding stateLayout;

  public RecyclerScreenBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout linearContainer, @NonNull RecyclerView recyclerList,
      @NonNull AppBarBinding stateLayout) {
    this.coordinatorLayout = coordinatorLayout;
    this.linearContainer = linearContainer;
    this.recyclerList = recyclerList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return coordinatorLayout;
  }

  /** Inflates the alarm list screen's layout, activity_alarm, unattached. */
  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_alarm, null, false);
    // id is advanced before each lookup, so it always names the view last sought. If the container
    // and list are found but no view has R.id.binding, the message reports R.id.binding.
    int id = R.id.linearLayout_0451;
    LinearLayout linearContainer = ViewBindings.findChildViewById(root, id);
    if (linearContainer != null) {
      id = R.id.recycler;
      RecyclerView recyclerList = ViewBindings.findChildViewById(root, id);
      if (recyclerList != null) {
        id = R.id.binding;
        View appBar = ViewBindings.findChildViewById(root, id);
        if (appBar != null) {
          // AppBarBinding.bind receives the view found under R.id.binding. The root is cast to
          // CoordinatorLayout, which fails with ClassCastException for any other root type.
          return new RecyclerScreenBinding((CoordinatorLayout) root, linearContainer, recyclerList,
              AppBarBinding.bind(appBar));
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
